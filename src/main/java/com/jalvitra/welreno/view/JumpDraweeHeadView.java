/*
 * Builds the row in code: a square avatar, a name that fills the remaining width, and a trailing
 * ">" text. setName and setHead change the content. An empty URL falls back to the bundled default
 * image; otherwise the SimpleDraweeView loads it through Fresco.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvitra.welreno.R;

/**
 * "我的"页顶部一行：左边头像，右边昵称和箭头 ">"，整行可点击；没有头像时是默认头像
 */
public class JumpDraweeHeadView extends LinearLayout {

    private final SimpleDraweeView head;
    private final TextView name;

    public JumpDraweeHeadView(Context context) {
        this(context, null);
    }

    public JumpDraweeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 64dp in pixels: at density 3 the avatar is 192 px square, and a quarter of that, 48 px,
        // pads the name away from the avatar.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        head = new SimpleDraweeView(context);
        head.setImageResource(R.drawable.old_default_head);
        addView(head, new LayoutParams(size, size));
        name = new TextView(context);
        name.setTextColor(Color.parseColor("#333333"));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        name.setPadding(size / 4, 0, 0, 0);
        // Width 0 with weight 1 gives the name all the space left after the avatar and arrow,
        // which pushes the arrow to the right end.
        addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView arrow = new TextView(context);
        arrow.setText(">");
        arrow.setTextColor(Color.parseColor("#999999"));
        addView(arrow);
    }

    public void setName(CharSequence text) {
        name.setText(text);
    }

    /** 头像地址；空的时候用默认头像 */
    public void setHead(String url) {
        if (url == null || url.isEmpty()) {
            head.setImageResource(R.drawable.old_default_head);
        } else {
            // Loading goes through Fresco, which must be initialized before this view is used.
            head.setImageURI(Uri.parse(url));
        }
    }
}
