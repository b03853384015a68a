/*
 * Stand-in for MultiImageSelector (me.nereo.multi_image_selector), the old app version's picture
 * picker, which no registry serves: it hands back the newest pictures of the device's media store
 * (up to "max_select_count"), or cancels when there is none.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.database.Cursor;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int max = getIntent().getIntExtra("max_select_count", 9);
        ArrayList<String> picked = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && picked.size() < max) {
                picked.add(cursor.getString(0));
            }
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        }
        finish();
    }
}
