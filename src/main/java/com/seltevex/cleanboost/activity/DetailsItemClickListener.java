/*
 * Remembers the tapped row as the details screen's threatItem; the cast needs every entry in items
 * to be a CacheEntry at the same position as in the list.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;
import android.widget.AdapterView;

import com.seltevex.cleanboost.adapter.CacheEntry;

class DetailsItemClickListener implements AdapterView.OnItemClickListener {
    final DetailsDataReceiver receiver;

    DetailsItemClickListener(DetailsDataReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onItemClick(AdapterView<?> av, View arg1, int pos, long id) {
        receiver.details.threatItem = (CacheEntry) receiver.details.items.get(pos);
    }
}
