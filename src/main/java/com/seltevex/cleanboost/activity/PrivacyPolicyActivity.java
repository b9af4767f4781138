/*
 * Gates the app on acceptance of the privacy policy. If acceptance is already stored, it starts
 * HomeActivity and finishes at once; otherwise it loads the bundled policy page into a WebView so
 * the user can accept or reject it.
 */
package com.seltevex.cleanboost.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.menu.ActionBarAppActivity;
import com.seltevex.cleanboost.utility.PrivacyPrefs;

public class PrivacyPolicyActivity extends ActionBarAppActivity {

	WebView policyWebView;

	public void clickAccept(View view) {
		// Acceptance is stored before HomeActivity starts, so later launches skip this screen;
		// this method does not finish the activity.
		PrivacyPrefs.setPolicyAccepted(true);
		
		Intent intent = new Intent(this,HomeActivity.class);
		startActivity(intent);
	}
	
	public void clickReject(View view) {
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_policy);
		
		// if already accepted skip this activity
		if(PrivacyPrefs.isPolicyAccepted()) {		
			Intent intent = new Intent(this,HomeActivity.class);
			startActivity(intent);
			finish();
		} else {
			// The WebView is only looked up on this branch, so the field stays null when the
			// policy was already accepted.
			policyWebView = (WebView) findViewById(R.id.webview);
			policyWebView.loadUrl("file:///android_res/raw/cleanphonepolicy.html");
		}
	}
}
