/*
 * Runs the app scan on a background thread in two passes over the installed applications, skipping
 * this app's own package. The first pass counts scannable apps into appCount; after a 600 ms pause
 * the second builds a ScanResult per scannable app, waits 300 ms and sends it to updateHandler.
 * paused is polled throughout, and once it is set the run ends by posting resetTask; a full run
 * posts postStopTask.
 */
package com.seltevex.cleanboost.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;

import com.seltevex.cleanboost.utility.AppUtil;
import com.seltevex.cleanboost.utility.MyApplication;
import com.seltevex.cleanboost.utility.ScanResult;

import java.util.List;

class ScanWorker implements Runnable {
    final ScanToggleListener toggle;

    ScanWorker(ScanToggleListener toggle) {
        this.toggle = toggle;
    }

    public void run() {
        toggle.scanner.handler.post(toggle.scanner.postScanTask);
        PackageManager mPackageManager = toggle.scanner.getPackageManager();
        // Fetched once and used by both passes, so the count and the scan cover the same list.
        List<ApplicationInfo> appList = mPackageManager.getInstalledApplications(PackageManager.GET_ACTIVITIES);

        //count applications
        for (ApplicationInfo packageInfo : appList) {
            if (!packageInfo.packageName.equals(MyApplication.getInstance().getPackageName())) {
                if (AppUtil.isScannable(packageInfo)) {
                    toggle.scanner.appCount++;
                }
                // In this pass paused is checked only for entries other than this app, after each
                // one is counted.
                if (toggle.scanner.paused) {
                    toggle.scanner.handler.post(toggle.scanner.resetTask);
                    return;
                }
            }
        }

        try {
            // Interrupts during any pause are swallowed, so cancelling relies on the paused flag
            // rather than on the interrupt.
            Thread.sleep(600);
        } catch (Exception ex) {
        }
        for (ApplicationInfo packageInfo : appList) {
            if (toggle.scanner.paused) {
                toggle.scanner.handler.post(toggle.scanner.resetTask);
                return;
            }
            if (!packageInfo.packageName.equals(MyApplication.getInstance().getPackageName())) {
                if (AppUtil.isScannable(packageInfo)) {
                    final String appName = packageInfo.loadLabel(mPackageManager).toString();
                    final ScanResult result = new ScanResult(toggle.scanner, appName, packageInfo);
                    try {
                        // Pacing: with 40 scannable apps the second pass takes about 12 seconds,
                        // plus the 600 ms pause before it.
                        Thread.sleep(300);
                    } catch (Exception ex) {
                    }
                    // Apps with an empty label still take their 300 ms but are not reported, so
                    // scanCounter can end below appCount.
                    if (!appName.equals("")) {
                        try {
                            Message msg = Message.obtain();
                            Bundle bb = new Bundle();
                            bb.putSerializable("dpObject", result);
                            msg.setData(bb);
                            toggle.scanner.updateHandler.sendMessage(msg);
                        } catch (Exception ex) {
                        }
                    }
                }
            }
        }
        toggle.scanner.handler.post(toggle.scanner.postStopTask);
    }
}
