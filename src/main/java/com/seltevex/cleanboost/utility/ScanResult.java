package com.seltevex.cleanboost.utility;

import android.content.pm.ApplicationInfo;

import com.seltevex.cleanboost.activity.ScannerActivity;

import java.io.Serializable;

// One scanned app, handed to the scanner's handler in a bundle that stays in the process
public class ScanResult implements Serializable {
    private final String name;
    private final transient ApplicationInfo appInfo;

    public ScanResult(ScannerActivity scanner, String name, ApplicationInfo appInfo) {
        this.name = name;
        this.appInfo = appInfo;
    }

    public String getName() {
        return name;
    }

    public ApplicationInfo getAppInfo() {
        return appInfo;
    }
}
