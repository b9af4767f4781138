// Stand-in for Google Play services ads' AdListener: the callbacks the screens override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }

    // Called when an interstitial is closed
    public void onAdClosed() {
    }
}
