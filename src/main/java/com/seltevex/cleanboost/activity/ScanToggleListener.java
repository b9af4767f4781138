/*
 * Toggles the scan button: while a scan runs it asks to cancel; otherwise it zeroes the counters,
 * clears paused, marks the scan active, switches to the memory-scanning look and starts ScanWorker
 * on a new thread.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

import com.seltevex.cleanboost.R;

class ScanToggleListener implements View.OnClickListener {
    final ScannerActivity scanner;

    ScanToggleListener(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        if (scanner.scanActive) {
            scanner.showCancelDialog();
        } else {
            // The counters are reset before the thread starts, because the worker and the handler
            // add to them from the first app on.
            scanner.appCount = 0;
            scanner.scanCounter = 0;
            scanner.issuesFound = 0;
            scanner.paused = false;
            scanner.scanActive = true;
            scanner.scanImage.setImageResource(R.drawable.ic_memory);
            scanner.scanInfoText.setText(scanner.getString(R.string.scanner_activity_scanning_memory));
            scanner.progressWheel.spin();
            scanner.updateIssueText();

            try {
                scanner.scanThread = new Thread(new ScanWorker(this));
                scanner.scanThread.start();
            } catch (Exception ex) {
                // If the thread cannot be started, resetTask restores the idle view.
                scanner.handler.post(scanner.resetTask);
            }
        }
    }
}
