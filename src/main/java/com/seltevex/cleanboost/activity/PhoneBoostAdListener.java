/*
 * Handles PhoneBoostActivity's interstitial: a failed load sets adLoadFailed on the activity, and
 * closing the ad finishes the activity.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class PhoneBoostAdListener extends AdListener {

	final PhoneBoostActivity activity;
	

	PhoneBoostAdListener(PhoneBoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		activity.adLoadFailed = true;
				
	}

	@Override
	public void onAdClosed() {
		super.onAdClosed();
		activity.finish();
	}
}
