/*
 * Binds call-option entries to PhoneCallListView rows while keeping one selection index for the
 * whole list. Each bind gives the row a listener that stores the chosen number and refreshes the
 * list, then passes the index to setData. Callers can also store an available balance through
 * setAvailableMoney.
 */
package com.jalvitra.welreno.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.ydlcommon.adapter.CommonAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.item.PhoneCallListView;
import com.jalvitra.welreno.item.PhoneCallListView_;

public class PhoneCallAdapter extends CommonAdapter<ResponseStruct.TellData>
{
    private Context context;
    /**
     * -1 means no row has been selected yet.
     */
    private int selectNum = -1;
    private float availableMoney;

    public PhoneCallAdapter(Context c)
    {
        context = c;
    }

    public void setAvailableMoney(float money) {
        this.availableMoney = money;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if(view == null) {
            view = PhoneCallListView_.build(context);
        }
        ((PhoneCallListView)view).setListener(new PhoneCallListView.SelectStateListener() {
            @Override
            public void selectNum(int num) {
                selectNum = num;
                // Refreshing rebinds every visible row with the new index, so the old selection is
                // redrawn too.
                PhoneCallAdapter.this.notifyDataSetChanged();
            }
        });
        ((PhoneCallListView)view).setData(mDataList.get(position), position,selectNum);

        return view;
    }
}
