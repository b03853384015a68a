/*
 * An image view whose loadAvatar has Glide fetch the URL and draw it cropped to a circle. A null
 * or empty URL returns early and keeps the current drawable.
 */
package com.welreno.avchatkit.common.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

/**
 * 音视频通话界面的头像，圆形显示
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 加载头像地址，没有地址时保留默认图
     */
    public void loadAvatar(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        // into(this) cancels any earlier Glide load still pending on this view.
        Glide.with(getContext()).load(url).circleCrop().into(this);
    }
}
