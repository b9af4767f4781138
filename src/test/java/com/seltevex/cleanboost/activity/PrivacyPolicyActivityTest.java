/*
 * Robolectric tests of PrivacyPolicyActivity cover a screen that shows the bundled policy in a
 * WebView and stores the choice in PrivacyPrefs. Accepting saves the choice and starts
 * HomeActivity, and rejecting only finishes. A policy that is already accepted skips the screen
 * and goes straight to HomeActivity.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.utility.PrivacyPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyActivityTest {

    @Test
    public void acceptStoresTheChoiceAndOpensHome() {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        // The page comes from the app's raw resources through the android_res file URL.
        assertEquals("file:///android_res/raw/cleanphonepolicy.html",
                shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        // Nothing starts before a choice is made.
        assertNull(shadowOf(activity).getNextStartedActivity());

        Host.click(activity, "Accept");

        assertTrue(PrivacyPrefs.isPolicyAccepted());
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAcceptedPolicyGoesStraightToHome() {
        PrivacyPrefs.setPolicyAccepted(true);
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The screen finishes itself after forwarding, without any tap.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectClosesTheScreen() {
        PrivacyPolicyActivity activity = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        Host.click(activity, "Reject");
        assertTrue(activity.isFinishing());
        assertFalse(PrivacyPrefs.isPolicyAccepted());
    }
}
