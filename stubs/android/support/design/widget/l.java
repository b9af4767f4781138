// Stand-in for an obfuscated dialog class of the Android design support library (not served by any registry).
package android.support.design.widget;

import android.app.Dialog;
import android.content.Context;

public class l extends Dialog {

    public l(Context context) {
        super(context);
    }
}
