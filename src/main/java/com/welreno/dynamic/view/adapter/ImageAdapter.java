/*
 * Shows each BannerData entry of a banner carousel as one image page. onCreateHolder builds a bare
 * ImageView that fills its parent and center-crops. onBindView has Glide load the entry's URL into
 * that view with rounded corners. The data list itself goes to BannerAdapter through the
 * constructor.
 */
package com.welreno.dynamic.view.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obtenia.ydlcommon.utils.ScreenUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import banner.BannerData;

public class ImageAdapter extends BannerAdapter<BannerData, ImageAdapter.BannerViewHolder> {

    /**
     * Held for Glide.with in onBindView; the holder views take their context from the parent
     * instead.
     */
    private Context mContext;

    public ImageAdapter(Context context, List<BannerData> mDatas) {
        super(mDatas);
        mContext = context;
    }

    @Override
    public void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
        // The corner radius is ScreenUtils.dp(8.0F) with a zero margin, so all four corners round
        // flush with the image edges.
        Glide.with(mContext).load(data.getUrl()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(ScreenUtils.dp(8.0F), 0))).into(holder.imageView);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder{

        public ImageView imageView;
        public BannerViewHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
