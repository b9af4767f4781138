/*
 * Closes the cancel-scan dialog without touching the scan, so scanning just carries on.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

class CacheDismissListener implements View.OnClickListener {
    final CacheActivity cache;

    CacheDismissListener(CacheActivity cache) {
        this.cache = cache;
    }

    @Override
    public void onClick(View v) {
        cache.cancelDialog.dismiss();
    }
}
