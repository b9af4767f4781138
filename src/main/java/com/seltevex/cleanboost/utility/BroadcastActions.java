package com.seltevex.cleanboost.utility;

public class BroadcastActions {
    // Broadcast by ScannerDetails to fill its list
    public static final String action = "com.seltevex.cleanboost.SCANNER_DETAILS";
}
