/*
 * Robolectric tests of PhoneBoostActivity run with two apps from Host.runApps. The screen lists
 * them with their sizes and totals the checked ones on its boost label. A tap on boostFrame kills
 * the checked apps, finishes the screen and stores the boost time in PrivacyPrefs. Before
 * boosting, the screen needs the overlay permission and then accessibility, which a dialog asks
 * for. A boost less than about 100 seconds old makes the screen open in its boosted layout.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.PrivacyPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.ProcessMemory.class)
public class PhoneBoostActivityTest {

    @Before
    public void runTwoApps() {
        Host.runApps(2048, 1024);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRunningAppsAndBoostsTheCheckedOnes() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        PhoneBoostActivity activity = Robolectric.setupActivity(PhoneBoostActivity.class);
        assertEquals("2 apps running", activity.runningAppCountText.getText().toString());
        assertEquals("App 1", text(activity.appList.getChildAt(0), R.id.tv_application_name));
        // The sizes match 2048 and 1024 counted in KiB and shown in decimal megabytes. 2048 KiB is
        // 2,097,152 bytes, or 2.1 MB, and both apps together are 3,145,728 bytes, or 3.1 MB.
        assertEquals("2.1 MB", text(activity.appList.getChildAt(0), R.id.tv_size_application));
        assertEquals("Boost 3.1 MB", activity.boostLabel.getText().toString());

        // Unchecking App 2 leaves only App 1's 2.1 MB on the label.
        activity.appList.getChildAt(1).findViewById(R.id.checkbox_application).performClick();
        assertEquals("Boost 2.1 MB", activity.boostLabel.getText().toString());

        // With accessibility on, the boost runs without the dialog.
        Settings.Secure.putInt(activity.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        activity.boostFrame.performClick();
        assertEquals("com.example.app1", shadowOf(Host.activityManager()).getBackgroundPackage());
        Host.idleUntil(activity::isFinishing);
        // Both rows are gone after the boost, even though App 2 was unchecked.
        assertEquals(0, activity.apps.size());
        assertEquals(0, activity.appList.getChildCount());
        assertTrue(System.currentTimeMillis() - PrivacyPrefs.getBoostTime() < 5000);

        PhoneBoostActivity reopened = Robolectric.setupActivity(PhoneBoostActivity.class);
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.layout_boosted).getVisibility());
        assertEquals(View.GONE, reopened.findViewById(R.id.layout_boost).getVisibility());
    }

    @Test
    public void asksForOverlayThenAccessibilityBeforeBoosting() throws Exception {
        PhoneBoostActivity activity = Robolectric.setupActivity(PhoneBoostActivity.class);
        // Robolectric reports the overlay permission as off unless set, so this tap only opens the
        // permission settings and both apps stay listed.
        activity.boostFrame.performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(2, activity.apps.size());

        ShadowSettings.setCanDrawOverlays(true);
        activity.boostFrame.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The condition is true at once, and the assertion after it shows that the open dialog
        // alone has not boosted.
        Host.idleUntil(() -> true);
        assertEquals(2, activity.apps.size());

        // Declining accessibility still boosts, so the screen finishes with its list empty.
        dialog.findViewById(R.id.btn_not_now).performClick();
        Host.idleUntil(activity::isFinishing);
        assertEquals(0, activity.apps.size());
    }

    @Test
    public void showsTheBoostedStateForHundredSecondsAfterABoost() {
        // A boost 99 seconds ago still shows the boosted layout and one 101 seconds ago does not,
        // which places the cutoff between them.
        PrivacyPrefs.setLastBoostTime(System.currentTimeMillis() - 99_000);
        assertEquals(View.VISIBLE, Robolectric.setupActivity(PhoneBoostActivity.class)
                .findViewById(R.id.layout_boosted).getVisibility());
        PrivacyPrefs.setLastBoostTime(System.currentTimeMillis() - 101_000);
        assertEquals(View.GONE, Robolectric.setupActivity(PhoneBoostActivity.class)
                .findViewById(R.id.layout_boosted).getVisibility());
    }
}
