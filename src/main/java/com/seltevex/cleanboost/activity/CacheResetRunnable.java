/*
 * Returns the cache screen to idle: stops the spinner, shows the free-space status text and
 * refreshes the storage figures.
 */
package com.seltevex.cleanboost.activity;

import com.seltevex.cleanboost.R;

class CacheResetRunnable implements Runnable {
	final CacheActivity cache;

	CacheResetRunnable(CacheActivity cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.progressWheel.stopSpinning();
		cache.statusView.setText((cache.getString(R.string.home_activity_free)));
		cache.updateStorageInfo();
	}
}
