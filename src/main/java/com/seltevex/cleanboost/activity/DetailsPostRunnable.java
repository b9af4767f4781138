/*
 * Posts the details screen's refreshTask to its handler so the refresh runs on that handler's
 * thread.
 */
package com.seltevex.cleanboost.activity;

class DetailsPostRunnable implements Runnable {
    final ScannerDetails details;

    DetailsPostRunnable(ScannerDetails details) {
        this.details = details;
    }

    @Override
    public void run() {
        details.handler.post(details.refreshTask);
    }
}
