// Stand-in for an obfuscated piece of the Google Play services ads SDK: the holder of the
// app-event listener that ll calls with an event's name and data.
package com.google.android.gms.internal;

class lj {
    final AppEventListener a;

    lj(AppEventListener listener) {
        this.a = listener;
    }

    interface AppEventListener {
        void a(String name, String data);
    }
}
