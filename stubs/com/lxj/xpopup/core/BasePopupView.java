/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a popup made from the
 * subclass's layout, shown in a PopupWindow under the view it is attached to (or in the middle of
 * the screen); a tap outside dismisses it unless touches pass through.
 */
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class BasePopupView extends FrameLayout {

    private View atView;
    private boolean touchThrough;
    private boolean destroyOnDismiss;
    private PopupWindow window;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /** Runs once, when the popup's layout has been made. */
    protected void onCreate() {
    }

    public void setOptions(View atView, boolean touchThrough, boolean destroyOnDismiss, boolean shadowBg) {
        this.atView = atView;
        this.touchThrough = touchThrough;
        this.destroyOnDismiss = destroyOnDismiss;
    }

    public BasePopupView show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        if (window == null) {
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(!touchThrough);
            window.setOnDismissListener(() -> {
                if (destroyOnDismiss) window = null;
            });
        }
        if (atView != null) window.showAsDropDown(atView);
        else if (getContext() instanceof android.app.Activity) {
            window.showAtLocation(((android.app.Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }
        return this;
    }

    public void dismiss() {
        if (window != null) window.dismiss();
    }

    /** Dismisses the popup while it shows, shows it otherwise. */
    public void toggle() {
        if (window != null && window.isShowing()) dismiss();
        else show();
    }
}
