/*
 * Binds message-home entries to reusable MsgHomeListView rows. Binding a row also caches the chat
 * partner of that entry's order in the application's user map.
 */
package com.jalvitra.welreno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.jalvitra.welreno.application.YDLApplication;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.item.MsgHomeListView;
import com.jalvitra.welreno.item.MsgHomeListView_;
import com.jalvitra.welreno.tool.LoginHelper;

public class MsgHomeAdapter extends CommonAdapter<ResponseStruct.MsgHome> {

    private Context context;
    public MsgHomeAdapter(Context c)
    {
        context = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ResponseStruct.MsgHome data = mDataList.get(position);
        View view = convertView;
        // A row is built only when the list has no recycled view to reuse.
        if(view == null) {
            view = MsgHomeListView_.build(context);
        }
        ((MsgHomeListView)view).setData(data);
        // The partner is cached only for a logged-in user, only when the entry has an order, and
        // only for a uid not yet in the map, so later binds never overwrite an existing entry.
        if (data!=null&&data.orders!=null&& LoginHelper.getInstance().isLogin()&&(YDLApplication.getUserInfo(data.orders.toUid+"")==null)){
            YDLApplication.saveEaseMap(data.orders.toUid+"",data.orders.toName,data.orders.docHead);
        }

        return view;
    }
}
