/*
 * Click handler attached to each bound checkbox. It passes the checkbox and the position captured
 * at bind time to the adapter's static CheckListener. If no listener has been set, the click does
 * nothing beyond the checkbox's own toggle.
 */
package com.seltevex.cleanboost.adapter;

import android.view.View;
import android.widget.CheckBox;

class CheckItemClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	final CheckBox checkBox;
	final int position;

	CheckItemClickListener(final AppListAdapter adapter, final CheckBox checkBox, final int position) {
		this.adapter = adapter;
		this.checkBox = checkBox;
		this.position = position;
	}

	@Override
	public void onClick(final View view) {
		if (AppListAdapter.listener != null) {
			AppListAdapter.listener.onCheck(this.checkBox, this.position);
		}
	}
}
