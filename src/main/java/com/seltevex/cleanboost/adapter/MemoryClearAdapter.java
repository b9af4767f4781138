/*
 * Shows AppItem rows with an icon, name, formatted memory and a radio button, using a view holder
 * stored in each row's tag. Tapping the radio flips that item's checked flag through
 * MemoryItemClickListener. That listener then refreshes this adapter and tells the owning
 * MemoryClearActivity. The static selectedItems list is replaced with a new empty list each time
 * an adapter is constructed.
 */
package com.seltevex.cleanboost.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seltevex.cleanboost.R;
import com.seltevex.cleanboost.activity.MemoryClearActivity;
import com.seltevex.cleanboost.model.AppItem;
import com.seltevex.cleanboost.utility.MemoryUtil;

import java.util.ArrayList;
import java.util.List;

public class MemoryClearAdapter extends BaseAdapter {

    public List items;
    LayoutInflater inflater = null;
    MemoryClearActivity activity;
    /**
     * The field is static, so constructing any new adapter resets it for every holder of the old
     * reference.
     */
    public static List selectedItems;

    public MemoryClearAdapter(MemoryClearActivity activity, List list) {
        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.selectedItems = new ArrayList();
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
        // The id is just the position, so it changes whenever items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemoryClearViewHolder holder = null;
        if (convertView == null) {
            // Inflating with a null root ignores the row layout's own root layout parameters.
            convertView = this.inflater.inflate(R.layout.listview_memory_clean, null);
            holder = new MemoryClearViewHolder(this);
            holder.icon = (ImageView) convertView.findViewById(R.id.image);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.memory = (TextView) convertView.findViewById(R.id.memory);
            holder.radio = (RadioButton) convertView.findViewById(R.id.choice_radio);
            convertView.setTag(holder);
        } else {
            holder = (MemoryClearViewHolder) convertView.getTag();
        }
        AppItem appItem = (AppItem) getItem(position);
        holder.icon.setImageDrawable(appItem.icon);
        holder.name.setText(appItem.name);
        holder.memory.setText(MemoryUtil.formatMemory(appItem.memory));
        // Both states are set explicitly because a recycled row still carries the radio state of
        // the item it showed before.
        if (appItem.checked) {
            holder.radio.setChecked(true);
        } else {
            holder.radio.setChecked(false);
        }
        // A new listener is attached on every call so the recycled radio button acts on the
        // current item and not a previous one.
        holder.radio.setOnClickListener(new MemoryItemClickListener(this, appItem));
        return convertView;
    }

}
