/*
 * Copies a checkbox's new checked state into the CacheEntry bound to that row, keeping the entry's
 * flag in step with the UI.
 */
package com.seltevex.cleanboost.adapter;

import android.widget.CompoundButton;

class ItemCheckListener
		implements CompoundButton.OnCheckedChangeListener {

	final CacheEntry entry;

	ItemCheckListener(final CacheEntry entry) {
		this.entry = entry;
	}

	@Override
	public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
		this.entry.setChecked(isChecked);
	}
}
