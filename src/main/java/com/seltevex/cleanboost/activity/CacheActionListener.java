/*
 * One button drives the cache cleaner through three states: after junk is found it clears the
 * cache and reports the recovered space, during a scan it asks whether to cancel, and otherwise it
 * starts a new scan.
 */
package com.seltevex.cleanboost.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.Toast;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.Optimizer;
import com.seltevex.cleanboost.utility.SizeFormatter;

class CacheActionListener implements View.OnClickListener {
    final CacheActivity cache;

    CacheActionListener(CacheActivity cache) {
        this.cache = cache;
    }

    @Override
    public void onClick(View v) {
        if (cache.junkFound) {
            // The flags are reset before clearing, so the button returns to the idle state
            // whatever clearCache returns.
            cache.junkFound = false;
            cache.scanning = false;
            boolean cleaned = Optimizer.clearCache();
            cache.updateStorageInfo();
            Toast.makeText(cache, cache.getString(R.string.cache_activity_spacerecovered)
                    + SizeFormatter.format(cleaned ? cache.scannedSize : 0, true), Toast.LENGTH_LONG).show();
            cache.statusView.setTextColor(Color.parseColor("#ffffff"));
            cache.statusView.setText(cache.getString(R.string.home_activity_free));
        } else if (cache.scanning) {
            cache.showCancelScanDialog();
        } else {
            cache.scanning = true;
            // cancelled is reset so callbacks from the new scan are not dropped as if an earlier
            // cancel still applied.
            cache.cancelled = false;
            cache.progressWheel.spin();
            try {
                // The thread only posts the activity's scanRunnable back to mainHandler; see
                // CacheStartRunnable.
                cache.scanThread = new Thread(new CacheStartRunnable(this));
                cache.scanThread.start();
            } catch (Exception ex) {
            }
        }
    }
}
