/*
 * Asks the battery activity to load its interstitial again each time the current interstitial is
 * closed.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class BatteryAdListener extends AdListener {
	final BatteryActivity activity;

	BatteryAdListener(BatteryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadInterstitialAd();
	}
}
