/*
 * Click handler for a dialog button on the phone boost screen: it opens the system accessibility
 * settings through AppUtil, then closes the dialog it was given.
 */
package com.seltevex.cleanboost.activity;

import android.app.Dialog;
import android.view.View;

import com.seltevex.cleanboost.utility.AppUtil;

class AccessibilityEnableListener implements View.OnClickListener {
    final PhoneBoostActivity activity;
    final Dialog dialog;

    AccessibilityEnableListener(PhoneBoostActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AppUtil.openAccessibilitySettings(activity);
        dialog.dismiss();
    }
}
