/*
 * Re-reads the memory info on the task's HomeActivity and redraws its memory view; HomeRefreshTask
 * posts it to the activity's handler.
 */
package com.seltevex.cleanboost.activity;

class HomeRefreshRunnable implements Runnable {
	final HomeRefreshTask task;

	HomeRefreshRunnable(HomeRefreshTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.activity.updateMemoryInfo();
		task.activity.memoryView.invalidate();
	}

}
