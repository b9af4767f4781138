/*
 * Ends a cache scan: marks junk as found when scannedSize is above zero, or else shows the
 * phone-is-clean message in sky blue, then stops the spinner, closes any cancel dialog, refreshes
 * storage and shows an interstitial.
 */
package com.seltevex.cleanboost.activity;

import android.text.Html;
import android.widget.TextView;

import com.seltevex.cleanboost.R;

class CacheStateRunnable implements Runnable {
	final CacheActivity cache;

	CacheStateRunnable(CacheActivity cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		if (cache.scannedSize > 0) {
			// With junkFound set, the next button press in CacheActionListener clears the cache
			// instead of scanning.
			cache.junkFound = true;
		} else {
			cache.junkFound = false;
			cache.statusView
					.setText(
							Html.fromHtml(" <font color='"
									+ cache.getResources().getColor(
											R.color.skyblue_color)
									+ "'>"
									+ cache.getString(R.string.cache_activity_phoneisclean)
									+ "</font>"),
							TextView.BufferType.SPANNABLE);
		}
		cache.scanning = false;
		cache.progressWheel.stopSpinning();
		// The dialog exists only once a cancel was offered, hence the null check.
		if (cache.cancelDialog != null) {
			cache.cancelDialog.dismiss();
		}
		cache.updateStorageInfo();

		cache.showInterstitialAd();
	}
}
