/*
 * Tests BatteryActivity in Robolectric. The first test gives the app an online network, feeds it a
 * battery broadcast and checks the four status texts. It then presses boost and checks the toast,
 * the progress and that master sync ends off. The second test checks the health names, with a
 * health it does not list falling back to Unknown.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BatteryActivityTest {

    @Test
    public void showsTheBatteryAndOptimizes() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Sets a connected Wi-Fi network before the activity starts; the test then expects the
        // banner ad to be visible.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        BatteryActivity battery = Robolectric.setupActivity(BatteryActivity.class);
        assertEquals(View.VISIBLE, battery.findViewById(R.id.adView).getVisibility());
        // Drives the main looper until the activity has set statusHandler, before sending the
        // broadcast.
        Host.idleUntil(() -> battery.statusHandler != null);
        // Temperature is in tenths of a degree and voltage in millivolts. 305 gives 30.5 °C, shown
        // as 30°C and 86°F, and 3700 gives 3.7 V.
        battery.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 5)
                .putExtra("temperature", 305).putExtra("voltage", 3700)
                .putExtra("health", BatteryManager.BATTERY_HEALTH_GOOD).putExtra("technology", "Li-ion"));
        // Runs the pending main-thread work, so the broadcast is handled before the texts are
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("30°C / 86°F", battery.temperatureText.getText().toString());
        assertEquals("3.7 V", battery.voltageText.getText().toString());
        assertEquals("Good", battery.healthText.getText().toString());
        assertEquals("Li-ion", battery.technologyText.getText().toString());

        // Sync starts on, so the last assertion shows the boost turned it off.
        ContentResolver.setMasterSyncAutomatically(true);
        // Progress starts at 0, so reading 5 (the level sent above) shows the boost set it.
        battery.donutProgress.setProgress(0);
        battery.findViewById(R.id.btn_battery_boost).performClick();
        // The button is disabled at once and re-enabled when the boost ends, which the next line
        // waits for.
        assertFalse(battery.findViewById(R.id.btn_battery_boost).isEnabled());
        Host.idleUntil(() -> battery.findViewById(R.id.btn_battery_boost).isEnabled());
        assertEquals("Battery optimized", ShadowToast.getTextOfLatestToast());
        assertEquals(5, (int) ReflectionHelpers.getField(battery.donutProgress, "progress"));
        assertFalse(ContentResolver.getMasterSyncAutomatically());
    }

    @Test
    public void namesEachBatteryHealth() {
        BatteryActivity battery = Robolectric.setupActivity(BatteryActivity.class);
        assertEquals("Dead", battery.healthName(BatteryManager.BATTERY_HEALTH_DEAD));
        assertEquals("Over Heat", battery.healthName(BatteryManager.BATTERY_HEALTH_OVERHEAT));
        assertEquals("Over Voltage", battery.healthName(BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE));
        assertEquals("Failure", battery.healthName(BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE));
        assertEquals("Unknown", battery.healthName(BatteryManager.BATTERY_HEALTH_COLD));
    }
}
