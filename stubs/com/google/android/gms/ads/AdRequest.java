// Stand-in for Google Play services ads' AdRequest (no registry serves the ads SDK): a plain request object.
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
