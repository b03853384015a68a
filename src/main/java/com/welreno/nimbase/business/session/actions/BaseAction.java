/*
 * The base for the more-panel actions. It stores the icon and title resource ids given at
 * construction and exposes them through getters; a subclass supplies onClick.
 */
package com.welreno.nimbase.business.session.actions;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 聊天输入面板“更多”里的一个操作：图标、标题，点击时做的事由子类写在 onClick 里
 */
public abstract class BaseAction {

    private final int iconResId;

    private final int titleId;

    /**
     * Both values are resource ids, stored as given and never changed afterwards.
     */
    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    /**
     * 面板所在的聊天页，即当前在最上面的页面
     */
    public Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }

    public abstract void onClick();
}
