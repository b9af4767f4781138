/*
 * Asks JunkCleanActivity to load its interstitial again every time the current interstitial is
 * closed.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class JunkCleanAdListener extends AdListener {

	final JunkCleanActivity activity;

	
	JunkCleanAdListener(JunkCleanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
