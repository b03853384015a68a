/*
 * Connects CourseActivity to its layout. The constructor finds five required views by id and
 * stores them in the activity's fields, and unbind clears those fields again. The one-argument
 * constructor searches the window's decor view, so the layout must already be set on the activity.
 * A second unbind throws because target is already null.
 */
package com.welreno.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.base_module.ui.searchbarview.SearchBarView;

public class CourseActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until the first unbind; a null value is how unbind detects a
     * repeated call.
     */
    private CourseActivity target;

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseActivity_ViewBinding(CourseActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the quoted field description when the id is missing
        // or the view has another type, so all five ids must exist in the layout.
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
        target.imgMusic = Utils.findRequiredViewAsType(source, R.id.img_music, "field 'imgMusic'", ImageView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.leftMenu = Utils.findRequiredViewAsType(source, R.id.tv_left_menu, "field 'leftMenu'", TextView.class);
        target.activityCourseSearchBar = Utils.findRequiredViewAsType(source, R.id.activity_course_search_bar, "field 'activityCourseSearchBar'", SearchBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3262, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3262, new Class[0], Void.TYPE);
            return;
        }
        CourseActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call fails at the check above.
        this.target = null;

        target.content = null;
        target.imgMusic = null;
        target.ivBack = null;
        target.leftMenu = null;
        target.activityCourseSearchBar = null;
    }
}
