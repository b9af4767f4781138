/*
 * Shows a results list with fixed entries for virus, malware, spyware and clipboard, of which only
 * the clipboard entry starts with a count of 1. onCreate registers DetailsDataReceiver for
 * BroadcastActions.action, sends that broadcast itself and runs DetailsPostRunnable on a new
 * thread. onStop unregisters the receiver. RepairAll clears the clipboard and returns a SECURE
 * result when the clipboard entry is checked, and then finishes.
 */
package com.seltevex.cleanboost.activity;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.adapter.CacheEntry;
import com.seltevex.cleanboost.adapter.ScanResultAdapter;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.utility.AppUtil;
import com.seltevex.cleanboost.utility.BroadcastActions;

import java.util.ArrayList;

public class ScannerDetails extends ActionBarAppActivity {
	ListView listView;

	private AdView bannerAd;

	private BroadcastReceiver receiver = null;
	/**
	 * The order of the entries matters, because RepairAll reads index 3 as the clipboard entry.
	 */
	ArrayList items = null;
	ScanResultAdapter listAdapter = null;
	CacheEntry threatItem = null;
	Handler handler = null;

	/**
	 * Receives this activity when the field is initialised, before onCreate runs.
	 */
	Runnable refreshTask = new DetailsCheckRunnable(this); 

	final void checkAllItems() {
		// Checks every row from 0 to getCount minus 1; an empty list leaves the loop without doing
		// anything.
		int total = listView.getCount();
		
		for(int i=0; i<total; ++i) {
			listView.setItemChecked(i, true);
		}
	}

	// Overwrites the clipboard contents
	private void clearClipboardText() {
		// Before API 11 it always writes a fixed string. Later versions replace the primary clip
		// with an empty plain-text clip, but only when a primary clip exists.
		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			((ClipboardManager)getSystemService(CLIPBOARD_SERVICE)).setText("HI");
		} else {
			android.content.ClipboardManager clipboard =
					(android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

			if(clipboard.hasPrimaryClip()) {
				ClipData clip = ClipData.newPlainText("Clip","");

				clipboard.setPrimaryClip(clip);
			}
		}
	}

	/**
	 * Always loads the banner and hides it afterwards only when ads are disabled.
	 */
	final void loadBanner() {
		bannerAd = (AdView) findViewById(R.id.adView);

		bannerAd.loadAd(new AdRequest.Builder().build());

		if (!AppUtil.isAdsEnabled(this)) {
			bannerAd.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner_details);
		Intent iin = getIntent();
		if (iin.getBooleanExtra("EXIT", false)) {
			finish();
		}

		AdPolicy.init(this);

		handler = new Handler();

		listView = (ListView) findViewById(R.id.listView1);
		CacheEntry entryVirus = new CacheEntry(
				getString(R.string.scannerdetails_activity_virus), 0);

		CacheEntry entrySpyware = new CacheEntry(
				getString(R.string.scannerdetails_activity_spyware), 0);

		CacheEntry entryMalware = new CacheEntry(
				getString(R.string.scannerdetails_activity_malware), 0);

		CacheEntry entryClipboard = new CacheEntry(
				getString(R.string.scannerdetails_activity_clipboard), 1);

		items = new ArrayList();

		items.add(entryVirus);
		items.add(entryMalware);
		items.add(entrySpyware);

		items.add(entryClipboard);

		listAdapter = new ScanResultAdapter(this, items);
		IntentFilter filter = new IntentFilter(BroadcastActions.action);
		
		receiver = new DetailsDataReceiver(this);
		// The receiver is registered before the broadcast goes out, so this activity's own
		// receiver can pick that broadcast up.
		registerReceiver(receiver, filter);
		
		Intent myIntent = new Intent(BroadcastActions.action);
		sendBroadcast(myIntent);
		startScanThread();
		
	}

	public void RepairAll(View v) {
		// Only a checked clipboard entry clears the clipboard and sets a result with the extra
		// SECURE; the activity finishes in either case.
		if (((CacheEntry) items.get(3)).isChecked()) {
			clearClipboardText();
			Intent i = new Intent();
			i.putExtra("SECURE", "SECURE");
			setResult(99991, i);
		}
		finish();
	}

	/**
	 * Runs DetailsPostRunnable on a new background thread and ignores any failure to start it.
	 */
	public void startScanThread() {
		try {
			new Thread(new DetailsPostRunnable(this)).start();
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Consumes the release of the menu key; other keys get the default handling.
		if (keyCode != KeyEvent.KEYCODE_MENU)
			return super.onKeyUp(keyCode, event);
		else
			return true;
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (AdPolicy.isAdFree()) {
		
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Unregistering can throw if the receiver is not registered, so errors are ignored and the
		// field is cleared in every case.
		try {
			unregisterReceiver(receiver);
		} catch (Exception ex) {
		}
		receiver = null;
	}
}
