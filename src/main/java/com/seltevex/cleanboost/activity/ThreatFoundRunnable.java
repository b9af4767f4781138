/*
 * Counts an issue only when the scanner reports clipboard text, then sets threatFound so the
 * finished scan opens the details screen, and updates both issue displays.
 */
package com.seltevex.cleanboost.activity;

class ThreatFoundRunnable implements Runnable {
    final ScannerActivity scanner;

    ThreatFoundRunnable(ScannerActivity scanner) {
        this.scanner = scanner;
    }

    public void run() {
        // Each run that sees clipboard text adds one more issue, so two runs give two.
        if (scanner.hasClipboardText()) {
            scanner.issuesFound++;
            scanner.threatFound = true;
            scanner.updateIssueText();
            scanner.issueCountText.setText(String.valueOf(scanner.issuesFound));
        }
    }
}
