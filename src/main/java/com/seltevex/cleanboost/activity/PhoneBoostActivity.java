/*
 * Lists running apps with their memory sizes and lets the user kill the checked ones. onCreate
 * binds the views, creates an interstitial when ads are enabled, loads the app list and calls
 * updateBoostState. That method either shows an already-boosted layout or fills the list, the
 * freeable total and the boost button. Tapping the boost button kills the checked packages and
 * then runs BoostTask, asks for overlay permission or shows an accessibility dialog, depending on
 * the Android version, the overlay permission and the accessibility state.
 */
package com.seltevex.cleanboost.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.adapter.AppListAdapter;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.model.AppInfo;
import com.seltevex.cleanboost.utility.AppUtil;
import com.seltevex.cleanboost.utility.PrivacyPrefs;

import java.util.ArrayList;
import java.util.List;

public class PhoneBoostActivity extends ActionBarAppActivity implements
		View.OnClickListener {

	/**
	 * PhoneBoostServiceConnection sets this to true on connect and to false on disconnect.
	 */
	boolean serviceBound = false;
	private AdView bannerAd;
	TextView boostLabel;
	RecyclerView appList;
	AppListAdapter appAdapter;
	TextView runningAppCountText, freeableText, unitText, memoryBoostText;

	/**
	 * Total bytes the boost would free. updateBoostState sets it to the sum of the app sizes, and
	 * updateBoostLabel shows it and hides the boost button while it is zero.
	 */
	int boostBytes;

	View boostFrame;
	private boolean adDisplayed;
	/**
	 * PhoneBoostAdListener sets this when the interstitial fails to load.
	 */
	protected boolean adLoadFailed;
	/**
	 * Created in onCreate only when AppUtil.isAdsEnabled is true, otherwise it stays null;
	 * showInterstitial and updateBoostState both check for null.
	 */
	protected InterstitialAd interstitialAd;
	private ServiceConnection serviceConnection = new PhoneBoostServiceConnection(
			this);

	/**
	 * Filled from AppUtil.getAppList in onCreate and must be set before updateBoostState, which
	 * iterates over it.
	 */
	public List<AppInfo> apps;

	/**
	 * Call this only after interstitialAd has been created, since it is used without a null check.
	 */
	private void loadInterstitial() {
		
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		
	}

	private void updateBoostState() {
		long lastTime = PrivacyPrefs.getBoostTime();

		// Milliseconds since the last recorded boost. For example, a boost 40 seconds ago gives
		// 40000, which is below 100000, so the boosted layout shows.
		long diffTime = System.currentTimeMillis() - lastTime;
		
		View layoutBoosted = findViewById(R.id.layout_boosted);
		View layoutAppList = findViewById(R.id.layout_boost);
		// Show the "already boosted" layout if the last boost was less than 100 seconds ago
		if (diffTime < 100 * 1000) {
			layoutAppList.setVisibility(View.GONE);
			layoutBoosted.setVisibility(View.VISIBLE);
		} else {
			layoutAppList.setVisibility(View.VISIBLE);
			layoutBoosted.setVisibility(View.GONE);

		 
			// Adds up every app's size, cast to int, and checks each app so that all of them start
			// selected. For example, sizes of 30 MB and 12 MB give 42 MB.
			int totalBoost = 0;

			for (AppInfo app : apps) {
				int size = (int) app.getSize();

				totalBoost += size;

				app.setChecked(true);
			}

			String memoryText = Formatter.formatShortFileSize(this, totalBoost);
			// Takes the last two characters as the unit and the rest as the number. For example,
			// "42 MB" gives "MB" and "42 ".
			String memUnit = memoryText.substring(memoryText.length() - 2);
			String memNum = memoryText.substring(0, memoryText.length() - 2);

			unitText.setText(memUnit);
			memoryBoostText.setText(memNum);

			runningAppCountText.setText(apps.size() + " "
					+ getResources().getString(R.string.apps_running));

			appList.setLayoutManager(new LinearLayoutManager(this));
			appList.setHasFixedSize(true);

			appAdapter = new AppListAdapter(this, apps);
			appList.setAdapter(appAdapter);

			// Set before updateBoostLabel runs, because that method reads it.
			boostBytes = totalBoost;

			updateBoostLabel();

			appAdapter.setListener(new AppCheckListener(this));
			boostFrame.setOnClickListener(this);

			appList.setItemAnimator(new a.a.a.a.m());
			appList.getItemAnimator().a(300);

			// With this listener, closing the interstitial finishes the activity. The step is
			// skipped when ads are disabled and no interstitial exists.
			if (interstitialAd != null)
				interstitialAd.setAdListener(new PhoneBoostAdListener(this));

			// The banner is requested only on this branch, so the already-boosted layout does not
			// load one here.
			loadBanner();
		}
	}

	/**
	 * Writes the boost label followed by the formatted size in both cases; only the visibility of
	 * the boost button depends on whether boostBytes is zero.
	 */
	final void updateBoostLabel() {
		if (boostBytes != 0) {
			boostLabel.setText(getResources().getString(R.string.boost) + " "
					+ Formatter.formatShortFileSize(this, boostBytes));
			boostFrame.setVisibility(View.VISIBLE);
		} else {
			boostLabel.setText(getResources().getString(R.string.boost) + " "
					+ Formatter.formatShortFileSize(this, boostBytes));
			boostFrame.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_phone_boost);

		boostLabel = (TextView) findViewById(R.id.tv_boost);
		runningAppCountText = (TextView) findViewById(R.id.tv_count_running_app);

		freeableText = (TextView) findViewById(R.id.tv_freeable);
		unitText = (TextView) findViewById(R.id.tv_mb);
		memoryBoostText = (TextView) findViewById(R.id.tv_memory_boost);

		boostFrame = findViewById(R.id.framelayout_boost);

		appList = (RecyclerView) findViewById(R.id.rv_application);

		adDisplayed = false;
		if (AppUtil.isAdsEnabled(this)) {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

			loadInterstitial();

		}
		
		apps = AppUtil.getAppList(this);
		updateBoostState();
	}

	/**
	 * Shows the interstitial only when it exists, is loaded and adDisplayed is false.
	 */
	public void showInterstitial() {
		if (interstitialAd != null && !adDisplayed && interstitialAd.isLoaded()) {
			interstitialAd.show();

		}
	}

	public void goBack(View v) {
		finish();
	}

	
	@Override
	public void onClick(View view) {

		if (view.getId() == R.id.framelayout_boost) {

			// Kills the process of each checked app and collects those apps; the list is passed to
			// the not-now listener of the dialog.
			List<AppInfo> checkedAppList = new ArrayList<AppInfo>();
			for (AppInfo app : apps) {
				if (app.isChecked()) {
					AppUtil.killProcess(this, app.getPackageName());

					checkedAppList.add(app);
				}
			}

			// Below API 18 BoostTask runs at once. From API 23 on, a missing overlay permission
			// sends the user to that settings page and nothing else happens. Otherwise the
			// accessibility state chooses between BoostTask and the dialog.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)){
					startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
					                                       Uri.parse("package:" + getPackageName())));
				}
				else {
					if (AppUtil.isAccessibilityEnabled(this)) {
						new BoostTask(this).execute(apps.size());
					} else {

						final Dialog dialog = new android.support.design.widget.l(
								this);
						dialog.setContentView(R.layout.accessibility_dialog);

						TextView description = (TextView) dialog
								.findViewById(R.id.tv_decription);
						TextView noButton = (TextView) dialog
								.findViewById(R.id.btn_not_now);
						TextView yesButton = (TextView) dialog
								.findViewById(R.id.btn_enable);

						// Both listeners receive the dialog, and the not-now listener also
						// receives the apps killed above.
						yesButton.setOnClickListener(new AccessibilityEnableListener(this, dialog)); 
						noButton.setOnClickListener(new DialogDismissListener(this, dialog,
								checkedAppList));

						dialog.show();
					}
				}
			} else {

				new BoostTask(this).execute(apps.size());
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStop() {
		super.onStop();
	}


	/**
	 * Shows and loads the banner when ads are enabled; otherwise it hides the banner but still
	 * issues a load request. A layout without adView is skipped in both cases.
	 */
	protected void loadBanner() {

		bannerAd =  (AdView) findViewById(R.id.adView);
		if (AppUtil.isAdsEnabled(this)) {
		
			if (bannerAd != null) {
				bannerAd.setVisibility(View.VISIBLE);
				bannerAd.loadAd(new AdRequest.Builder().build());
			}
		} else if (bannerAd != null) {
			bannerAd.setVisibility(View.GONE);
			bannerAd.loadAd(new AdRequest.Builder().build());
		}

	}
}
