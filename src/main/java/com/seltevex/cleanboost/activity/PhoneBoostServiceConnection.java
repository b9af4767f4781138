/*
 * Tracks whether PhoneBoostActivity's service is bound by setting serviceBound to true on connect
 * and to false on disconnect. The binder itself is not used.
 */
package com.seltevex.cleanboost.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class PhoneBoostServiceConnection implements ServiceConnection {

	final PhoneBoostActivity activity;
	

	PhoneBoostServiceConnection(PhoneBoostActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		activity.serviceBound = true;
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {

		activity.serviceBound = false;
	}
}
