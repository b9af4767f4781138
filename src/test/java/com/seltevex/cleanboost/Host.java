package com.seltevex.cleanboost;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Debug;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowApplicationPackageManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

// Plays the phone's part in the tests: installed and running apps, time for the app's worker threads, and a system
// that refuses the app's cache calls.
public final class Host {

    // Runs the main looper until the app is done, while its worker threads go on
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s in the failure message.
        for (int i = 0; i < 500; i++) {
            // Runs what the workers posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // The sleep gives the app's worker threads time to go on.
            Thread.sleep(20);
        }
        fail("the app did not get there in 10 s");
    }

    public static void click(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view found; with no match, get(0) throws.
        views.get(0).performClick();
    }

    // Installs user apps "App 1", "App 2"… (com.example.app1…) with the given cache sizes in bytes
    public static void installApps(long... cacheSizes) {
        for (int i = 0; i < cacheSizes.length; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + (i + 1);
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // Without FLAG_SYSTEM, so isScannable treats each as a user app.
            info.applicationInfo.flags = ApplicationInfo.FLAG_INSTALLED;
            info.applicationInfo.nonLocalizedLabel = "App " + (i + 1);
            PackageStats stats = new PackageStats(info.packageName);
            stats.cacheSize = cacheSizes[i];
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(info, stats);
        }
    }

    // Installs user apps and runs each in a process of its own that uses the given memory in KB
    public static void runApps(int... pssKb) {
        // Zero caches: these apps matter only for their memory.
        installApps(new long[pssKb.length]);
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        for (int i = 0; i < pssKb.length; i++) {
            String packageName = "com.example.app" + (i + 1);
            // The pids are 100, 101… in order, matching the keys in pssKb.
            processes.add(new ActivityManager.RunningAppProcessInfo(packageName, 100 + i, new String[]{packageName}));
            ProcessMemory.pssKb.put(100 + i, pssKb[i]);
        }
        shadowOf(activityManager()).setProcesses(processes);
    }

    public static ActivityManager activityManager() {
        return (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
    }

    // Robolectric has no answer for the memory of a process: this gives the phone's
    @Implements(ActivityManager.class)
    public static class ProcessMemory extends ShadowActivityManager {
        /**
         * Static, so entries from earlier tests stay in place. An unknown pid fails when its null
         * is unboxed.
         */
        static final Map<Integer, Integer> pssKb = new HashMap<>();

        @Implementation
        protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
            Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
            for (int i = 0; i < pids.length; i++) {
                infos[i] = new Debug.MemoryInfo();
                // The other pss fields stay 0, so getTotalPss returns this value.
                infos[i].otherPss = pssKb.get(pids[i]);
            }
            return infos;
        }
    }

    // A system that refuses the app the apps' sizes, as one that lacks the hidden call or the permission
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class NoPackageSizes extends ShadowApplicationPackageManager {
        @Implementation
        protected void getPackageSizeInfoAsUser(String packageName, int userId, Object observer) {
            throw new SecurityException("no permission to get the package size");
        }
    }

    // A system that refuses the app to free the caches
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    public static class CachesNotFreed extends ShadowApplicationPackageManager {
        @Implementation
        protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
            throw new SecurityException("no permission to clear the caches");
        }
    }
}
