/*
 * Closes the cancel dialog and leaves the scan running.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

class ScanDismissListener implements View.OnClickListener {
    final ScannerActivity scanner;

    ScanDismissListener(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(View v) {
        scanner.cancelDialog.dismiss();
    }
}
