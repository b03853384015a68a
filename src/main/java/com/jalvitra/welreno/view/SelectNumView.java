/*
 * Lays out three TextViews in a row: minus, count and plus, added in that order by button. Both
 * signs call change, which is the one place where the count, its label and the listener are
 * updated. The count starts at 1.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择：减号、数量、加号，最少 1，数量变了就告诉监听者
 */
public class SelectNumView extends LinearLayout {

    public interface NumChangeListener {
        void numChange(int currentNum);
    }

    private int currentNum = 1;
    private final TextView num;
    private NumChangeListener listener;

    public SelectNumView(Context context) {
        this(context, null);
    }

    public SelectNumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = button(context, "－");
        // Built with the same helper, so it shares the centring and minimum width, but it gets no
        // click listener.
        num = button(context, String.valueOf(currentNum));
        TextView plus = button(context, "＋");
        minus.setOnClickListener(v -> change(currentNum - 1));
        plus.setOnClickListener(v -> change(currentNum + 1));
    }

    private TextView button(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 36dp minimum width keeps each sign a reasonable tap target.
        view.setMinWidth((int) (36 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    private void change(int value) {
        // Below 1 is refused silently: pressing minus at 1 leaves the count and label unchanged
        // and does not call the listener.
        if (value < 1) return;
        currentNum = value;
        num.setText(String.valueOf(value));
        if (listener != null) listener.numChange(value);
    }

    public void setListener(NumChangeListener listener) {
        this.listener = listener;
    }

    public int getCurrentNum() {
        return currentNum;
    }
}
