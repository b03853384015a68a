/*
 * Fetches one image with HttpURLConnection and decodes the whole stream into a Bitmap. It blocks
 * until done.
 */
package com.jalvitra.welreno.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.chengxuanzhang.lib.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载网络图片（在后台线程调用）
 */
public class ImageDownloader {

    /** 图片解不出或下载失败时返回 null */
    public static Bitmap getBitmapFromURL(String src) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream whether decoding succeeds or not. decodeStream
            // returns null for bytes it cannot decode.
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException e) {
            // Network errors and malformed URLs (MalformedURLException is an IOException) are
            // logged and give null.
            LogUtil.D(e.getMessage());
            return null;
        }
    }
}
