// Stand-in for the NetEase NIM UIKit (not served by Maven Central): its picker. The album lists the
// pictures in the app's picture folder and the public one; a tap picks or unpicks one, "完成" hands
// them back. This machine has no camera: the camera mode ends without a picture.
package com.netease.nim.uikit.common.media.picker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.netease.nim.uikit.common.media.picker.model.PhotoInfo;
import com.netease.nim.uikit.common.media.picker.model.PickerContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickImageActivity extends Activity {
    public static final int FROM_LOCAL = 1;
    public static final int FROM_CAMERA = 2;
    private static final String EXTRA_FROM = "from";
    private static final String EXTRA_MULTI = "multi_select";
    private static final String EXTRA_MAX = "max";

    public static void start(Context context, int requestCode, int from, String outPath) {
        start((Activity) context, requestCode, from, outPath, false, 1);
    }

    public static void start(Activity activity, int requestCode, int from, String outPath, boolean multiSelect, int max) {
        Intent intent = new Intent(activity, PickImageActivity.class);
        intent.putExtra(EXTRA_FROM, from);
        // The output path goes into the intent but nothing here reads it back; in the UIKit this
        // path is where the camera mode writes its shot.
        intent.putExtra("file_path", outPath);
        intent.putExtra(EXTRA_MULTI, multiSelect);
        intent.putExtra(EXTRA_MAX, max);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getIntExtra(EXTRA_FROM, FROM_LOCAL) != FROM_LOCAL) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<File> pictures = pictures();
        ListView list = new ListView(this);
        boolean multi = getIntent().getBooleanExtra(EXTRA_MULTI, false);
        list.setChoiceMode(multi ? AbsListView.CHOICE_MODE_MULTIPLE : AbsListView.CHOICE_MODE_SINGLE);
        List<String> names = new ArrayList<>();
        for (File f : pictures) names.add(f.getName());
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        int max = getIntent().getIntExtra(EXTRA_MAX, 1);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            ArrayList<PhotoInfo> picked = new ArrayList<>();
            for (int i = 0; i < pictures.size(); i++) {
                if (list.isItemChecked(i)) picked.add(new PhotoInfo(pictures.get(i).getAbsolutePath()));
            }
            setResult(RESULT_OK, PickerContract.makeDataIntent(picked));
            finish();
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list);
        setContentView(root);
    }

    private List<File> pictures() {
        List<File> out = new ArrayList<>();
        // Only the top level of these two folders is read, and only names ending in .jpg, .jpeg or
        // .png count, whereas the UIKit album takes its pictures from the system media store,
        // grouped by album.
        for (File dir : new File[]{getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File f : files) {
                String name = f.getName().toLowerCase();
                if (f.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) out.add(f);
            }
        }
        return out;
    }
}
