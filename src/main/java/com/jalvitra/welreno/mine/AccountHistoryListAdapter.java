/*
 * Adapts fund entries for the history list, with a balance header as row 0, so the count is one
 * more than the number of entries and row n shows entry n-1.
 */
package com.jalvitra.welreno.mine;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.welreno.ydlcommon.adapter.CommonAdapter;

public class AccountHistoryListAdapter extends CommonAdapter<FundData.Fund> {

    Activity context;
    public AccountHistoryListAdapter(Activity context){
        this.context = context;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new AccountHistoryListItemView(context);
        }

        // The header shows the first entry's available value, or "0.00" when there are no entries.
        if (position == 0) {
            if(mDataList!=null&&mDataList.size()>0)
                ((AccountHistoryListItemView) convertView).setHeadData(mDataList.get(position).available);
            else ((AccountHistoryListItemView) convertView).setHeadData("0.00");
        } else {
            ((AccountHistoryListItemView) convertView).setData(mDataList.get(position - 1));
        }
        // The row whose position equals the list size is the last entry, e.g. 3 entries give
        // positions 0–3 and row 3 is last. With no list, the header alone is marked last.
        if (mDataList == null || position == mDataList.size()) {
            ((AccountHistoryListItemView) convertView).setIsLast(true);
        } else {
            ((AccountHistoryListItemView) convertView).setIsLast(false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 1 : mDataList.size() + 1;
    }
}
