/*
 * Starts battery optimization on click: flags the activity as optimizing, disables the boost
 * control so it cannot be pressed twice, and runs the progress animation on a new thread.
 */
package com.seltevex.cleanboost.activity;

import android.view.View;

class BatteryOptimizeListener implements View.OnClickListener {
    final BatteryActivity battery;

    BatteryOptimizeListener(BatteryActivity battery) {
        this.battery = battery;
    }

    @Override
    public void onClick(View arg0) {
        // Set before the thread starts so BatteryReceiver stops overwriting batteryLevel while the
        // animation counts up to it.
        battery.optimizing = true;
        battery.setBoostEnabled(false);
        try {
            Thread t = new Thread(new BatteryProgressRunnable(this));
            t.start();
        } catch (Exception ex) {
        }
    }
}
