/*
 * Lists app caches that CleanerService finds and lets the user clean them. onCreate binds the
 * service, and its results come back through the two OnActionListener callbacks. onScanCompleted
 * fills the shared items list and onCleanCompleted empties it, and both then refresh the adapter
 * and recompute the total shown. The clean button stays disabled until a scan yields items. For
 * users who are not ad free, an interstitial is loaded in onCreate and shown after a clean.
 */
package com.seltevex.cleanboost.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.adapter.RubbishAdapter;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.model.RubbishItem;
import com.seltevex.cleanboost.service.CleanerService;
import com.seltevex.cleanboost.utility.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class JunkCleanActivity extends ActionBarAppActivity implements CleanerService.OnActionListener {
    CleanerService cleanerService;
    /**
     * Becomes true in onScanCompleted and is never reset in this class.
     */
    boolean scanCompleted = false;
    private final ServiceConnection serviceConnection = new JunkCleanServiceConnection(this);
    /**
     * Backing list shared with RubbishAdapter, so each change here must be followed by
     * notifyDataSetChanged.
     */
    private final List<RubbishItem> items = new ArrayList<RubbishItem>();
    private RubbishAdapter adapter;
    private TextView junkSizeText;
    private Button cleanButton;
    private InterstitialAd interstitialAd;

    /**
     * Assumes interstitialAd is non-null, which holds only when onCreate saw the user as not ad
     * free.
     */
    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Sums the byte sizes of all listed caches: for example 1048576 plus 524288 shows as about 1.5
     * MB. An empty list shows zero and disables the button.
     */
    private void showJunkSize() {
        long total = 0;
        for (RubbishItem item : items) {
            total += item.getSize();
        }
        junkSizeText.setText(getString(R.string.junk_clean_junk_found) + Formatter.formatShortFileSize(this, total));
        cleanButton.setEnabled(!items.isEmpty());
    }

    @Override
    public void onScanCompleted(List<RubbishItem> found) {
        scanCompleted = true;
        // Appends rather than replaces, so a second scan callback adds to the entries already
        // listed.
        items.addAll(found);
        adapter.notifyDataSetChanged();
        showJunkSize();
    }

    public void clean(View view) {
        // Needs the service to be connected first, because nothing in this class assigns
        // cleanerService.
        cleanerService.cleanCache();
    }

    @Override
    public void onCleanCompleted(long cacheSize) {
        Toast.makeText(this, getString(R.string.junk_clean_cleaned) + Formatter.formatShortFileSize(this, cacheSize),
                Toast.LENGTH_LONG).show();
        // Empties the whole list, which makes showJunkSize show zero and disable the clean button.
        items.clear();
        adapter.notifyDataSetChanged();
        showJunkSize();
        // The null check covers ad-free users, for whom no interstitial is ever created.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_junk_clean);
        AdPolicy.init(this);
        junkSizeText = (TextView) findViewById(R.id.tv_junk_size);
        cleanButton = (Button) findViewById(R.id.btn_clean);
        // Disabled until a scan reports at least one item.
        cleanButton.setEnabled(false);
        ListView listView = (ListView) findViewById(R.id.lv_rubbish);
        adapter = new RubbishAdapter(this, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(adapter);
        // BIND_AUTO_CREATE starts the service if it is not already running. The binding is
        // released in onDestroy.
        bindService(new Intent(this, CleanerService.class), serviceConnection, BIND_AUTO_CREATE);
        AdView adView = (AdView) findViewById(R.id.adView);
        if (!AdPolicy.isAdFree()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            interstitialAd.setAdListener(new JunkCleanAdListener(this));
            loadInterstitialAd();
            adView.loadAd(new AdRequest.Builder().build());
        }
        // Banner visibility depends on a separate switch, AppUtil.isAdsEnabled, checked
        // independently of the ad-free flag.
        if (!AppUtil.isAdsEnabled(this)) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call in onCreate.
        unbindService(serviceConnection);
    }
}
