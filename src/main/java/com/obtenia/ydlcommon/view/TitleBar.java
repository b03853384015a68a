/*
 * Builds a 44 dp bar in code: a back image at the start, an optional left text just after it, a
 * single-line title centred, and a right text and a right image, both pinned to the end. The back
 * image calls the host Activity's onBackPressed unless setImageListener replaces that. The left
 * text, right text and right image start hidden; the tb_title, tb_leftText and tb_rightText
 * attributes are applied last, once every child exists, through the same setters callers use.
 */
package com.obtenia.ydlcommon.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The screens' title bar: a back image and a text on the left, the title in the middle, and a
 * text or icon on the right. Left and right clicks go to their OnTextClickListener.
 */
public class TitleBar extends RelativeLayout {

    /**
     * isLeft is true for the left text and false for the right text, so one listener can serve
     * both.
     */
    public interface OnTextClickListener {
        void onClick(View v, boolean isLeft);
    }

    private final ImageView mBackImage;
    private final TextView mLeftText;
    private final TextView mTitle;
    private final TextView mRightText;
    private final ImageView mRightImage;

    /**
     * With null attrs the attribute block in the other constructor is skipped and only the
     * defaults apply.
     */
    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = dp(44);
        setMinimumHeight(height);

        mBackImage = new ImageView(context);
        // The left text is placed END_OF this view, which needs an id.
        mBackImage.setId(View.generateViewId());
        mBackImage.setScaleType(ImageView.ScaleType.CENTER);
        mBackImage.setImageResource(com.jalvitra.welreno.R.drawable.ic_back_black);
        mBackImage.setOnClickListener(v -> {
            // In a context that is not an Activity the tap does nothing.
            if (getContext() instanceof android.app.Activity) {
                ((android.app.Activity) getContext()).onBackPressed();
            }
        });
        LayoutParams backParams = new LayoutParams(dp(44), height);
        backParams.addRule(ALIGN_PARENT_START);
        addView(mBackImage, backParams);

        mLeftText = textView(context, 14);
        mLeftText.setVisibility(GONE);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        leftParams.addRule(END_OF, mBackImage.getId());
        addView(mLeftText, leftParams);

        mTitle = textView(context, 17);
        mTitle.setSingleLine(true);
        mTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Together with end ellipsis, the 220 dp cap limits how far a long title spreads toward
        // the side views.
        mTitle.setMaxWidth(dp(220));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(mTitle, titleParams);

        mRightText = textView(context, 14);
        mRightText.setPadding(dp(12), 0, dp(12), 0);
        mRightText.setCompoundDrawablePadding(dp(4));
        mRightText.setVisibility(GONE);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        rightParams.addRule(ALIGN_PARENT_END);
        addView(mRightText, rightParams);

        mRightImage = new ImageView(context);
        mRightImage.setScaleType(ImageView.ScaleType.CENTER);
        mRightImage.setVisibility(GONE);
        LayoutParams imageParams = new LayoutParams(dp(44), height);
        // Same end position as the right text; shown together they lie on top of each other, with
        // the image, added later, drawn above.
        imageParams.addRule(ALIGN_PARENT_END);
        addView(mRightImage, imageParams);

        // setmLeftText and setmRightText also show or hide their text from whether it is empty.
        if (attrs != null) {
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, com.jalvitra.welreno.R.styleable.TitleBar);
            setTitle(a.getString(com.jalvitra.welreno.R.styleable.TitleBar_tb_title));
            setmLeftText(a.getString(com.jalvitra.welreno.R.styleable.TitleBar_tb_leftText));
            setmRightText(a.getString(com.jalvitra.welreno.R.styleable.TitleBar_tb_rightText));
            a.recycle();
        }
    }

    private TextView textView(Context context, int sp) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.parseColor("#333333"));
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return view;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 44 dp at density 2.625 is 115.5, giving 116 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public String getTitle() {
        return mTitle.getText().toString();
    }

    /** An empty text hides the left text. */
    public void setmLeftText(String text) {
        mLeftText.setText(text);
        mLeftText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    /** An empty text (and no icon) hides the right text. */
    public void setmRightText(String text) {
        mRightText.setText(text);
        // Index 0 of the relative drawables is the start icon from setRightIcon, so after
        // setRightIcon a call with an empty text still leaves the icon visible.
        mRightText.setVisibility(TextUtils.isEmpty(text) && mRightText.getCompoundDrawablesRelative()[0] == null ? GONE : VISIBLE);
    }

    /** 1 shows the back image, any other value hides it. */
    public void setImageVis(int visible) {
        mBackImage.setVisibility(visible == 1 ? VISIBLE : GONE);
    }

    public void setImage(Drawable drawable) {
        mBackImage.setImageDrawable(drawable);
    }

    public void setImageListener(OnClickListener listener) {
        mBackImage.setOnClickListener(listener);
    }

    /** Left padding of the back image, in dp. */
    public void setPaddingLeft(int dp) {
        // Only the left padding is set; top, right and bottom padding become 0.
        mBackImage.setPadding(dp(dp), 0, 0, 0);
    }

    public void setLeftTextVisible(int visibility) {
        mLeftText.setVisibility(visibility);
    }

    public void setOnLeftTextClick(OnTextClickListener listener) {
        // Each call replaces the previous listener.
        mLeftText.setOnClickListener(v -> listener.onClick(v, true));
    }

    public void setOnRightTextClick(OnTextClickListener listener) {
        mRightText.setOnClickListener(v -> {
            // While setRightTextEnable(false) is in force, taps do not reach the listener.
            if (mRightText.isEnabled()) listener.onClick(v, false);
        });
    }

    public void setRightIcon(Drawable drawable) {
        mRightText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // Shows the right text even with no text, so an icon alone can serve as the right button.
        mRightText.setVisibility(VISIBLE);
    }

    public void setRightTextColor(int color) {
        mRightText.setTextColor(color);
    }

    public void setRightTextEnable(boolean enable) {
        mRightText.setEnabled(enable);
    }

    public void setLeftTextColor(int color) {
        mLeftText.setTextColor(color);
    }

    /** The right image (the "more" menu); shown by setRightImageIfShouldSee. */
    public void setImage_right(Drawable drawable) {
        mRightImage.setImageDrawable(drawable);
    }

    public void setRightImageListener(OnClickListener listener) {
        mRightImage.setOnClickListener(listener);
    }

    public void setRightImageIfShouldSee() {
        mRightImage.setVisibility(VISIBLE);
    }

    public void setRightImageIfNoSee() {
        mRightImage.setVisibility(GONE);
    }
}
