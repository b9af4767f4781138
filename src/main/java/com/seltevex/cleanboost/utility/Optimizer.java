package com.seltevex.cleanboost.utility;

import android.content.ContentResolver;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

public class Optimizer {

    // Asks the system to free the apps' caches
    public static void clearCache() {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        try {
            pm.getClass().getMethod("freeStorageAndNotify", new Class[]{long.class, IPackageDataObserver.class})
                    .invoke(pm, new Object[]{Long.MAX_VALUE, null});
        } catch (Exception e) {
        }
    }

    // Battery saving turns automatic sync off
    public static void setBatterySaving(boolean on) {
        ContentResolver.setMasterSyncAutomatically(!on);
    }
}
