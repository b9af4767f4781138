/*
 * Static access to two values in the app's default shared preferences, reached through
 * MyApplication's instance: whether the policy was accepted and when the last boost happened.
 */
package com.seltevex.cleanboost.utility;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrivacyPrefs {
    private static final String POLICY_ACCEPTED = "policy_accepted";
    private static final String BOOST_TIME = "boost_time";

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    public static boolean isPolicyAccepted() {
        return prefs().getBoolean(POLICY_ACCEPTED, false);
    }

    public static void setPolicyAccepted(boolean accepted) {
        // apply updates the in-memory value at once and writes it to disk later.
        prefs().edit().putBoolean(POLICY_ACCEPTED, accepted).apply();
    }

    // Time of the last boost
    public static long getBoostTime() {
        // Defaults to 0, so 0 means no boost has been recorded.
        return prefs().getLong(BOOST_TIME, 0);
    }

    public static void setLastBoostTime(long time) {
        prefs().edit().putLong(BOOST_TIME, time).apply();
    }
}
