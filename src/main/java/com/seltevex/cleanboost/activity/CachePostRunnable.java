/*
 * Posts the activity's initRunnable to mainHandler so it runs on that handler's thread.
 */
package com.seltevex.cleanboost.activity;

class CachePostRunnable implements Runnable {
	final CacheActivity cache;

	CachePostRunnable(CacheActivity cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.mainHandler.post(cache.initRunnable);
	}
}
