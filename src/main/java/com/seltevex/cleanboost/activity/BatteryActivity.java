/*
 * Drives a battery screen that fills text and progress views, runs an optimize button and shows
 * banner and interstitial ads. Most state is package-private, so the helper runnables, listeners,
 * handler and broadcast receiver, each built with a reference to this activity, can read and
 * change it. onCreate binds the views and starts a background thread. onResume registers the
 * receiver for battery-change broadcasts and sets the banner's visibility. onPause unregisters the
 * receiver, so battery updates arrive only while the screen is in the foreground.
 */
package com.seltevex.cleanboost.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fteambk.waveloadingview.WaveLoadingView;
import com.github.lzyzsd.circleprogress.DonutProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.utility.AppUtil;

public class BatteryActivity extends ActionBarAppActivity {
    private AdView adView;
    private Button boostButton;
    /**
     * These views and values are package-private so the helper classes in this package that
     * receive this activity can reach them.
     */
    DonutProgress donutProgress;
    WaveLoadingView waveView;
    int batteryLevel;
    private InterstitialAd interstitialAd;
    TextView voltageText;
    TextView temperatureText;
    TextView technologyText;
    TextView healthText;
    /**
     * Records whether the last showInterstitialAd call used its turn, so interstitials are
     * attempted only on every other call.
     */
    boolean adToggle = false;
    boolean optimizing = false;
    Handler mainHandler;
    Handler statusHandler;
    /**
     * These helpers are created during field initialization, before onCreate, so their
     * constructors run before any view field is set.
     */
    Runnable updateRunnable = new BatteryRefreshRunnable(this);
    private View.OnClickListener boostClickListener = new BatteryOptimizeListener(this);
    Runnable stopRunnable = new BatteryOptimizeRunnable(this);
    private BroadcastReceiver batteryReceiver = new BatteryReceiver(this);

    /**
     * Any value not listed below, such as BATTERY_HEALTH_COLD, falls through and keeps the default
     * "Unknown".
     */
    String healthName(int health) {

        String healthName = "Unknown";
        switch (health) {
            case BatteryManager.BATTERY_HEALTH_DEAD:
                healthName = "Dead";
                break;
            case BatteryManager.BATTERY_HEALTH_GOOD:
                healthName = "Good";
                break;
            case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                healthName = "Over Heat";
                break;
            case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                healthName = "Over Voltage";
                break;
            case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                healthName = "Unknown";
                break;
            case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                healthName = "Failure";
                break;
        }
        return healthName;

    }

    void setBoostEnabled(boolean active) {
        this.boostButton.setEnabled(active);
    }

    /**
     * statusHandler stays null until this method runs.
     */
    final void initStatusHandler() {
        this.statusHandler = new BatteryProgressHandler(this);
    }

    /**
     * Trace with adToggle false: the first call shows the ad if it is loaded and sets the flag to
     * true, and the second call only clears the flag. The flag flips even when no ad is loaded, so
     * that turn is lost. When the app is ad-free the flag never changes.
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
     * This must run before showInterstitialAd or loadInterstitialAd, because both dereference
     * interstitialAd, which is null until it is created here.
     */
    final void setupAds() {
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        this.interstitialAd.setAdListener(new BatteryAdListener(this));
        loadInterstitialAd();
        this.adView = (AdView) findViewById(R.id.adView);
        this.adView.loadAd(new AdRequest.Builder().build());
    }

    final void loadInterstitialAd() {
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Any exception thrown while creating or starting the thread is swallowed, and the screen
     * stays as it is.
     */
    public void startBackgroundWork() {
        try {
            new Thread(new BatteryPostRunnable(this)).start();
        } catch (Exception e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery);
        // finish() does not return early, so the rest of the setup still runs for an activity that
        // is closing.
        if (getIntent().getBooleanExtra("EXIT", false)) {
            finish();
        }
        AdPolicy.init(this);
        // A Handler built with no arguments binds to the looper of the calling thread, which is
        // the main thread here, so work posted to it can touch views.
        this.mainHandler = new Handler();
        this.voltageText = (TextView) findViewById(R.id.layout_first_1_t2);
        this.temperatureText = (TextView) findViewById(R.id.layout_first_2_t2);
        this.healthText = (TextView) findViewById(R.id.layout_second_1_t2);
        this.technologyText = (TextView) findViewById(R.id.layout_second_2_t2);
        this.donutProgress = (DonutProgress) findViewById(R.id.radial_view);
        this.waveView = (WaveLoadingView) findViewById(R.id.waveViewBatter);
        this.boostButton = (Button) findViewById(R.id.btn_battery_boost);
        this.boostButton.setOnClickListener(this.boostClickListener);
        startBackgroundWork();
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
        // Unregistering a receiver that is not registered throws IllegalArgumentException, and the
        // catch absorbs that case.
        try {
            if (this.batteryReceiver != null) {
                unregisterReceiver(this.batteryReceiver);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state as soon as it is registered. This call is paired with the unregister in onPause.
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The banner is visible only when the app is not ad-free and AppUtil reports ads as
        // enabled. Otherwise it is removed from the layout.
        if (!AdPolicy.isAdFree() && AppUtil.isAdsEnabled(this)) {
            findViewById(R.id.adView).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.adView).setVisibility(View.GONE);
        }
    }
}
