/*
 * Prepares the scanner screen: sets the engine caption, creates updateHandler, draws the issue
 * text and sets up ads unless ad-free.
 */
package com.seltevex.cleanboost.activity;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.ads.AdPolicy;

class ScannerInitRunnable implements Runnable {
    final ScannerActivity scanner;

    ScannerInitRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        scanner.scanInfoText.setText(R.string.scanner_activity_antivirus_engine);
        // ScanWorker sends each result to updateHandler, which is created here.
        scanner.createUpdateHandler();
        scanner.updateIssueText();
        if (!AdPolicy.isAdFree()) scanner.initAds();
    }
}
