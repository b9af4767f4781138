/*
 * Keeps the boost total in step with the app list's check boxes: each toggle marks the app at the
 * given position and adds or subtracts its size from the activity's boostBytes, then refreshes the
 * label.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;
import android.widget.CheckBox;

class AppCheckListener implements com.seltevex.cleanboost.adapter.CheckListener {
    final PhoneBoostActivity activity;

    AppCheckListener(PhoneBoostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheck(View view, int i) {
        CheckBox cb = (CheckBox) view;
        if (cb.isChecked()) {
            cb.setChecked(true);
            activity.apps.get(i).setChecked(true);
            // Checking an app of size 50 adds 50 to boostBytes, and unchecking it later subtracts
            // the same 50, so the total stays the sum of the checked sizes.
            activity.boostBytes += activity.apps.get(i).getSize();
        } else {
            cb.setChecked(false);
            activity.apps.get(i).setChecked(false);
            activity.boostBytes -= activity.apps.get(i).getSize();
        }
        activity.updateBoostLabel();
    }
}
