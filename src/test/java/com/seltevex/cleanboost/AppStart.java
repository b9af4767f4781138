/*
 * Walks the app's screens one intent at a time. Each activity is built and resumed, the main
 * looper is drained, its visible texts are printed depth first, and its decor view is drawn into a
 * PNG. The next intent is whatever that activity started.
 */
package com.seltevex.cleanboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

// The app's start, with Robolectric as the host: launches the launcher activity as the launcher would,
// follows each activity that the app itself starts, prints each screen's texts and saves its picture under target/.
// Run by the README's start command; left out of the normal test run.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Stops when an activity starts nothing, since getNextStartedActivity then returns null,
        // or when the intent names no component.
        for (int screen = 1; intent != null && intent.getComponent() != null; screen++) {
            // This cast is unchecked, hence the SuppressWarnings on the method.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs messages already posted to the main thread, so the printed texts and the
            // picture reflect them.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== Screen " + screen + ": " + type.getSimpleName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // Sized to the decor view's laid-out width and height.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            // The target directory must already exist, or opening the stream throws.
            String file = "target/screen-" + screen + "-" + type.getSimpleName() + ".png";
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("(picture: " + file + ")");
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void printTexts(View view) {
        // A hidden view is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
