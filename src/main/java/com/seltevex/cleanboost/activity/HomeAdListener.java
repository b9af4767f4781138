/*
 * Each time the home screen's interstitial is closed, asks HomeActivity to load its interstitial
 * again.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class HomeAdListener extends AdListener {
	final HomeActivity activity;

	HomeAdListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
