/*
 * Keeps a clear icon in the right compound drawable slot. A text watcher shows the icon while the
 * text is non-empty, and a touch released over the icon's area empties the field. Each time the
 * right slot changes, the left, top and bottom drawables are kept.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.jalvitra.welreno.R;

/**
 * 带清除按钮的输入框：有内容时右边显示清除图标，点它清空
 */
public class DeleteEditTextView extends AppCompatEditText {

    private final Drawable clear;
    /**
     * Gates showClear: while false, the icon never appears, whatever the text.
     */
    private boolean showDelete = true;

    public DeleteEditTextView(Context context) {
        this(context, null);
    }

    public DeleteEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = ContextCompat.getDrawable(context, R.drawable.old_edit_delete);
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws with the drawable's existing bounds.
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including the setText("") from a tap, which hides the icon
                // again.
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showClear(false);
    }

    /** false hides the clear icon for good, e.g. on a multi-line box. */
    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
        showClear(getText() != null && getText().length() > 0);
    }

    private void showClear(boolean show) {
        Drawable[] d = getCompoundDrawables();
        // Index 2 is the right slot; the order is left, top, right, bottom.
        setCompoundDrawables(d[0], d[1], show && showDelete ? clear : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit area is an icon-wide strip just inside the right padding. Example: width 600,
        // paddingRight 20 and icon width 40 accept x > 540. Earlier events still reach super.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
