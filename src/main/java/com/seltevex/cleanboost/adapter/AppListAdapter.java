/*
 * Binds a list of AppInfo records into RecyclerView rows that show a name, icon, formatted size
 * and checkbox. Each row gets a new click listener that forwards the checkbox and its position to
 * one static CheckListener. That listener is shared by every adapter instance.
 */
package com.seltevex.cleanboost.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.model.AppInfo;

import java.util.List;

public class AppListAdapter extends RecyclerView.Adapter {

	private Context context;
	private List apps;
	/**
	 * The field is static, so the last listener set through any instance wins, and
	 * CheckItemClickListener reads it directly.
	 */
	static CheckListener listener;

	public AppListAdapter(Context context, List apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getItemCount() {
		return apps.size();
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createView(parent,viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		// The cast holds because createView is the only source of holders for this adapter.
		bindView((AppViewHolder)viewHolder,position);
	}

	public void setListener(CheckListener listener) {
		this.listener = listener;
	}

	public void bindView(AppViewHolder holder, int position) {

		AppInfo info = (AppInfo) apps.get(position);
		TextView appNameView = holder.nameView;
		ImageView appIconView = holder.iconView;
		TextView appSizeView = holder.sizeView;
		CheckBox checkBox = holder.checkBox;

		appNameView.setText(info.getName());
		appIconView.setImageDrawable(info.getIcon());
		// formatShortFileSize turns the byte count into a short, locale-aware string.
		appSizeView.setText(Formatter.formatShortFileSize(context,info.getSize()));
		checkBox.setChecked(info.isChecked());

		// A new listener is attached on every bind, capturing the position at bind time. The
		// adapter does not update the AppInfo itself, so that is left to the CheckListener.
		checkBox.setOnClickListener(new CheckItemClickListener(this,checkBox,position));
	}


	public AppViewHolder createView(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_application, parent, false);
		AppViewHolder viewHolder = new AppViewHolder(view);
		return viewHolder;
	}


}
