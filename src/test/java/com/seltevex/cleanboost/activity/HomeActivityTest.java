/*
 * Robolectric tests of HomeActivity use Host.ProcessMemory for memory lookups, and setMemory feeds
 * the MemoryInfo that the shadowed ActivityManager hands out. One test boosts and then taps each
 * feature button, checking the screen it starts. Two tests cover the back key, which asks for
 * accessibility through a dialog only while the secure setting is off.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.provider.Settings;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.PrivacyPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.ProcessMemory.class)
public class HomeActivityTest {

    private static void setMemory(long total, long available) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        info.totalMem = total;
        info.availMem = available;
        shadowOf(Host.activityManager()).setMemoryInfo(info);
    }

    @Test
    public void boostFreesMemoryAndEachButtonOpensItsScreen() throws Exception {
        Host.runApps(2048);
        setMemory(1000, 400);
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // 1000 total and 400 available leave 600 used, which is 60%.
        assertEquals(60, home.memoryPercentAfter);

        // Raising available memory to 700 before the tap makes the reading after the boost 30%
        // used. The toast's 30% equals both that level and the drop from 60, so this test does not
        // tell the two apart.
        setMemory(1000, 700);
        home.findViewById(R.id.btn_boost).performClick();
        // The button stays disabled while the boost runs, and the wait ends once it is enabled
        // again.
        assertFalse(home.boostButton.isEnabled());
        Host.idleUntil(() -> home.boostButton.isEnabled());

        // Robolectric's ActivityManager shadow records the last package passed to
        // killBackgroundProcesses.
        assertEquals("com.example.app1", shadowOf(Host.activityManager()).getBackgroundPackage());
        assertEquals("Memory boosted: 30%", ShadowToast.getTextOfLatestToast());
        assertTrue(System.currentTimeMillis() - PrivacyPrefs.getBoostTime() < 5000);

        int[] buttons = {R.id.btn_phone_boost, R.id.btn_junk_clean, R.id.btn_memory_clear, R.id.btn_cache,
                R.id.btn_battery, R.id.btn_scanner};
        Class<?>[] screens = {PhoneBoostActivity.class, JunkCleanActivity.class, MemoryClearActivity.class,
                CacheActivity.class, BatteryActivity.class, ScannerActivity.class};
        // getNextStartedActivity removes the intent it returns, so each pass sees only the start
        // caused by its own click. The two arrays pair up by index.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void backAsksForAccessibilityWhileItIsOff() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.onBackPressed();
        assertTrue(home.accessibilityDialog.isShowing());
        home.accessibilityDialog.findViewById(R.id.btn_enable).performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
        assertFalse(home.accessibilityDialog.isShowing());
        // Enabling only opens the settings screen, and the activity stays open.
        assertFalse(home.isFinishing());

        home.onBackPressed();
        home.accessibilityDialog.findViewById(R.id.btn_not_now).performClick();
        assertFalse(home.accessibilityDialog.isShowing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void backLeavesAtOnceWithAccessibilityOn() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        Settings.Secure.putInt(home.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        home.onBackPressed();
        // With the setting on, the dialog is never built, so the field stays null.
        assertNull(home.accessibilityDialog);
        assertTrue(home.isFinishing());
    }
}
