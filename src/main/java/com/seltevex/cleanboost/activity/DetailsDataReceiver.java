/*
 * On its broadcast, binds the details list to its adapter, installs the item click handler and
 * checks every item, so the list is filled only once that broadcast arrives.
 */
package com.seltevex.cleanboost.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DetailsDataReceiver extends BroadcastReceiver {
    final ScannerDetails details;

    DetailsDataReceiver(ScannerDetails details) {
        this.details = details;
    }

    public void onReceive(Context context, Intent intent) {
        //fill view
        details.listView.setAdapter(details.listAdapter);
        details.listView.setOnItemClickListener(new DetailsItemClickListener(this));
        details.checkAllItems();
    }
}
