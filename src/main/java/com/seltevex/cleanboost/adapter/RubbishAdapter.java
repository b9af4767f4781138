/*
 * Shows RubbishItem rows with an icon, name and formatted size, and also acts as the list's
 * item-click handler. Binding stores each row's package name on its view holder. A tap reads the
 * name back from the tapped view's tag and opens the system app-details settings screen for that
 * package. The static selected list is replaced with a new empty list on every construction.
 */
package com.seltevex.cleanboost.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.model.RubbishItem;

import java.util.ArrayList;
import java.util.List;

public class RubbishAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	/**
	 * The field is static, so it is shared by all instances and reset by each new adapter.
	 */
	public static List selected;
	public List items;
	LayoutInflater inflater = null;
	private Context context;

	public RubbishAdapter(Context context, List list) {
		this.inflater = LayoutInflater.from(context);
		this.context = context;
		this.selected = new ArrayList();
		this.items = list;
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		RubbishViewHolder holder = null;
		if (convertView == null) {
			// The parent is passed so the row gets its layout parameters, and attachToRoot is
			// false because the ListView adds the row itself.
			convertView = this.inflater.inflate(R.layout.listview_rublish_clean, parent, false);
			holder = new RubbishViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.app_icon);
			holder.name = (TextView) convertView.findViewById(R.id.app_name);
			holder.size = (TextView) convertView.findViewById(R.id.app_size);
			convertView.setTag(holder);
		} else {
			holder = (RubbishViewHolder) convertView.getTag();
		}
		RubbishItem cacheItem = (RubbishItem) getItem(position);
		// For a null item, the row's views and stored package name keep whatever they held before.
		if (cacheItem != null) {
			holder.icon.setImageDrawable(cacheItem.getIcon());
			holder.name.setText(cacheItem.getName());
			holder.size.setText(Formatter.formatShortFileSize(this.context, cacheItem.getSize()));
			// The name is kept on the holder so onItemClick can find it from the tapped view
			// alone.
			holder.packageName = cacheItem.getPackageName();
		}
		return convertView;
	}

	@Override
	public void onItemClick(AdapterView adapterView, View view, int position,
			long idl) {
		RubbishViewHolder holder = (RubbishViewHolder) view.getTag();
		// Rows without a holder or a package name are ignored.
		if (holder != null && holder.packageName != null) {
			Intent intent = new Intent();
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			// The details screen expects a package URI, for example "package:com.example.app".
			intent.setData(Uri.parse("package:" + holder.packageName));
			context.startActivity(intent);
		}
	}

}
