/*
 * Scans every installed package for its storage size and shows the device's free ROM in a progress
 * wheel, with a cancel dialog and ads. scanPackageSizes runs off the UI through a thread started
 * in onCreate. For each package it asks the PackageManager for size stats through reflection,
 * passing a new observer each time, and it sends UI changes back through mainHandler runnables.
 * The shared flags cancelled, scanning and junkFound, together with scannedSize and lastPackage,
 * are package-private so the helper runnables, listeners and observer in this package can
 * coordinate the scan. onPause resets the flags and interrupts scanThread when one is set.
 */
package com.seltevex.cleanboost.activity;

import android.app.Dialog;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.utility.AppUtil;
import com.seltevex.cleanboost.utility.FloatUtil;
import com.seltevex.cleanboost.utility.SizeFormatter;
import com.todddavies.components.progressbar.ProgressWheel;

import java.util.List;

public class CacheActivity extends ActionBarAppActivity {
    private AdView adView;
    private Button cancelButton;
    private ImageButton cleanButton;
    Dialog cancelDialog;
    private Button okButton;
    boolean adToggle = false;
    private InterstitialAd interstitialAd;
    private List packages;
    Handler mainHandler = null;
    /**
     * Reset to 0 at the start of every scan.
     */
    long scannedSize = 0;
    /**
     * Set to the name of the last entry in the installed-package list before the loop issues any
     * request.
     */
    String lastPackage = "";
    boolean junkFound = false;
    /**
     * Checked once before each package request. When it is set, the loop posts cancelledRunnable
     * and stops. onPause clears it.
     */
    boolean cancelled = false;
    boolean scanning = false;
    /**
     * onPause interrupts and clears this thread when it is non-null.
     */
    Thread scanThread = null;
    ProgressWheel progressWheel;
    private TextView romInfoView;

    TextView statusView;
    Runnable initRunnable = new CacheScanRunnable(this);
    private View.OnClickListener cleanClickListener = new CacheActionListener(this);
    Runnable scanRunnable = new CacheRefreshRunnable(this);
    Runnable scanEndRunnable = new CacheStateRunnable(this);
    Runnable cancelledRunnable = new CacheResetRunnable(this);
    Handler uiHandler;



    final void initUiHandler() {
        this.uiHandler = new CacheHandler(this);
    }



    /**
     * This works like the battery screen: the ad is attempted on every other call, a call made
     * while no ad is loaded still uses up its turn, and the flag never changes when the app is
     * ad-free.
     */
    final void showInterstitialAd() {
        if (!AdPolicy.isAdFree()) {
            if (this.adToggle) {
                this.adToggle = false;
            } else {
                if (this.interstitialAd.isLoaded()) {
                    this.interstitialAd.show();
                }
                this.adToggle = true;
            }
        }
    }

    /**
     * Example: if FloatUtil turns free and total into 8 and 32, then 8*100/32 = 25, so the wheel
     * gets 25*361/100 = 90 with the text "25%". The 100L keeps the multiplication in long
     * arithmetic. A divider of 0 throws ArithmeticException, which the catch swallows and leaves
     * the views unchanged.
     */
    final void updateStorageInfo() {
        try {
            int freeProgress;
            float freeMem = SizeFormatter.getFreeRom();
            float romTotalMem = SizeFormatter.getTotalRom();
            int divider = FloatUtil.toInt(romTotalMem);
            int totalFreeProgress = (int) ((FloatUtil.toInt(freeMem) * 100L) / divider);
            // Values above 100 are clamped so the wheel never goes past full.
            if (totalFreeProgress > 100) {
                freeProgress = 100;
            } else {
                freeProgress = totalFreeProgress;
            }
            String totalFreeMemStr = SizeFormatter.format(freeMem, true);
            String totalMemStr = SizeFormatter.format(romTotalMem, true);
            this.romInfoView.setText(getString(R.string.home_activity_free) + ": " + totalFreeMemStr + " / " + totalMemStr);
            this.progressWheel.setProgress((freeProgress * 361) / 100);
            this.progressWheel.setText(freeProgress + "%");
        } catch (Exception ex) {
        }
    }

