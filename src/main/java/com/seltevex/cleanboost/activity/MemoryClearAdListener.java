/*
 * Asks MemoryClearActivity to load its interstitial again every time the current interstitial is
 * closed.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class MemoryClearAdListener extends AdListener {

	final MemoryClearActivity activity;
	
	MemoryClearAdListener(MemoryClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
