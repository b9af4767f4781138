/*
 * Closes the confirmation dialog and starts a BoostTask given the size of the activity's current
 * app list, so the task then removes every listed app row one by one.
 */
package com.seltevex.cleanboost.activity;

import android.app.Dialog;
import android.view.View;

import java.util.List;

class DialogDismissListener implements View.OnClickListener {
    final PhoneBoostActivity activity;
    final Dialog dialog;
    final List apps;

    DialogDismissListener(PhoneBoostActivity activity, Dialog dialog, List apps) {
        this.activity = activity;
        this.dialog = dialog;
        this.apps = apps;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        new BoostTask(activity).execute(activity.apps.size());
    }
}
