/*
 * Looks up a row's name, icon, size and checkbox views once when the row is inflated, so binding
 * can reuse them without calling findViewById again.
 */
package com.seltevex.cleanboost.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevex.cleanboost.R;

public class AppViewHolder extends RecyclerView.ViewHolder {

	public TextView nameView;
	public ImageView iconView;
	public TextView sizeView;
	public CheckBox checkBox;

	public AppViewHolder(View itemView) {
		super(itemView);
		nameView = (TextView) itemView.findViewById(R.id.tv_application_name);
		iconView = (ImageView) itemView.findViewById(R.id.img_icon_app);
		sizeView = (TextView) itemView.findViewById(R.id.tv_size_application);
		checkBox = (CheckBox) itemView.findViewById(R.id.checkbox_application);
	}
}
