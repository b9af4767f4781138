/*
 * Caches one memory row's four child views in the row's tag so getView does not look them up
 * again.
 */
package com.seltevex.cleanboost.adapter;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

class MemoryClearViewHolder {
	ImageView icon;
	TextView name;
	TextView memory;
	RadioButton radio;
	final MemoryClearAdapter adapter;

	MemoryClearViewHolder(final MemoryClearAdapter adapter) {
		this.adapter = adapter;
	}

}
