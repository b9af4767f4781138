/*
 * Sets up the battery screen's status handler and, unless AdPolicy reports ad-free mode, its ads.
 */
package com.seltevex.cleanboost.activity;

import com.seltevex.cleanboost.ads.AdPolicy;

class BatteryRefreshRunnable implements Runnable {
    final BatteryActivity battery;

    BatteryRefreshRunnable(BatteryActivity battery) {
        this.battery = battery;
    }

    @Override
    public void run() {
        battery.initStatusHandler();
        if (!AdPolicy.isAdFree()) battery.setupAds();
    }
}
