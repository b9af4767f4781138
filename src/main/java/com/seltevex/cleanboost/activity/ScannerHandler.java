/*
 * Applies each ScanResult on the handler's thread: shows the app's icon and name, bumps
 * scanCounter, shows it against appCount, and refreshes the issue text once issues exist.
 */
package com.seltevex.cleanboost.activity;

import android.os.Handler;
import android.os.Message;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.ScanResult;

class ScannerHandler extends Handler {
    final ScannerActivity scanner;

    ScannerHandler(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages still queued after a cancel are dropped and resetTask is posted instead.
        if (scanner.paused) {
            scanner.handler.post(scanner.resetTask);
            return;
        }
        ScanResult result = (ScanResult) msg.getData().getSerializable("dpObject");
        if (result != null) {
            String itemName = result.getName();
            // Empty names are skipped here as well, so they never advance the counter.
            if (!itemName.equals("")) {
                scanner.scanImage.setImageDrawable(result.getAppInfo().loadIcon(scanner.getPackageManager()));
                scanner.scanInfoText.setText(scanner.getString(R.string.scanner_activity_scanning) + itemName);
                scanner.scanCounter += 1;
                // The fifth app reported out of 40 counted shows "5/40".
                scanner.numberInfoText.setText(scanner.scanCounter + "/" + scanner.appCount);
                if (scanner.issuesFound > 0) scanner.updateIssueText();
            }
        }
    }
}
