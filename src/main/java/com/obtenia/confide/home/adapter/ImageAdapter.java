/*
 * Supplies banner pages that each show one image. onCreateHolder builds a bare ImageView that
 * fills its parent and wraps it in a BannerViewHolder. onBindView then loads that item's URL into
 * the view through Glide with rounded corners. The context given to the constructor is kept for
 * those Glide calls.
 */
package com.obtenia.confide.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obtenia.ydlcommon.utils.ScreenUtils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import banner.BannerData;

public class ImageAdapter extends BannerAdapter<BannerData, ImageAdapter.BannerViewHolder> {
    public ImageAdapter(Context context, List<BannerData> mDatas) {
        super(mDatas);
        mContext = context;
    }


    private Context mContext;
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(BannerViewHolder holder, BannerData data, int position, int size) {
        // The corner radius is 8 dp turned into pixels by ScreenUtils.dpToPx, so it scales with
        // screen density.
        Glide.with(mContext)
                .load(data.getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dpToPx(8.0F))))
                .into(holder.imageView);

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP scales the image to cover the whole page and cuts off whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its ImageAdapter. Its
     * imageView is the holder's root view.
     */
    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public BannerViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }
}
