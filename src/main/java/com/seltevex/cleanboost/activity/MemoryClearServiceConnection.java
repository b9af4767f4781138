/*
 * Connects MemoryClearActivity to CoreService. On connect it stores the service, makes the
 * activity its action listener and starts a process scan, which happens on every connect. On
 * disconnect it removes the listener before dropping the reference.
 */
package com.seltevex.cleanboost.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.seltevex.cleanboost.service.CoreService;

class MemoryClearServiceConnection implements ServiceConnection {

	final MemoryClearActivity activity;
	

	MemoryClearServiceConnection(MemoryClearActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName service, IBinder binder) {
		activity.coreService = ((CoreService.ProcessServiceBinder) binder).getService();
		activity.coreService.setOnActionListener(activity);
		activity.coreService.scanProcesses();
	}

	@Override
	public void onServiceDisconnected(ComponentName service) {
		activity.coreService.setOnActionListener(null);

		
		activity.coreService = null;
	}
}
