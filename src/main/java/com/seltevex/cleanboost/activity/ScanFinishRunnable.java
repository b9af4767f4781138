/*
 * Wraps up a finished scan: clears the progress text, stops the spinner and closes any cancel
 * dialog. If a threat was flagged it opens ScannerDetails for a result; otherwise it shows an
 * interstitial once and the secure state with zero issues.
 */
package com.seltevex.cleanboost.activity;

import android.content.Intent;

import com.seltevex.cleanboost.R;

class ScanFinishRunnable implements Runnable {
    final ScannerActivity scanner;

    ScanFinishRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    public void run() {
        scanner.scanInfoText.setText("");
        scanner.numberInfoText.setText("");
        scanner.progressWheel.stopSpinning();
        // Cleared here so the next button press starts a new scan instead of offering to cancel.
        scanner.scanActive = false;
        if (scanner.cancelDialog != null) scanner.cancelDialog.dismiss();
        if (scanner.threatFound) {
            //start detailed activity
            Intent i = new Intent(scanner, ScannerDetails.class);
            // The request code lets the scanner pick out this result when ScannerDetails returns.
            scanner.startActivityForResult(i, 99991);
        } else {
            //reset view
            scanner.showInterstitialOnce();
            scanner.scanImage.setImageResource(R.drawable.ic_ok);
            scanner.statusText.setText(scanner.getString(R.string.scanner_activity_secure));
            scanner.issueCountText.setText("0");
            scanner.scanInfoText.setText(scanner.getString(R.string.scanner_activity_scanning_no_threat));
        }
    }
}
