/*
 * Runnable that starts the activity's package size scan when run.
 */
package com.seltevex.cleanboost.activity;

class CacheRefreshRunnable implements Runnable {
	final CacheActivity cache;

	CacheRefreshRunnable(CacheActivity cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.scanPackageSizes();
	}
}
