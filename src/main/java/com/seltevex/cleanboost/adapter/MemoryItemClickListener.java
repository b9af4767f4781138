/*
 * Flips the checked flag of the row's AppItem when its radio button is tapped. It then redraws the
 * list so the radio shows the new state and asks the owning activity to update its selection, in
 * that order.
 */
package com.seltevex.cleanboost.adapter;

import android.view.View;

import com.seltevex.cleanboost.model.AppItem;

class MemoryItemClickListener implements View.OnClickListener {
	final MemoryClearAdapter adapter;
	final AppItem item;

	MemoryItemClickListener(final MemoryClearAdapter adapter, final AppItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(final View view) {
		if (this.item.checked) {
			this.item.checked = false;
		} else {
			this.item.checked = true;
		}
		this.adapter.notifyDataSetChanged();
		this.adapter.activity.updateSelection();
	}
}
