/*
 * Shows running scan totals: each message carries a JunkSize, and the status text shows junk found
 * with its formatted size or, while the total is still zero, that the scan is still searching.
 */
package com.seltevex.cleanboost.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.JunkSize;
import com.seltevex.cleanboost.utility.SizeFormatter;

class CacheHandler extends Handler {
	final CacheActivity cache;

	CacheHandler(CacheActivity cache) {
		this.cache = cache;
	}

	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// After a cancel, late messages are ignored and cancelledRunnable is posted instead.
		if (cache.cancelled) {
		    cache.mainHandler.post(cache.cancelledRunnable);
		    return;
        }
        float size = ((JunkSize) msg.getData().getSerializable("dpObject")).getSize();
        // A zero total means no cache has been found yet, so the searching text stays up.
        if (size != 0.0) {
            cache.statusView.setText(cache.getString(R.string.cache_activity_junkfound)
                    + SizeFormatter.format(size, true), TextView.BufferType.SPANNABLE);
        } else {
            cache.statusView.setText(cache.getString(R.string.cache_activity_searchingjunk));
        }
	}
}
