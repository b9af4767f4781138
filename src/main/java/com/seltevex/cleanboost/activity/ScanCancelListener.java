/*
 * Cancels a running scan: sets paused so the worker stops at its next check, interrupts its sleep,
 * closes the dialog and posts resetTask to restore the idle view.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

class ScanCancelListener implements View.OnClickListener {
    final ScannerActivity scanner;

    ScanCancelListener(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        scanner.scanActive = false;
        scanner.paused = true;
        try {
            // With no thread the call throws and the exception is swallowed; the dialog still
            // closes.
            scanner.scanThread.interrupt();
            scanner.scanThread = null;
        } catch (Exception ex) {
        }
        scanner.cancelDialog.dismiss();
        scanner.handler.post(scanner.resetTask);
    }
}
