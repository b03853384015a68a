// Stand-in for Tencent's TUIRoomKit (com.tencent.cloud.tuikit.roomkit): loads avatars with Glide.
package com.tencent.cloud.tuikit.roomkit.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ImageLoader {
    public static void loadCircleImage(Context context, ImageView view, String url, int placeholder) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder)).into(view);
    }
}
