/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which Maven Central does not serve: a row of
 * tabs (title, optional icons, badge) with an indicator under the current one.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {

    private final LinearLayout mTabsContainer;
    private final List<CustomTabEntity> mTabEntitys = new ArrayList<>();
    private final List<TextView> mTitles = new ArrayList<>();
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<MsgView> mMsgs = new ArrayList<>();
    /** Where the indicator of the current tab is drawn (subclasses read it). */
    private final Rect mIndicatorRect = new Rect();
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private float mTextsize = 14f;
    private float mIndicatorHeight;
    private float mIndicatorMarginLeft, mIndicatorMarginTop, mIndicatorMarginRight, mIndicatorMarginBottom;
    private int mTextSelectColor = Color.parseColor("#222222");
    private int mTextUnselectColor = Color.parseColor("#999999");

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mIndicatorHeight = 2 * context.getResources().getDisplayMetrics().density;
        mIndicatorPaint.setColor(Color.parseColor("#6EC8F9"));
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntitys) {
        if (tabEntitys == null || tabEntitys.isEmpty()) throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        mTabEntitys.clear();
        mTabEntitys.addAll(tabEntitys);
        mTabsContainer.removeAllViews();
        mTitles.clear();
        mIcons.clear();
        mMsgs.clear();
        for (int i = 0; i < mTabEntitys.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout body = new LinearLayout(getContext());
            body.setOrientation(LinearLayout.VERTICAL);
            body.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            TextView title = new TextView(getContext());
            title.setText(mTabEntitys.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            body.addView(icon);
            body.addView(title);
            tab.addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            MsgView msg = new MsgView(getContext());
            msg.setVisibility(GONE);
            tab.addView(msg, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            tab.setOnClickListener(v -> {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) mListener.onTabSelect(position);
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            });
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTitles.add(title);
            mIcons.add(icon);
            mMsgs.add(msg);
        }
        if (mCurrentTab >= mTabEntitys.size()) mCurrentTab = 0;
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /** Selects a tab without telling the listener. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        updateTabs();
    }

    public int getTabCount() {
        return mTabEntitys.size();
    }

    public TextView getTitleView(int tab) {
        return tab >= 0 && tab < mTitles.size() ? mTitles.get(tab) : null;
    }

    public float getTextsize() {
        return mTextsize;
    }

    /** Sets the size (sp) of every title. */
    public void setTextsize(float textsize) {
        mTextsize = textsize;
        updateTabs();
    }

    public void setIndicatorHeight(float indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        invalidate();
    }

    public float getIndicatorHeight() {
        return mIndicatorHeight;
    }

    public float getIndicatorMarginLeft() {
        return mIndicatorMarginLeft;
    }

    public float getIndicatorMarginTop() {
        return mIndicatorMarginTop;
    }

    public float getIndicatorMarginRight() {
        return mIndicatorMarginRight;
    }

    public float getIndicatorMarginBottom() {
        return mIndicatorMarginBottom;
    }

    /** Shows a badge on a tab: the count when above 0, else a dot. */
    public void showMsg(int position, int num) {
        if (position < 0 || position >= mMsgs.size()) return;
        mMsgs.get(position).show(num);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= mMsgs.size()) return;
        mMsgs.get(position).setVisibility(GONE);
    }

    public MsgView getMsgView(int position) {
        return position >= 0 && position < mMsgs.size() ? mMsgs.get(position) : null;
    }

    private void updateTabs() {
        for (int i = 0; i < mTitles.size(); i++) {
            boolean selected = i == mCurrentTab;
            TextView title = mTitles.get(i);
            title.setTextSize(mTextsize);
            title.setTextColor(selected ? mTextSelectColor : mTextUnselectColor);
            CustomTabEntity entity = mTabEntitys.get(i);
            int icon = selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon();
            ImageView view = mIcons.get(i);
            if (icon != 0) {
                view.setImageResource(icon);
                view.setVisibility(VISIBLE);
            } else {
                view.setVisibility(GONE);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mCurrentTab < 0 || mCurrentTab >= mTabsContainer.getChildCount()) return;
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        mIndicatorRect.left = tab.getLeft();
        mIndicatorRect.right = tab.getRight();
        if (mIndicatorHeight > 0) {
            float bottom = getHeight() - mIndicatorMarginBottom;
            canvas.drawRect(getPaddingLeft() + mIndicatorMarginLeft + mIndicatorRect.left, bottom - mIndicatorHeight,
                    getPaddingLeft() - mIndicatorMarginRight + mIndicatorRect.right, bottom, mIndicatorPaint);
        }
    }
}
