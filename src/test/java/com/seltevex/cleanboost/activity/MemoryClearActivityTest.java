/*
 * A Robolectric test runs MemoryClearActivity with two running apps and a real CoreService bound
 * through the shadow. Every app starts checked, unchecking one lowers the selected total, and
 * cleaning kills the checked app and drops it from the list.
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
import com.seltevex.cleanboost.model.AppItem;
import com.seltevex.cleanboost.service.CoreService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Host.ProcessMemory.class)
public class MemoryClearActivityTest {

    @Test
    public void killsOnlyTheCheckedApps() {
        Host.runApps(2048, 1024);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), CoreService.class),
                Robolectric.buildService(CoreService.class).create().get().onBind(null));

        MemoryClearActivity activity = Robolectric.setupActivity(MemoryClearActivity.class);
        // Work posted while the activity was created runs here, before the list is read.
        ShadowLooper.idleMainLooper();
        ListView list = activity.findViewById(R.id.lv_memory);
        TextView selected = activity.findViewById(R.id.tv_selected_memory);
        assertEquals(2, list.getCount());
        // 2048 plus 1024 is 3072, which reads as 3 MB in steps of 1024.
        assertEquals("Selected: 3 MB", selected.getText().toString());

        // getView builds a fresh row for position 1, which is App 2. Clicking its radio unchecks
        // that app and leaves 2048, shown as 2 MB.
        list.getAdapter().getView(1, null, list).findViewById(R.id.choice_radio).performClick();
        assertEquals("Selected: 2 MB", selected.getText().toString());

        activity.findViewById(R.id.btn_clean).performClick();
        assertEquals("com.example.app1", shadowOf(Host.activityManager()).getBackgroundPackage());
        assertEquals(1, list.getCount());
        assertEquals("App 2", ((AppItem) list.getItemAtPosition(0)).name);
        assertEquals("Memory freed: 2 MB", ShadowToast.getTextOfLatestToast());
        // The remaining App 2 is unchecked, so the selection is 0 KB and the button stays
        // disabled.
        assertEquals("Selected: 0 KB", selected.getText().toString());
        assertFalse(activity.findViewById(R.id.btn_clean).isEnabled());
    }
}
