// Stand-in for the NetEase NIM UIKit (not served by Maven Central): how the picker hands back the
// pictures it picked.
package com.netease.nim.uikit.common.media.picker.model;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PickerContract {
    static final String PHOTO_LIST = "photo_list";

    /** The result of the album: from_local set and the picked pictures. */
    public static Intent makeDataIntent(ArrayList<PhotoInfo> photos) {
        Intent intent = new Intent();
        intent.putExtra("from_local", true);
        intent.putExtra(PHOTO_LIST, photos);
        return intent;
    }

    @SuppressWarnings("unchecked")
    public static List<PhotoInfo> getPhotos(Intent intent) {
        return (List<PhotoInfo>) intent.getSerializableExtra(PHOTO_LIST);
    }
}
