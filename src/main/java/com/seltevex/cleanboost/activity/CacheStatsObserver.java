/*
 * Receives per-package size results, adds each cache size to the running total, sends the total to
 * uiHandler and, on the last package, posts scanEndRunnable. As an AIDL stub its callbacks come in
 * on a binder thread, so views are only reached through handlers.
 */
package com.seltevex.cleanboost.activity;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;
import android.os.Bundle;
import android.os.Message;

import com.seltevex.cleanboost.utility.JunkSize;

class CacheStatsObserver extends IPackageStatsObserver.Stub {
    final CacheActivity cache;

    CacheStatsObserver(CacheActivity cache) {
        this.cache = cache;
    }

    @Override
    public void onGetStatsCompleted(PackageStats pStats, boolean succeed) {

        try {
            if (cache.cancelled) {
                cache.mainHandler.post(cache.cancelledRunnable);
                return;
            }
            // cacheSize is in bytes and the total is kept in KiB, truncated on each add: a total
            // of 10 plus 1536 bytes gives 10 + 1.5 = 11.5, stored as 11.
            cache.scannedSize = (long) (cache.scannedSize
                    + (pStats.cacheSize / 1024f));
            final JunkSize size = new JunkSize(cache.scannedSize);
            Message msg = Message.obtain();
            Bundle bb = new Bundle();
            bb.putSerializable("dpObject", size);
            msg.setData(bb);
            cache.uiHandler.sendMessage(msg);
            // The end of the scan is found by package name, so it is reached only when a result
            // for lastPackage arrives.
            if (cache.lastPackage.equals(pStats.packageName)) {
                cache.mainHandler.post(cache.scanEndRunnable);
            }
        } catch (Exception e) {
        }
    }
}
