/*
 * Posts the activity's updateRunnable to mainHandler, so it runs on that handler's thread
 * whichever thread calls this.
 */
package com.seltevex.cleanboost.activity;

class BatteryPostRunnable implements Runnable {
    final BatteryActivity battery;

    BatteryPostRunnable(BatteryActivity battery) {
        this.battery = battery;
    }

    @Override
    public void run() {
        battery.mainHandler.post(battery.updateRunnable);
    }
}
