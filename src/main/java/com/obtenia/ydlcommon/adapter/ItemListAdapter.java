package com.obtenia.ydlcommon.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items; subclasses draw each row in getView.
 */
public abstract class ItemListAdapter extends BaseAdapter {
    protected List<?> items = new ArrayList<>();

    /** Replaces the items and redraws the list. */
    public void setItems(List<?> items) {
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
