// Stand-in for the NetEase NIM UIKit (not served by Maven Central): shows a camera shot
// (ImageFilePath) with "发送" (RESULT_SEND, the shot in scaled_image_list) and "重拍"
// (RESULT_RETAKE).
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class PreviewImageFromCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("ImageFilePath");
        ImageView image = new ImageView(this);
        image.setImageBitmap(BitmapFactory.decodeFile(path));
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            ArrayList<String> list = new ArrayList<>();
            list.add(path);
            Intent data = new Intent();
            data.putExtra("RESULT_SEND", true);
            // Both lists carry the shot's own unscaled path, unlike the UIKit, which puts a scaled
            // copy of the shot in scaled_image_list.
            data.putStringArrayListExtra("scaled_image_list", list);
            data.putStringArrayListExtra("orig_image_list", list);
            setResult(RESULT_OK, data);
            finish();
        });
        Button retake = new Button(this);
        retake.setText("重拍");
        retake.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("RESULT_RETAKE", true));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(send);
        root.addView(retake);
        root.addView(image);
        setContentView(root);
    }
}
