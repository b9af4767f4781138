/*
 * Runs as a bound service: a caller gets it through CleanerServiceBinder, registers a listener,
 * then calls startScan and later cleanCache. The scan asks the package manager for every installed
 * package's sizes from a worker thread. StatsObserver gathers the answers, and the last one posts
 * the result to the main thread, where scanning is cleared and cacheSize is stored for cleanCache
 * to report.
 */
package com.seltevex.cleanboost.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.seltevex.cleanboost.model.RubbishItem;
import com.seltevex.cleanboost.utility.Optimizer;

import java.util.ArrayList;
import java.util.List;

// Finds the installed apps' caches and cleans them
public class CleanerService extends Service {

    /**
     * onScanCompleted arrives on the main thread; onCleanCompleted arrives on whichever thread
     * calls cleanCache.
     */
    public interface OnActionListener {
        void onScanCompleted(List<RubbishItem> items);

        void onCleanCompleted(long cacheSize);
    }

    public class CleanerServiceBinder extends Binder {
        public CleanerService getService() {
            return CleanerService.this;
        }
    }

    private final IBinder binder = new CleanerServiceBinder();
    /**
     * Bound to the main looper, so the scan result reaches the listener on the main thread
     * whichever thread the observer answers on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnActionListener listener;
    private boolean scanning;
    /**
     * Total cache bytes from the last finished scan; 0 after a clean.
     */
    private long cacheSize;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    public boolean isScanning() {
        return scanning;
    }

    public void startScan() {
        scanning = true;
        new Thread(this::scanPackages).start();
    }

    private void scanPackages() {
        PackageManager pm = getPackageManager();
        List<PackageInfo> packages = pm.getInstalledPackages(0);
        // Counts down once per package, whether the package answered or failed.
        StatsObserver observer = new StatsObserver(pm, packages.size());
        for (PackageInfo pi : packages) {
            try {
                // getPackageSizeInfo is reached by reflection, and the system answers later
                // through the observer. Any failure counts the package as answered with no stats,
                // so the count still reaches zero.
                pm.getClass().getMethod("getPackageSizeInfo", new Class[]{String.class, IPackageStatsObserver.class})
                        .invoke(pm, new Object[]{pi.packageName, observer});
            } catch (Exception e) {
                observer.onGetStatsCompleted(null, false);
            }
        }
    }

    // Cleans the caches and reports the size of what the scan listed, or none when the system did not clean
    public void cleanCache() {
        boolean cleaned = Optimizer.clearCache();
        if (listener != null) {
            listener.onCleanCompleted(cleaned ? cacheSize : 0);
        }
        // For a scan total of 5 MB, the first clean reports 5,242,880 bytes and a second clean
        // without a new scan reports 0.
        cacheSize = 0;
    }

    // Keeps each app with a cache, and reports the list once every package has answered
    private class StatsObserver extends IPackageStatsObserver.Stub {
        private final PackageManager pm;
        private final List<RubbishItem> items = new ArrayList<RubbishItem>();
        private int remaining;
        private long total;

        StatsObserver(PackageManager pm, int count) {
            this.pm = pm;
            this.remaining = count;
        }

        @Override
        public synchronized void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
            // Null stats from failed calls and empty caches are left out of the list.
            if (stats != null && stats.cacheSize > 0) {
                try {
                    ApplicationInfo info = pm.getApplicationInfo(stats.packageName, 0);
                    items.add(new RubbishItem(info.loadLabel(pm).toString(), info.loadIcon(pm),
                            stats.packageName, stats.cacheSize));
                    total += stats.cacheSize;
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            // Synchronized, since answers may come on several threads. With 3 packages, remaining
            // goes 3, 2, 1, 0 and the result is posted once.
            if (--remaining == 0) {
                handler.post(() -> {
                    scanning = false;
                    cacheSize = total;
                    if (listener != null) {
                        listener.onScanCompleted(items);
                    }
                });
            }
        }
    }
}
