/*
 * Handles the exit button of HomeActivity's accessibility dialog by dismissing the dialog first
 * and then finishing the activity itself.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

class HomeDialogExitListener implements View.OnClickListener {
	final HomeActivity activity;

	HomeDialogExitListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.accessibilityDialog.dismiss();
		activity.finish();
	}
}
