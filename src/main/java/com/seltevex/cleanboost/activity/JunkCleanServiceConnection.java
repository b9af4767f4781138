/*
 * Connects JunkCleanActivity to CleanerService. On connect it stores the service and makes the
 * activity its action listener; on disconnect it clears both.
 */
package com.seltevex.cleanboost.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.seltevex.cleanboost.service.CleanerService;

class JunkCleanServiceConnection implements ServiceConnection {
	final JunkCleanActivity activity;

	JunkCleanServiceConnection(JunkCleanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.cleanerService = ((CleanerService.CleanerServiceBinder) service).getService();
		activity.cleanerService.setOnActionListener(activity);

		// Scans only if the service is idle and the activity has no completed scan, so a rebind
		// never restarts a running or finished scan.
		if (!activity.cleanerService.isScanning() && !activity.scanCompleted) {
			activity.cleanerService.startScan();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.cleanerService.setOnActionListener(null);
		activity.cleanerService = null;
	}
}
