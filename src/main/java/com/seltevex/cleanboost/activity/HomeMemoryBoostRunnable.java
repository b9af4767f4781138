/*
 * Runs after a memory boost to refresh HomeActivity's memory figures and redraw its memory view.
 * It then reports in a toast how many percentage points were freed, re-enables the boost button
 * and, unless ads are off, offers an interstitial. It reads and writes HomeActivity's fields
 * directly and touches views, so it has to run on the UI thread.
 */
package com.seltevex.cleanboost.activity;

import android.widget.Toast;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.utility.AppUtil;

class HomeMemoryBoostRunnable implements Runnable {
	final HomeActivity activity;

	HomeMemoryBoostRunnable(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateMemoryInfo();

		activity.memoryView.invalidate();

		// Both percentages come from HomeActivity. For example, 72 before and 58 after gives 14,
		// shown as the boost label followed by ": 14%". Zero or a negative result shows the short
		// "already good" toast instead.
		int deltaPercentage = activity.memoryPercentBefore - activity.memoryPercentAfter;

		if (deltaPercentage > 0) {
			Toast.makeText(
					activity,
					activity.getString(R.string.home_activity_memoryboost) + ": "
							+ deltaPercentage + "%", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(activity,
					activity.getString(R.string.home_activity_memoryisalreadygood),
					Toast.LENGTH_SHORT).show();
		}

		AppUtil.refreshStatus();

		activity.boostButton.setEnabled(true);

		// Show the interstitial on every other boost
		if (!AdPolicy.isAdFree()) {
			// The flag flips on every run. A true flag is only reset, while a false flag tries to
			// show the ad and is then set to true even when no ad was loaded, so that run still
			// uses up its turn.
			if (activity.interstitialShown) {
				activity.interstitialShown = false;
			} else {
				if (activity.interstitialAd.isLoaded()) {
					activity.interstitialAd.show();
				}

				activity.interstitialShown = true;
			}
		}
	}
}
