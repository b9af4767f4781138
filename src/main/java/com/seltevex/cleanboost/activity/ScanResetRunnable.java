/*
 * Restores the scanner's idle look: phone icon, engine caption, empty counter and a stopped
 * spinner.
 */
package com.seltevex.cleanboost.activity;

import com.seltevex.cleanboost.R;

class ScanResetRunnable implements Runnable {
    final ScannerActivity scanner;

    ScanResetRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    public void run() {
        scanner.scanImage.setImageResource(R.drawable.ic_phone);
        scanner.scanInfoText.setText(scanner.getString(R.string.scanner_activity_antivirus_engine));
        scanner.numberInfoText.setText("");
        scanner.progressWheel.stopSpinning();
    }
}
