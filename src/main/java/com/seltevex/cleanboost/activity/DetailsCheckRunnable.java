/*
 * Loads the banner on the details screen unless AdPolicy reports ad-free mode.
 */
package com.seltevex.cleanboost.activity;

import com.seltevex.cleanboost.ads.AdPolicy;

class DetailsCheckRunnable implements Runnable {
    final ScannerDetails details;

    DetailsCheckRunnable(ScannerDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        if (!AdPolicy.isAdFree()) details.loadBanner();
    }
}
