/*
 * Runs the home screen. A ring shows the percentage of memory in use, read on create and then
 * every three seconds while the screen is resumed. boost kills other apps' background processes on
 * a worker thread and hands back to the main thread through handler, which is bound to the main
 * looper because onCreate creates it there. Feature buttons open other screens by view id. The
 * banner and interstitial ads are set up only when AdPolicy does not report the user ad free.
 */
package com.seltevex.cleanboost.activity;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.utility.AppUtil;
import com.todddavies.components.progressbar.ProgressWheel;

import java.util.Timer;

public class HomeActivity extends ActionBarAppActivity {
    Handler handler;
    ProgressWheel memoryView;
    int memoryPercentBefore;
    int memoryPercentAfter;
    Button boostButton;
    boolean interstitialShown = false;
    InterstitialAd interstitialAd;
    Dialog accessibilityDialog;
    private Timer refreshTimer;

    // Shows the share of the phone's memory in use
    final void updateMemoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(info);
        // Used memory is multiplied by 100 in long before dividing by the total. For 4 GB total
        // and 1 GB free this gives 75, and a zero total gives 0 instead of a division by zero.
        memoryPercentAfter = info.totalMem > 0 ? (int) ((info.totalMem - info.availMem) * 100 / info.totalMem) : 0;
        // Scales the percentage to the wheel's 0–360 range, so 75 becomes 270.
        memoryView.setProgress(memoryPercentAfter * 360 / 100);
        memoryView.setText(memoryPercentAfter + "%");
    }

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void boost(View view) {
        // Keeps the last shown reading as the before value; memoryPercentAfter changes only when
        // updateMemoryInfo runs again.
        memoryPercentBefore = memoryPercentAfter;
        boostButton.setEnabled(false);
        // The kill runs off the main thread, and HomeMemoryBoostRunnable is posted through handler
        // so it runs on the main thread.
        new Thread(() -> {
            AppUtil.killBackgroundApps();
            handler.post(new HomeMemoryBoostRunnable(this));
        }).start();
    }

    public void openFeature(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.btn_phone_boost:
                screen = PhoneBoostActivity.class;
                break;
            case R.id.btn_junk_clean:
                screen = JunkCleanActivity.class;
                break;
            case R.id.btn_memory_clear:
                screen = MemoryClearActivity.class;
                break;
            case R.id.btn_cache:
                screen = CacheActivity.class;
                break;
            case R.id.btn_battery:
                screen = BatteryActivity.class;
                break;
            // Any id not listed above opens ScannerActivity.
            default:
                screen = ScannerActivity.class;
        }
        startActivity(new Intent(this, screen));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before isAdFree below, which only reads the flag this loads.
        AdPolicy.init(this);
        handler = new Handler();
        memoryView = (ProgressWheel) findViewById(R.id.radial_view);
        boostButton = (Button) findViewById(R.id.btn_boost);
        updateMemoryInfo();
        AdView adView = (AdView) findViewById(R.id.adView);
        if (AdPolicy.isAdFree()) {
            adView.setVisibility(View.GONE);
        } else {
            // interstitialAd stays null when the user is ad free, so loadInterstitialAd is called
            // only in this branch.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            interstitialAd.setAdListener(new HomeAdListener(this));
            loadInterstitialAd();
            adView.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Creates a new Timer each time, because the one cancelled in onPause cannot schedule
        // again.
        refreshTimer = new Timer();
        // First run after 3 s, then every 3 s, on the timer's own thread.
        refreshTimer.schedule(new HomeRefreshTask(this), 3000, 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        refreshTimer.cancel();
    }

    // Asks to turn accessibility on before leaving, while it is off
    @Override
    public void onBackPressed() {
        if (AppUtil.isAccessibilityEnabled(this)) {
            super.onBackPressed();
            return;
        }
        // Each back press while accessibility is off builds and shows a new dialog.
        accessibilityDialog = new Dialog(this);
        accessibilityDialog.setContentView(R.layout.accessibility_dialog);
        accessibilityDialog.findViewById(R.id.btn_enable).setOnClickListener(new HomeDialogConfirmListener(this));
        accessibilityDialog.findViewById(R.id.btn_not_now).setOnClickListener(new HomeDialogExitListener(this));
        accessibilityDialog.show();
    }
}
