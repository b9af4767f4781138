package com.seltevex.cleanboost.adapter;

import android.widget.CompoundButton;

class ItemCheckListener
		implements CompoundButton.OnCheckedChangeListener {

	final ScanResultAdapter adapter;
	final CacheEntry entry;

	ItemCheckListener(final ScanResultAdapter adapter, final CacheEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
		if (isChecked) {
			this.entry.setChecked(true);
			return;
		}
		this.entry.setChecked(false);
	}
}
