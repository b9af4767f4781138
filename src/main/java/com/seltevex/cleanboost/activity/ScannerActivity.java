/*
 * Runs the scan screen. onCreate binds the views, creates a Handler and starts a scan on a new
 * thread through startScan, and the scan button is wired to ScanToggleListener. Fields such as
 * scanActive, paused, threatFound, issuesFound and scanThread are shared with the helper runnables
 * and listeners, each of which receives this activity. onPause clears scanActive and interrupts
 * scanThread. A result for request code 99991 that carries the extra SECURE switches the screen to
 * the no-threat state.
 */
package com.seltevex.cleanboost.activity;

import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TextView.BufferType;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.ads.AdPolicy;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.utility.AppUtil;
import com.todddavies.components.progressbar.ProgressWheel;

public class ScannerActivity extends ActionBarAppActivity {
	private AdView bannerAd;
	private Button continueButton, stopButton, scanButton;
	Handler updateHandler;
	ProgressWheel progressWheel;
	TextView scanInfoText;
	TextView numberInfoText;
	TextView statusText;
	ImageView scanImage;
	TextView issueCountText;
	/**
	 * updateIssueText shows this count inside a colored font tag.
	 */
	int issuesFound;
	int scanCounter;
	Dialog cancelDialog;
	private InterstitialAd interstitialAd;
	/**
	 * Flips on each showInterstitialOnce call while ads are on; when it is false, the next call
	 * tries to show the ad.
	 */
	boolean adFlag = false;

	Handler handler = null;
	boolean threatFound = false;
	boolean scanActive = false;

	boolean paused = false;
	int appCount = 0;

	/**
	 * onPause interrupts this thread and then drops the reference.
	 */
	Thread scanThread = null;

	/**
	 * These runnables and listeners receive this activity when the fields are initialised, which
	 * happens before onCreate runs.
	 */
	Runnable startScanTask = new ScannerInitRunnable(this);

	final void createUpdateHandler() {
		updateHandler = new ScannerHandler(this);
	}

	// Shows the interstitial on every other call
	final void showInterstitialOnce() {
		if (!AdPolicy.isAdFree()) {
			// interstitialAd must already have been created by initAds, because it is used here
			// without a null check.
			if (adFlag) {
				adFlag = false;
			} else {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
				adFlag = true;
			}
		}
	}

	final void updateIssueText() {
		// Builds HTML from the localized label followed by issuesFound inside a font tag, whose
		// color attribute is the raw integer returned by getColor.
		statusText
				.setText(
						Html.fromHtml(getString(R.string.scanner_activity_scanning_issues_found)
								+ " <font color='" + getResources().getColor(R.color.skyblue_color)
								+ "'>" + issuesFound + "</font>"),
						BufferType.SPANNABLE);	
	}

	/**
	 * Returns true only for non-empty clipboard text. Before API 11 it reads the old text
	 * clipboard; later versions read the first item of the primary clip, and a missing clip or an
	 * item without text counts as empty.
	 */
	final boolean hasClipboardText() {
		String clipText = "";

		if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			CharSequence text = ((ClipboardManager)getSystemService(CLIPBOARD_SERVICE)).getText();
			if (text != null) {
				clipText = text.toString();
			}
		} else {
			android.content.ClipboardManager clipboard =
					(android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

			if(clipboard.hasPrimaryClip()) {
				ClipData clip = clipboard.getPrimaryClip();
				ClipData.Item item = clip.getItemAt(0);
				CharSequence text = item.getText();
				if (text != null) {
					clipText = text.toString();
				}
			}
		}

		return !clipText.equals("");
	}

	/**
	 * Needs the content view to be set already, because it looks up adView. The banner is always
	 * loaded and is hidden only when ads are disabled.
	 */
	final void initAds() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd
				.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
	
		interstitialAd.setAdListener(new ScannerAdListener(this));

		loadInterstitialRequest();

		bannerAd = (AdView) findViewById(R.id.adView);

		bannerAd.loadAd(new AdRequest.Builder().build());
		
