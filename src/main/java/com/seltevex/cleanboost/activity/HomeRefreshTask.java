/*
 * Timer task that on each run posts a HomeRefreshRunnable to HomeActivity's handler, so the view
 * refresh runs on the handler's thread.
 */
package com.seltevex.cleanboost.activity;

import java.util.TimerTask;

class HomeRefreshTask extends TimerTask {
	final HomeActivity activity;

	HomeRefreshTask(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.post(new HomeRefreshRunnable(this));
	}
}
