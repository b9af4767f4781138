/*
 * Fills list rows with each CacheEntry's name, count and checkbox, and keeps each checkbox tied to
 * its entry's checked flag. The constructor casts the context to ScannerDetails and the list to
 * ArrayList, so any other type throws ClassCastException at once.
 */
package com.seltevex.cleanboost.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.activity.ScannerDetails;

import java.util.ArrayList;
import java.util.List;

public class ScanResultAdapter extends ArrayAdapter {
	private LayoutInflater inflater;
	private ArrayList items;
	private ScannerDetails activity;

	public ScanResultAdapter(Context context, List list) {
		// The resource id 0 is passed because getView inflates its own layout and never uses
		// ArrayAdapter's default row.
		super(context, 0, list);
		this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = (ArrayList) list;
		this.activity = (ScannerDetails) context;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.activity_scannerdetails_item, null);
		}
		CacheEntry entry = (CacheEntry) this.items.get(position);
		TextView appNameView = (TextView) convertView.findViewById(R.id.apps_tvItem);
		TextView appSizeView = (TextView) convertView.findViewById(R.id.apps_tvNumber);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.itemCheckBox);
		// The new listener is attached before setChecked. If the order were reversed, a recycled
		// row's old listener would write this entry's state into the previous entry. With this
		// order, the call only sets the current entry to the value it already has.
		checkBox.setOnCheckedChangeListener(new ItemCheckListener(entry));
		checkBox.setChecked(entry.isChecked());
		appNameView.setText(entry.getName());
		// The count is shown as plain digits with no formatting.
		appSizeView.setText(String.valueOf(entry.getCount()));
		return convertView;
	}

}
