/*
 * Posts the scanner's startScanTask to its handler, letting ScanWorker trigger it from its own
 * thread.
 */
package com.seltevex.cleanboost.activity;

class PostScanRunnable implements Runnable {
    final ScannerActivity scanner;

    PostScanRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        scanner.handler.post(scanner.startScanTask);
    }
}
