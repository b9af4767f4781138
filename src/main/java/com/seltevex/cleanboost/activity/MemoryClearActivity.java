/*
 * Lists running apps with their memory and frees the checked ones. The apps list is shared with
 * MemoryClearAdapter, so each change to it is followed by notifyDataSetChanged and
 * updateSelection, which refreshes the selected total and the clean button. Found apps arrive
 * through onScanCompleted from CoreService, which onCreate binds and onDestroy unbinds. clean
 * calls coreService, so coreService must be set before clean runs.
 */
package com.seltevex.cleanboost.activity;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.adapter.MemoryClearAdapter;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.model.AppItem;
import com.seltevex.cleanboost.service.CoreService;
import com.seltevex.cleanboost.utility.AppUtil;
import com.seltevex.cleanboost.utility.MemoryUtil;

import java.util.ArrayList;
import java.util.List;

public class MemoryClearActivity extends ActionBarAppActivity implements CoreService.OnProcessActionListener {
    CoreService coreService;
    private final ServiceConnection serviceConnection = new MemoryClearServiceConnection(this);
    private final List<AppItem> apps = new ArrayList<AppItem>();
    private MemoryClearAdapter adapter;
    private TextView selectedText;
    private Button cleanButton;
    private InterstitialAd interstitialAd;

    final void loadInterstitialAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Collects the checked apps in list order into a new list, so clean can still read them after
     * they leave apps.
     */
    private List<AppItem> checkedApps() {
        List<AppItem> checked = new ArrayList<AppItem>();
        for (AppItem app : apps) {
            if (app.checked) {
                checked.add(app);
            }
        }
        return checked;
    }

    private static String memoryOf(List<AppItem> apps) {
        // The sum is in bytes and is formatted in KB units: 1,572,864 bytes gives 1536 KB, which
        // prints as 1.5 MB, and an empty list prints 0 KB.
        long memory = 0;
        for (AppItem app : apps) {
            memory += app.memory;
        }
        return MemoryUtil.formatMemory(memory);
    }

    // Shows the memory of the checked apps
    public void updateSelection() {
        List<AppItem> checked = checkedApps();
        selectedText.setText(getString(R.string.memory_clear_selected) + memoryOf(checked));
        // Clean is possible only with at least one app checked.
        cleanButton.setEnabled(!checked.isEmpty());
    }

    @Override
    public void onScanCompleted(List<AppItem> found) {
        // Appends the found apps; each starts checked because AppItem.checked defaults to true.
        apps.addAll(found);
        adapter.notifyDataSetChanged();
        updateSelection();
    }

    public void clean(View view) {
        // Taken before removal, so the toast below reports the memory of the apps just killed.
        List<AppItem> checked = checkedApps();
        coreService.killBackgroundProcesses(checked);
        // AppItem has no equals, so this removes these same objects by identity.
        apps.removeAll(checked);
        adapter.notifyDataSetChanged();
        updateSelection();
        Toast.makeText(this, getString(R.string.memory_clear_freed) + memoryOf(checked), Toast.LENGTH_LONG).show();
        // interstitialAd is null when the user is ad free, and an ad that has not loaded is not
        // shown.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_clean);
        AdPolicy.init(this);
        selectedText = (TextView) findViewById(R.id.tv_selected_memory);
        cleanButton = (Button) findViewById(R.id.btn_clean);
        adapter = new MemoryClearAdapter(this, apps);
        ((ListView) findViewById(R.id.lv_memory)).setAdapter(adapter);
        // With the list still empty, this shows 0 KB and disables clean.
        updateSelection();
        bindService(new Intent(this, CoreService.class), serviceConnection, BIND_AUTO_CREATE);
        AdView adView = (AdView) findViewById(R.id.adView);
        if (!AdPolicy.isAdFree()) {
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
            interstitialAd.setAdListener(new MemoryClearAdListener(this));
            loadInterstitialAd();
            adView.loadAd(new AdRequest.Builder().build());
        }
        // The banner is hidden when the user is ad free or offline; loading above depends on the
        // ad-free flag only.
        if (!AppUtil.isAdsEnabled(this)) {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with bindService in onCreate.
        unbindService(serviceConnection);
    }
}
