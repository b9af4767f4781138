/*
 * Loads the next interstitial as soon as one is closed, so another is ready for the next cache
 * run.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class CacheAdListener extends AdListener {
	final CacheActivity cache;

	CacheAdListener(CacheActivity cache){
		this.cache = cache;
	}

	@Override
	public void onAdClosed() {
		cache.loadInterstitialAd();
	}
}
