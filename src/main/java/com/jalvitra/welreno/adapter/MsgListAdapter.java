/*
 * Turns each MsgData of the list into one MsgListItemView row and hands the row its data each time
 * it is shown.
 */
package com.jalvitra.welreno.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.item.MsgListItemView;
import com.jalvitra.welreno.item.MsgListItemView_;
import com.welreno.ydlcommon.adapter.CommonAdapter;

/**
 * Message rows of the message detail lists, one MsgListItemView each.
 */
public class MsgListAdapter extends CommonAdapter<ResponseStruct.MsgData> {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only rebound below, so setData has to overwrite every field
        // it shows.
        View view = convertView != null ? convertView : MsgListItemView_.build(parent.getContext());
        ((MsgListItemView) view).setData(mDataList.get(position));
        return view;
    }
}
