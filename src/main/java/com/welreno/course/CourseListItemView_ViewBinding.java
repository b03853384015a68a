/*
 * Connects CourseListItemView to its child views. The constructor looks up thirteen required views
 * inside the row and stores them in the row's fields, and unbind sets them all back to null. The
 * one-argument constructor searches the row itself, so its layout must be inflated into it before
 * binding. A second unbind throws because target is nulled on the first.
 */
package com.welreno.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseListItemView_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private CourseListItemView target;

    @UiThread
    public CourseListItemView_ViewBinding(CourseListItemView target) {
        // The row is both target and search root, so every id is looked up within the row's own
        // view tree.
        this(target, target);
    }

    @UiThread
    public CourseListItemView_ViewBinding(CourseListItemView target, View source) {
        this.target = target;

        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPopularity = Utils.findRequiredViewAsType(source, R.id.tv_popularity, "field 'tvPopularity'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
        // ivExportName is bound as a TextView, so the view with id iv_export_name must be a
        // TextView or the lookup throws.
        target.ivExportName = Utils.findRequiredViewAsType(source, R.id.iv_export_name, "field 'ivExportName'", TextView.class);
        target.tvCourseItemFirst = Utils.findRequiredViewAsType(source, R.id.tv_course_item_first, "field 'tvCourseItemFirst'", TextView.class);
        target.tvCourseItemSecond = Utils.findRequiredViewAsType(source, R.id.tv_course_item_second, "field 'tvCourseItemSecond'", TextView.class);
        target.tvCourseItemThird = Utils.findRequiredViewAsType(source, R.id.tv_course_item_third, "field 'tvCourseItemThird'", TextView.class);
        target.ivExportPic = Utils.findRequiredViewAsType(source, R.id.iv_export_pic, "field 'ivExportPic'", ImageView.class);
        target.ivExportBtnLayout = Utils.findRequiredViewAsType(source, R.id.iv_export_btn_layout, "field 'ivExportBtnLayout'", LinearLayout.class);
        // These two are taken as plain View with no type check, so any view type carrying these
        // ids is accepted.
        target.tvLineCenter = Utils.findRequiredView(source, R.id.tv_line_center, "field 'tvLineCenter'");
        target.tvLineBottom = Utils.findRequiredView(source, R.id.tv_line_bottom, "field 'tvLineBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3288, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3288, new Class[0], Void.TYPE);
            return;
        }
        CourseListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the fields so that a repeated unbind fails at the check above.
        this.target = null;

        target.ivHead = null;
        target.tvTitle = null;
        target.tvPopularity = null;
        target.tvPrice = null;
        target.tvPromotion = null;
        target.ivExportName = null;
        target.tvCourseItemFirst = null;
        target.tvCourseItemSecond = null;
        target.tvCourseItemThird = null;
        target.ivExportPic = null;
        target.ivExportBtnLayout = null;
        target.tvLineCenter = null;
        target.tvLineBottom = null;
    }
}
