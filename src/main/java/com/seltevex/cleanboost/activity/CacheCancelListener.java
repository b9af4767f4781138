/*
 * Confirms cancelling a cache scan: clears scanning, sets cancelled so scan callbacks bail out,
 * stops the scan thread, posts cancelledRunnable and closes the dialog.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

class CacheCancelListener implements View.OnClickListener {
    final CacheActivity cache;

	CacheCancelListener(CacheActivity cache) {
		this.cache = cache;
	}

	@Override
	public void onClick(View v) {
        cache.scanning = false;
        cache.cancelled = true;
        try {
            // With no scan thread the call throws and the exception is swallowed, so the rest
            // still runs.
            cache.scanThread.interrupt();
            cache.scanThread = null;
        } catch (Exception ex) {
        }
        cache.mainHandler.post(cache.cancelledRunnable);
        cache.cancelDialog.dismiss();
    }
}
