/*
 * Receives each progress step on the handler's thread and applies the same integer to both the
 * donut progress and the wave view.
 */
package com.seltevex.cleanboost.activity;

import android.os.Handler;
import android.os.Message;

class BatteryProgressHandler extends Handler {
    final BatteryActivity battery;

    BatteryProgressHandler(BatteryActivity battery) {
        this.battery = battery;
    }

    // Receives progress messages from BatteryProgressRunnable and displays them in the view
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The value arrives under the "dpObject" key as a serialized Integer; toString then
        // parseInt turn it back into an int, so 42 sent becomes 42 on both views.
        battery.donutProgress.setProgress(Integer.parseInt(msg.getData()
                .getSerializable("dpObject").toString()));
        battery.waveView.setProgressValue(Integer.parseInt(msg.getData()
                .getSerializable("dpObject").toString()));
    }
}
