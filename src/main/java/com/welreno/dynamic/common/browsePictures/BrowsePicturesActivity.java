/*
 * Copies the picked pictures, minus the placeholder, into images and shows one at a time, with an
 * index such as "2/5". A tap advances with wrap-around. A delete removes the shown picture and
 * sets changed. onBackPressed turns images and changed into the activity result. show clamps
 * position before every draw, so the click handlers may leave it past the end.
 */
package com.welreno.dynamic.common.browsePictures;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welreno.dynamic.R;
import com.welreno.dynamic.model.RecommendTrendImage;
import com.welreno.ydlcommon.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Browses the pictures picked for publishing ("allTrendImages" in the bundle "allTrendImages_bd",
 * from "position"); a tap on the picture shows the next one. With browse_type "preview" the shown
 * picture can be deleted; on leaving, the result carries chane_state and, when something was
 * deleted, the remaining pictures as "publish_img" in the bundle "bundle" (the add placeholder
 * "default" left out).
 */
public class BrowsePicturesActivity extends BaseActivity {
    /**
     * The working list that deletions shrink and that the result returns.
     */
    private ArrayList<RecommendTrendImage> images = new ArrayList<>();
    private int position;
    /**
     * Set by the first delete, and never cleared after.
     */
    private boolean changed;
    private ImageView picture;
    private TextView index;

    @Override
    public int layoutResId() {
        return R.layout.dynamic_activity_browse_pictures;
    }

    @Override
    public void initDataAndEvent() {
        Bundle bundle = getIntent().getBundleExtra("allTrendImages_bd");
        // A missing bundle or list leaves images empty, and show then displays "0/0".
        ArrayList<RecommendTrendImage> all = bundle == null ? null : bundle.getParcelableArrayList("allTrendImages");
        if (all != null) {
            for (RecommendTrendImage image : all) {
                if (!"default".equals(image.image_url)) images.add(image);
            }
        }
        // May be out of range, for instance when the placeholder came before it; show clamps it.
        position = getIntent().getIntExtra("position", 0);
        picture = findViewById(R.id.iv_browse_picture);
        index = findViewById(R.id.tv_browse_index);
        TextView delete = findViewById(R.id.tv_browse_delete);
        delete.setVisibility("preview".equals(getIntent().getStringExtra("browse_type")) ? android.view.View.VISIBLE : android.view.View.GONE);
        picture.setOnClickListener(v -> {
            if (!images.isEmpty()) {
                // Wraps to the start: with 3 pictures, position 2 goes to 0.
                position = (position + 1) % images.size();
                show();
            }
        });
        delete.setOnClickListener(v -> {
            if (images.isEmpty()) return;
            images.remove(position);
            changed = true;
            // Deleting the last picture leaves at once, through onBackPressed so the result is
            // still sent.
            if (images.isEmpty()) {
                onBackPressed();
                return;
            }
            // Deleting the final picture moves to the new last one: with 3 at position 2, delete
            // leaves 2 pictures and position 1.
            position = Math.min(position, images.size() - 1);
            show();
        });
        show();
    }

    private void show() {
        if (images.isEmpty()) {
            index.setText("0/0");
            picture.setImageDrawable(null);
            return;
        }
        // Clamps both ways, so a negative position from the intent shows the first picture.
        position = Math.max(0, Math.min(position, images.size() - 1));
        index.setText((position + 1) + "/" + images.size());
        // image_url is read as a local file path.
        Glide.with(this).load(new File(images.get(position).image_url)).into(picture);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("chane_state", changed);
        if (changed) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("publish_img", images);
            data.putExtra("bundle", bundle);
        }
        // RESULT_OK is sent even when nothing changed; then "bundle" is absent.
        setResult(RESULT_OK, data);
        finish();
    }
}
