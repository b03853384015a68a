/*
 * A ViewPager that, for every touch event it dispatches, intercepts or handles, asks an optional
 * nested parent layout not to intercept touches, then releases that request when the gesture ends
 * with up or cancel. The parent is supplied through setNestParent; until then, events go straight
 * to the standard ViewPager handling. Each override first checks PatchProxy and returns its result
 * instead when it reports the call as supported.
 */
package com.jalvitra.welreno.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

public class DisallowParentTouchViewPager extends ViewPager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setNestParent is called; while null, no parent is notified.
     */
    private FixRequestDisallowTouchEventPtrFrameLayout nestParent;
    public boolean disallowIntercept;


    public DisallowParentTouchViewPager(Context context) {
        super(context);
    }

    public DisallowParentTouchViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 记录触屏停止后DISALLOW_INTERCEPT应该恢复成什么状态
     */
    private void setIntercepTouchEvent(MotionEvent event) {
        // When the proxy reports this call as supported, the local logic below is skipped
        // entirely.
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 508, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (nestParent != null) {
            //通知父View不要拦截触摸事件
            nestParent.myRequestDisallowInterceptTouchEvent(true);
            // On the last event of a gesture, true is sent and then false right after, so the
            // parent can intercept again from the next gesture on.
            if (event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP) {
                //ACTION_CANCEL和ACTION_UP后恢复该值
                nestParent.myRequestDisallowInterceptTouchEvent(false);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 507, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // One event can pass through this helper more than once, via dispatch, intercept and touch
        // handling; repeated calls for the same action leave the same final state.
        setIntercepTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 509, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        setIntercepTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ev}, this, changeQuickRedirect, false, 510, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        setIntercepTouchEvent(ev);
        return super.onTouchEvent(ev);
    }

    /**
     * Passing null stops the parent notifications.
     */
    public void setNestParent(FixRequestDisallowTouchEventPtrFrameLayout nestParent) {
        this.nestParent = nestParent;
    }
}
