/*
 * Robolectric tests of JunkCleanActivity install apps with the given cache sizes and route binding
 * to a real CleanerService. They then wait for the scan and check the listed apps and what the
 * clean button reports, including when the system frees nothing.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.model.RubbishItem;
import com.seltevex.cleanboost.service.CleanerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JunkCleanActivityTest {

    /**
     * The binder is registered before setupActivity, so a bind made while the activity starts
     * already receives it.
     */
    private static JunkCleanActivity scanned(long... cacheSizes) throws Exception {
        Host.installApps(cacheSizes);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CleanerService.class),
                Robolectric.buildService(CleanerService.class).create().get().onBind(null));

        JunkCleanActivity activity = Robolectric.setupActivity(JunkCleanActivity.class);
        Host.idleUntil(() -> activity.scanCompleted);
        return activity;
    }

    @Test
    public void listsTheAppsWithACacheAndCleansThem() throws Exception {
        // The app with a zero cache is left out, so three apps give two rows, and 1 MiB plus 2 MiB
        // shows as 3.1 MB.
        JunkCleanActivity activity = scanned(1024 * 1024, 2 * 1024 * 1024, 0);
        ListView list = activity.findViewById(R.id.lv_rubbish);
        TextView junkSize = activity.findViewById(R.id.tv_junk_size);
        assertEquals(2, list.getCount());
        assertEquals("App 1", ((RubbishItem) list.getItemAtPosition(0)).getName());
        assertEquals("App 2", ((RubbishItem) list.getItemAtPosition(1)).getName());
        assertEquals("Junk found: 3.1 MB", junkSize.getText().toString());

        // Cleaning empties the list, resets the total to 0 B and disables the button, all within
        // the click, with no idling.
        activity.findViewById(R.id.btn_clean).performClick();
        assertEquals("Junk cleaned: 3.1 MB", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
        assertEquals("Junk found: 0 B", junkSize.getText().toString());
        assertFalse(activity.findViewById(R.id.btn_clean).isEnabled());
    }

    @Test
    @Config(shadows = Host.CachesNotFreed.class)
    public void aCleanTheSystemRefusesReportsNothingCleaned() throws Exception {
        // Even with a cache found, CachesNotFreed makes the cleaned total 0 B.
        JunkCleanActivity activity = scanned(1024 * 1024);
        activity.findViewById(R.id.btn_clean).performClick();
        assertEquals("Junk cleaned: 0 B", ShadowToast.getTextOfLatestToast());
    }
}
