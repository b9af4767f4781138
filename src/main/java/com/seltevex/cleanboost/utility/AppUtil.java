/*
 * Gathers helpers around system services. runningPackages maps each running package except this
 * app to one pid. getAppList turns that map into labelled apps with their memory in bytes, and
 * killBackgroundApps kills each of them. The other helpers read a single setting, the network
 * state or a package's flags, and the ad check combines AdPolicy's flag with being online.
 */
package com.seltevex.cleanboost.utility;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.model.AppInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppUtil {

    private static ActivityManager activityManager(Context context) {
        return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    }

    // The running packages other than this app, each with the pid of its first process
    private static Map<String, Integer> runningPackages(Context context) {
        // Keeps the order in which processes are reported. putIfAbsent keeps the first pid when a
        // package runs in several processes, so pids 101 then 205 leave 101.
        Map<String, Integer> packages = new LinkedHashMap<String, Integer>();
        for (ActivityManager.RunningAppProcessInfo process : activityManager(context).getRunningAppProcesses()) {
            for (String packageName : process.pkgList) {
                // This app is left out, so nothing here kills it.
                if (!packageName.equals(context.getPackageName())) {
                    packages.putIfAbsent(packageName, process.pid);
                }
            }
        }
        return packages;
    }

    // The running apps other than this one, with the memory of their process
    public static List<AppInfo> getAppList(Context context) {
        ActivityManager am = activityManager(context);
        PackageManager pm = context.getPackageManager();
        List<AppInfo> apps = new ArrayList<AppInfo>();
        for (Map.Entry<String, Integer> running : runningPackages(context).entrySet()) {
            try {
                // A package the package manager cannot find is skipped, not listed.
                ApplicationInfo info = pm.getApplicationInfo(running.getKey(), 0);
                // getTotalPss is in KB, and multiplying by 1024L gives bytes in a long, so 51,200
                // KB becomes 52,428,800.
                long size = am.getProcessMemoryInfo(new int[]{running.getValue()})[0].getTotalPss() * 1024L;
                apps.add(new AppInfo(info.loadLabel(pm).toString(), info.loadIcon(pm), running.getKey(), size));
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return apps;
    }

    public static void killProcess(Context context, String packageName) {
        activityManager(context).killBackgroundProcesses(packageName);
    }

    // Kills the background processes of every running app but this one
    public static void killBackgroundApps() {
        // Uses the application singleton, so it depends on MyApplication.onCreate having run.
        Context context = MyApplication.getInstance();
        for (String packageName : runningPackages(context).keySet()) {
            killProcess(context, packageName);
        }
    }

    public static boolean isAccessibilityEnabled(Context context) {
        // A missing setting reads as 0, which counts as off.
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) == 1;
    }

    public static void openAccessibilitySettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
    }

    public static boolean isOnline(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network counts as offline.
        return network != null && network.isConnected();
    }

    // Whether a screen shows ads now
    public static boolean isAdsEnabled(Context context) {
        // Reads the flag that AdPolicy.init last loaded.
        return !AdPolicy.isAdFree() && isOnline(context);
    }

    // An app the user installed
    public static boolean isScannable(ApplicationInfo info) {
        // Checks only FLAG_SYSTEM, so any app carrying that flag is not scannable.
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
    }

    // Records the boost time after a boost from Home
    public static void refreshStatus() {
        PrivacyPrefs.setLastBoostTime(System.currentTimeMillis());
    }
}
