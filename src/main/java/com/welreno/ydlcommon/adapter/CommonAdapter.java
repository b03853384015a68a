/*
 * Holds a ListView adapter's rows. Every change calls notifyDataSetChanged so the list redraws,
 * and each row's id is its position.
 */
package com.welreno.ydlcommon.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的基类：持有数据，子类只写 getView
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    public List<T> mDataList = new ArrayList<>();

    public void setDataList(List<T> list) {
        // This copies the given list, so later edits to the caller's list don't reach the adapter;
        // null gives an empty list.
        mDataList = list == null ? new ArrayList<T>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        // A null list adds nothing, but the list still refreshes.
        if (list != null) mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
