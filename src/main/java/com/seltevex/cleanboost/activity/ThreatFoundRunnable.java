package com.seltevex.cleanboost.activity;

class ThreatFoundRunnable implements Runnable {
    final ScannerActivity scanner;

    ThreatFoundRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    public void run() {
        if (scanner.hasClipboardText()) {
            scanner.issuesFound++;
            scanner.scanning = true;
            scanner.updateIssueText();
            scanner.secondaryText.setText(String.valueOf(scanner.issuesFound));
        }
    }
}
