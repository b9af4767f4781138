/*
 * Animates battery optimization on a background thread: turns battery saving on, sends
 * statusHandler one message for each percent from 0 up to batteryLevel, then posts stopRunnable to
 * the main handler.
 */
package com.seltevex.cleanboost.activity;

import android.os.Bundle;
import android.os.Message;

import com.seltevex.cleanboost.utility.Optimizer;

class BatteryProgressRunnable implements Runnable {
    final BatteryOptimizeListener listener;

    BatteryProgressRunnable(BatteryOptimizeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Optimizer.setBatterySaving(true);
        // The bound is inclusive: at level 80 this sends 81 messages, 0 through 80, 30 ms apart,
        // so the count-up takes about 2.4 seconds.
        for (int i = 0; i <= listener.battery.batteryLevel; i++) {
            Message msg = Message.obtain();
            Bundle bb = new Bundle();
            bb.putSerializable("dpObject", i);
            msg.setData(bb);
            listener.battery.statusHandler.sendMessage(msg);

            try {
                // An interrupt only cuts the current pause short; the loop keeps going.
                Thread.sleep(30);
            } catch (InterruptedException e) {
            }
        }
        listener.battery.mainHandler.post(listener.battery.stopRunnable);
    }
}
