/*
 * Handles the confirm button of HomeActivity's accessibility dialog by opening the system
 * accessibility settings and then dismissing that dialog.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

import com.seltevex.cleanboost.utility.AppUtil;

class HomeDialogConfirmListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeDialogConfirmListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		AppUtil.openAccessibilitySettings(activity);
		activity.accessibilityDialog.dismiss();
	}
}
