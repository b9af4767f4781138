/*
 * Caches one rubbish row's views along with the package name that row last showed, which the click
 * handler reads.
 */
package com.seltevex.cleanboost.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RubbishViewHolder {
	ImageView icon;
	TextView name;
	TextView size;
	String packageName;
	final RubbishAdapter adapter;

	RubbishViewHolder(final RubbishAdapter adapter) {
		this.adapter = adapter;
	}

}
