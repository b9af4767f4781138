/*
 * Requests a fresh interstitial whenever one closes, keeping an ad loaded for the scanner's next
 * use.
 */
package com.seltevex.cleanboost.activity;

import com.google.android.gms.ads.AdListener;

class ScannerAdListener extends AdListener {
    final ScannerActivity scanner;

    ScannerAdListener(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onAdClosed() {
        scanner.loadInterstitialRequest();
    }
}
