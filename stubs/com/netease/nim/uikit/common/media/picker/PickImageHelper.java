// Stand-in for the NetEase NIM UIKit (not served by Maven Central): starts its picture picker.
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.common.media.picker.activity.PickImageActivity;

public class PickImageHelper {

    /** What to pick and where the picker may write (crop output). */
    public static class PickImageOption {
        public int titleResId;
        public boolean multiSelect = true;
        public int multiSelectMaxCount = 9;
        public boolean crop;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
        public String outputPath;
    }

    /**
     * Opens the album (the UIKit first asks album or camera; this machine has no camera): the
     * result comes back to the activity under requestCode.
     */
    public static void pickImage(Context context, int requestCode, PickImageOption option) {
        PickImageActivity.start((Activity) context, requestCode, PickImageActivity.FROM_LOCAL, option.outputPath,
                option.multiSelect, option.multiSelectMaxCount);
    }
}
