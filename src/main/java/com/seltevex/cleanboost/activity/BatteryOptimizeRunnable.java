/*
 * Finishes battery optimization: shows a confirmation toast, kills background apps, re-enables the
 * boost control, clears the optimizing flag and shows an interstitial ad.
 */
package com.seltevex.cleanboost.activity;

import android.widget.Toast;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.AppUtil;

class BatteryOptimizeRunnable implements Runnable {
    final BatteryActivity battery;

    BatteryOptimizeRunnable(BatteryActivity battery) {
        this.battery = battery;
    }

    @Override
    public void run() {
        Toast.makeText(battery, battery.getString(R.string.battery_activity_battery_optimized), Toast.LENGTH_LONG).show();
        AppUtil.killBackgroundApps();
        battery.setBoostEnabled(true);
        // Cleared near the end so BatteryReceiver resumes updating batteryLevel only after the run
        // is over.
        battery.optimizing = false;
        battery.showInterstitialAd();
    }
}
