package com.seltevex.cleanboost.ads;

import android.content.Context;
import android.preference.PreferenceManager;

// Whether the user is ad free. The app has no purchase code, so nothing in it sets the flag.
public class AdPolicy {
    public static final String AD_FREE = "ad_free";
    private static boolean adFree;

    public static void init(Context context) {
        adFree = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(AD_FREE, false);
    }

    public static boolean isAdFree() {
        return adFree;
    }
}
