/*
 * Turns each battery broadcast into screen text: clamps the level to 0–100, stores it unless an
 * optimization run is counting up, and fills the temperature, voltage, health and technology
 * views.
 */
package com.seltevex.cleanboost.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.text.DecimalFormat;

class BatteryReceiver extends BroadcastReceiver {
    final BatteryActivity battery;

    BatteryReceiver(BatteryActivity battery) {
        this.battery = battery;
    }

    // Receiver to get battery state
    @Override
    public void onReceive(Context arg0, Intent intent) {
        int battery_Level = intent.getIntExtra("level", 0);
        int battery_Temp = intent.getIntExtra("temperature", 0);
        int battery_Voltage = intent.getIntExtra("voltage", 0);
        int battery_Health = intent.getIntExtra("health", 0);
        Bundle bundle = intent.getExtras();
        String battery_Type = bundle.getString("technology");
        if (battery_Level > 100)
            battery_Level = 100;
        if (battery_Level < 0)
            battery_Level = 0;
        // While optimizing, batteryLevel is left alone so the loop bound in
        // BatteryProgressRunnable does not change mid-run; the views below still show the live
        // level.
        if (!battery.optimizing)
            battery.batteryLevel = battery_Level;
        // Battery temperature is reported in tenths of a degree Celsius: a raw 305 becomes 30,
        // while values of 100 or less are shown unchanged.
        if (battery_Temp > 100)
            battery_Temp = battery_Temp / 10;
        battery.donutProgress.setProgress(battery_Level);
        battery.waveView.setProgressValue(battery_Level);

        battery.temperatureText.setText(battery_Temp +"°C"
                + " / " + (int) ((battery_Temp * 1.8) + 32) + "°F");
        // Voltage comes in millivolts: 4123 / 1000 = 4.123, shown as "4.1 V" by the one-decimal
        // pattern.
        battery.voltageText.setText((new DecimalFormat("#.#").format(((float) battery_Voltage / 1000))) + " V");
        battery.healthText.setText(battery.healthName(battery_Health));
        battery.technologyText.setText(battery_Type);
    }
}
