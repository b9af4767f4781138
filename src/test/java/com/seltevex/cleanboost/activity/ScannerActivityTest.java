/*
 * Robolectric tests of ScannerActivity and its ScannerDetails screen run with two user apps and
 * one package flagged as a system app. A scan counts only the two user apps. Text on the clipboard
 * is the single issue, and it sends ScannerDetails off for a result that lists four categories.
 * There, Repair all empties the clipboard while its row is checked, and the returned result puts
 * the scanner back to Secure. An empty clipboard ends the scan Secure without opening the details
 * screen.
 */
package com.seltevex.cleanboost.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.seltevex.cleanboost.Host;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.adapter.CacheEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    private ScannerActivity scanner;

    @Before
    public void openWithTwoUserAppsAndASystemApp() throws Exception {
        Host.installApps(0, 0);
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        // The scan's counts of 2 show that this system-flagged package is left out.
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(system);
        scanner = Robolectric.setupActivity(ScannerActivity.class);
        Host.idleUntil(() -> scanner.updateHandler != null);
    }

    private void scan() throws Exception {
        scanner.findViewById(R.id.btn_Scan).performClick();
        // scanActive goes false when the scan ends, and both counters then equal the two user
        // apps.
        Host.idleUntil(() -> !scanner.scanActive);
        assertEquals(2, scanner.scanCounter);
        assertEquals(2, scanner.appCount);
    }

    @Test
    public void clipboardTextIsAnIssueThatRepairAllClears() throws Exception {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "a password"));
        scan();
        assertEquals("1", scanner.issueCountText.getText().toString());
        // The scan starts ScannerDetails for a result with request code 99991. Its intent is
        // reused both to build the details screen and to route the result back.
        ShadowActivity.IntentForResult details = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(99991, details.requestCode);

        ScannerDetails detailsScreen = Robolectric.buildActivity(ScannerDetails.class, details.intent).setup().get();
        ShadowLooper.idleMainLooper();
        ListView list = detailsScreen.findViewById(R.id.listView1);
        String[] names = {"Virus", "Malware", "Spyware", "Clipboard"};
        for (int i = 0; i < names.length; i++) {
            TextView item = list.getAdapter().getView(i, null, list).findViewById(R.id.apps_tvItem);
            assertEquals(names[i], item.getText().toString());
            // Only the Clipboard row, at index 3, counts an issue.
            assertEquals(i == 3 ? 1 : 0, ((CacheEntry) list.getItemAtPosition(i)).getCount());
        }

        Host.click(detailsScreen, "Repair all");
        assertEquals("", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // receiveResult finds the request by this intent and delivers the details screen's result
        // code and data to the scanner, which then resets its status and count.
        shadowOf(scanner).receiveResult(details.intent, shadowOf(detailsScreen).getResultCode(),
                shadowOf(detailsScreen).getResultIntent());
        assertEquals("Secure", scanner.statusText.getText().toString());
        assertEquals("0", scanner.issueCountText.getText().toString());
    }

    @Test
    public void anUncheckedRowStaysUncheckedWhenItsViewIsBoundAgain() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("", "a password"));
        ScannerDetails details = Robolectric.setupActivity(ScannerDetails.class);
        ShadowLooper.idleMainLooper();
        ListView list = details.findViewById(R.id.listView1);
        View clipboardRow = list.getAdapter().getView(3, null, list);
        list.getAdapter().getView(0, null, list);
        CheckBox box = clipboardRow.findViewById(R.id.itemCheckBox);
        box.performClick();

        // Binding the same view to row 3 again keeps the item unchecked, so binding does not
        // restore a default.
        list.getAdapter().getView(3, clipboardRow, list);
        assertFalse(box.isChecked());
        // Reusing the view for row 0 does not undo the uncheck. Repair all then leaves the
        // clipboard text in place, because its row is still unchecked.
        list.getAdapter().getView(0, clipboardRow, list);
        Host.click(details, "Repair all");
        assertEquals("a password", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void anEmptyClipboardEndsSecure() throws Exception {
        scan();
        // With nothing on the clipboard, no details screen is started for a result.
        assertEquals(null, shadowOf(scanner).getNextStartedActivityForResult());
        assertEquals("Secure", scanner.statusText.getText().toString());
        assertEquals("No threats found", scanner.scanInfoText.getText().toString());
    }
}
