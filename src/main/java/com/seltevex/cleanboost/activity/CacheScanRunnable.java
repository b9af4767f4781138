/*
 * Prepares the cache screen: creates its UI handler, refreshes storage info and sets up ads unless
 * ad-free.
 */
package com.seltevex.cleanboost.activity;

import com.seltevex.cleanboost.ads.AdPolicy;

class CacheScanRunnable implements Runnable {
	final CacheActivity cache;

	CacheScanRunnable(CacheActivity cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		// CacheStatsObserver sends each running total through uiHandler, which is created here.
		cache.initUiHandler();
		cache.updateStorageInfo();
		if (!AdPolicy.isAdFree()) cache.setupAds();
	}
}