    /**
     * Unlike the battery screen, this also hides the banner at once when ads are disabled.
     * onResume then only handles the ad-free case.
     */
    final void setupAds() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        this.interstitialAd.setAdListener(new CacheAdListener(this));
        loadInterstitialAd();
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
        if (!AppUtil.isAdsEnabled(this)) {
            this.adView.setVisibility(View.GONE);
        }
    }

    final void loadInterstitialAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Any exception thrown while creating or starting the thread is swallowed, so no scan starts.
     */
    public void startScanThread() {
        try {
            new Thread(new CachePostRunnable(this)).start();
        } catch (Exception e1) {
        }
    }


    /**
     * Each getPackageSizeInfo call returns right away, and the sizes arrive later through the
     * observer passed with it. This loop therefore only sends out requests and does not add up
     * results. All UI changes go through mainHandler.
     */
    public void scanPackageSizes() {
        this.scannedSize = 0;
        this.junkFound = false;
        PackageManager pm = getApplicationContext().getPackageManager();
        this.packages = pm.getInstalledPackages(PackageManager.GET_META_DATA);
        this.lastPackage = ((PackageInfo) this.packages.get(this.packages.size() - 1)).packageName;
        int i = 0;
        while (i < this.packages.size()) {
            PackageInfo pi;
            try {
                // The cancel flag is read before each package, so a cancel takes effect at the
                // next package request.
                if (this.cancelled) {
                    this.mainHandler.post(this.cancelledRunnable);
                    return;
                }
                pi = (PackageInfo) this.packages.get(i);
            } catch (Exception e) {
                this.mainHandler.post(this.scanEndRunnable);
                return;
            }
            try {
                // The method is looked up by name with reflection because getPackageSizeInfo is
                // not part of the public PackageManager API. If the lookup or the call fails, for
                // example because the method is missing, the whole scan ends.
                pm.getClass().getMethod("getPackageSizeInfo", new Class[]{String.class, IPackageStatsObserver.class}).invoke(pm, new Object[]{pi.packageName, new CacheStatsObserver(this)});
            } catch (Exception e) {
                this.mainHandler.post(this.scanEndRunnable);
                return;
            }
            i++;
        }
    }

    /**
     * Reuses the rate-us dialog layout, relabelled so OK means continue and Cancel means stop.
     * Because the dialog is cancelable, pressing back closes it without running either listener.
     */
    public void showCancelScanDialog() {
        this.cancelDialog = new Dialog(this, R.style.FullHeightDialog);
        this.cancelDialog.setContentView(R.layout.ui_rateus);
        this.cancelDialog.setCancelable(true);
        ((TextView) this.cancelDialog.findViewById(R.id.lbl_rateus_title)).setText(getString(R.string.scanner_cancel_scanning_title));
        ((TextView) this.cancelDialog.findViewById(R.id.alert_txtdialog_t2)).setText(getString(R.string.scanner_cancel_scanning_message));
        this.okButton = (Button) this.cancelDialog.findViewById(R.id.btn_alertrate_ok);
        this.okButton.setText(getString(R.string.alert_dialog_box_message_continue));
        this.cancelButton = (Button) this.cancelDialog.findViewById(R.id.btn_alertrate_cancel);
        this.cancelButton.setText(getString(R.string.alert_dialog_box_message_stop));
        this.okButton.setOnClickListener(new CacheDismissListener(this));
        this.cancelButton.setOnClickListener(new CacheCancelListener(this));
        this.cancelDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cache);
        // finish() does not return early, so setup and the scan thread still start.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
        AdPolicy.init(this);
        this.junkFound = false;
        this.mainHandler = new Handler();
        this.progressWheel = (ProgressWheel) findViewById(R.id.radial_view);
        this.romInfoView = (TextView) findViewById(R.id.tvRomInfo);
        this.statusView = (TextView) findViewById(R.id.tvStatus);
        this.cleanButton = (ImageButton) findViewById(R.id.btn_clean);
        this.cleanButton.setOnClickListener(this.cleanClickListener);
        startScanThread();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming the menu key stops the default options menu from opening.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // cancelledRunnable is posted before the flags are cleared, so it runs later on the main
        // thread, after cancelled is already false again.
        if (this.cancelled) {
            this.mainHandler.post(this.cancelledRunnable);
        }
        this.cancelled = false;
        this.scanning = false;
        try {
            if (this.scanThread != null) {
                this.scanThread.interrupt();
                this.scanThread = null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This only hides the banner. Nothing here makes it visible again.
        if (AdPolicy.isAdFree()) {
            findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }
}
