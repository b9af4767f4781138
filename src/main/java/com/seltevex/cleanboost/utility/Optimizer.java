package com.seltevex.cleanboost.utility;

import android.content.ContentResolver;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageManager;

/**
 * Cache and battery actions on the system.
 */
public class Optimizer {

    // Asks the system to free the apps' caches; false when the system refuses or lacks the call
    public static boolean clearCache() {
        PackageManager pm = MyApplication.getInstance().getPackageManager();
        try {
            // The call is not in the public SDK, so it is found by name. Long.MAX_VALUE asks for
            // as much space as possible.
            pm.getClass().getMethod("freeStorageAndNotify", new Class[]{long.class, IPackageDataObserver.class})
                    .invoke(pm, new Object[]{Long.MAX_VALUE, null});
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // Battery saving turns automatic sync off
    public static void setBatterySaving(boolean on) {
        // Saving on means sync off, and the other way round.
        ContentResolver.setMasterSyncAutomatically(!on);
    }
}
