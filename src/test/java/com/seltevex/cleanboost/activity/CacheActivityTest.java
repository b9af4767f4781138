/*
 * Robolectric tests drive CacheActivity through its single clean button. The setup registers a
 * data partition of 64 GB that is half free, installs two apps through Host, opens the screen and
 * waits for its handler. A first tap scans and sets junkFound, a second tap cleans, and a tap
 * during a scan opens a dialog whose cancel button stops the scan. Shadows named in @Config
 * replace the package sizes or the cache freeing for the failure cases.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CacheActivityTest {
    private CacheActivity cache;

    @Before
    public void openWithA64GbPartitionHalfFree() throws Exception {
        // 4 KB blocks
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 16_000_000, 8_000_000, 8_000_000);
        Host.installApps(1024 * 1024, 2 * 1024 * 1024);
        cache = Robolectric.setupActivity(CacheActivity.class);
        // Every test starts here, so none of them clicks before uiHandler is assigned.
        Host.idleUntil(() -> cache.uiHandler != null);
    }

    @Test
    public void scansTheCachesAndCleansThem() throws Exception {
        assertEquals("Free: 32 GB / 64 GB", ((android.widget.TextView) cache.findViewById(R.id.tvRomInfo)).getText().toString());
        assertEquals("50%", ReflectionHelpers.getField(cache.progressWheel, "text"));

        cache.findViewById(R.id.btn_clean).performClick();
        Host.idleUntil(() -> cache.junkFound);
        // 1 MiB plus 2 MiB is 3,145,728 bytes, which shows as 3.1 MB.
        assertEquals("Junk found: 3.1 MB", cache.statusView.getText().toString());

        // With junkFound set, the same button cleans instead of scanning, and the asserts follow
        // at once without idling.
        cache.findViewById(R.id.btn_clean).performClick();
        assertFalse(cache.junkFound);
        assertEquals("Space recovered: 3.1 MB", ShadowToast.getTextOfLatestToast());
        assertEquals("Free", cache.statusView.getText().toString());
    }

    @Test
    @Config(shadows = Host.NoPackageSizes.class)
    public void aScanThatGetsNoSizesEnds() throws Exception {
        cache.findViewById(R.id.btn_clean).performClick();
        Host.idleUntil(() -> !cache.scanning);
        assertFalse(cache.junkFound);
        assertEquals("Your phone is clean", cache.statusView.getText().toString().trim());
    }

    @Test
    @Config(shadows = Host.CachesNotFreed.class)
    public void aCleanTheSystemRefusesRecoversNothing() throws Exception {
        cache.findViewById(R.id.btn_clean).performClick();
        Host.idleUntil(() -> cache.junkFound);
        cache.findViewById(R.id.btn_clean).performClick();
        assertEquals("Space recovered: 0 KB", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTapWhileScanningAsksAndStopCancels() {
        cache.findViewById(R.id.btn_clean).performClick();
        cache.findViewById(R.id.btn_clean).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_alertrate_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(cache.junkFound);
        assertEquals("Free", cache.statusView.getText().toString());
    }
}