		if (!AppUtil.isAdsEnabled(this)) {
			bannerAd.setVisibility(View.GONE);
		}
	}

	final void loadInterstitialRequest() {
		
		AdRequest adRequest = new AdRequest.Builder().build();
		
		interstitialAd.loadAd(adRequest);
	}


	OnClickListener scanClickListener = new ScanToggleListener(this);

	/**
	 * Runs PostScanRunnable on a new background thread that is not stored anywhere; any exception
	 * from starting it is ignored.
	 */
	public void startScan() {
		try {
			new Thread(new PostScanRunnable(this)).start();
		} catch (Exception e) {

		}
	}

	Runnable postStopTask = new ScanFinishRunnable(this);
	Runnable postScanTask = new ThreatFoundRunnable(this);

	Runnable resetTask = new ScanResetRunnable(this);

	public void showCancelDialog() {

		
		// Reuses the rating dialog layout, retitled for cancelling a scan; continue gets
		// ScanDismissListener and stop gets ScanCancelListener.
		cancelDialog = new Dialog(this, R.style.FullHeightDialog);
		cancelDialog.setContentView(R.layout.ui_rateus);
		cancelDialog.setCancelable(true);

		TextView title = (TextView) cancelDialog
				.findViewById(R.id.lbl_rateus_title);
		title.setText(getString(R.string.scanner_cancel_scanning_title));

		TextView message = (TextView) cancelDialog
				.findViewById(R.id.alert_txtdialog_t2);
		message.setText(getString(R.string.scanner_cancel_scanning_message));

		continueButton = (Button) cancelDialog
				.findViewById(R.id.btn_alertrate_ok);
		continueButton.setText(getString(R.string.alert_dialog_box_message_continue));

		stopButton = (Button) cancelDialog
				.findViewById(R.id.btn_alertrate_cancel);
		stopButton.setText(getString(R.string.alert_dialog_box_message_stop));

		continueButton
				.setOnClickListener(new ScanDismissListener(this));

		stopButton.setOnClickListener(new ScanCancelListener(this));

		cancelDialog.show();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 99991) {
			String str = "";
			// When data is null the caught exception leaves str empty, which takes the else
			// branch.
			try {
				str = data.getStringExtra("SECURE");
			} catch (Exception e) {
			}

			if (str.equals("SECURE")) {
				scanImage.setImageResource(R.drawable.ic_ok);
				scanInfoText.setText(getString(R.string.scanner_activity_scanning_no_threat));
				statusText.setText(getString(R.string.scanner_activity_secure));
				issueCountText.setText("0");
			} else {
				scanInfoText.setText(getString(R.string.scanner_activity_antivirus_engine));
			}

			// Cleared for both outcomes once the result has been handled.
			threatFound = false;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner);
		Intent iin = getIntent();
		// An EXIT extra schedules the finish, but the rest of the setup below still runs in this
		// call.
		if (iin.getBooleanExtra("EXIT", false)) {
			finish();
		}

		// Initialises AdPolicy before onResume and showInterstitialOnce ask isAdFree.
		AdPolicy.init(this);

		threatFound = false;

		handler = new Handler();

	
		progressWheel = (ProgressWheel) findViewById(R.id.radial_view);

		scanInfoText = (TextView) findViewById(R.id.tvScanningInfo);

		numberInfoText = (TextView) findViewById(R.id.tvNumberInfo);

		statusText = (TextView) findViewById(R.id.tvStatus);

		issueCountText = (TextView) findViewById(R.id.layout_first_2_t2);

		scanImage = (ImageView) findViewById(R.id.imgScanImage);

		scanButton = (Button) findViewById(R.id.btn_Scan);

		scanButton.setOnClickListener(scanClickListener);

		// Scanning starts automatically as soon as the views are bound.
		startScan();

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
	public void onPause() {
		super.onPause();
		// Marks the screen as paused and the scan as inactive, then interrupts and drops any scan
		// thread; exceptions from this are ignored.
		paused = true;
		scanActive = false;
		try {
			if (scanThread != null) {
				scanThread.interrupt();
				scanThread = null;
			}
		} catch (Exception e) {

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The ad-free state is checked on every resume, so a change takes effect when the user
		// returns to this screen.
		if (AdPolicy.isAdFree()) {
			AdView adView = (AdView) findViewById(R.id.adView);
			adView.setVisibility(View.GONE);
		}
	}
}
