/*
 * Binds FM rows. A row view is inflated from item_old_fm only when no recycled one is given, then
 * its cover and name are set from the mDataList entry at that position.
 */
package com.jalvitra.welreno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.ydlcommon.adapter.CommonAdapter;

/**
 * FM rows: the programme's cover and name.
 */
public class FMListAdapter extends CommonAdapter<ResponseStruct.FM> {

    private Context context;

    public FMListAdapter(Context c) {
        context = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_old_fm, parent, false);
        }
        ResponseStruct.FM data = mDataList.get(position);
        // Both fields are set again on each bind, so a recycled row shows this item's values.
        YDLImageCacheManager.showImage(context, data.image_url, (ImageView) view.findViewById(R.id.iv_fm_img));
        ((TextView) view.findViewById(R.id.tv_fm_name)).setText(data.name);
        return view;
    }
}
