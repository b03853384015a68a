/*
 * Connects CourseListFragment to its views and click handlers. The constructor finds eight
 * required views, stores them in the fragment's fields and attaches three listeners. unbind clears
 * those fields and detaches the listeners. Item taps in the list reach the fragment's onItemClick
 * with the row view and position. Taps on payTypeFree and paiedCourse both reach its doClick with
 * the clicked view.
 */
package com.welreno.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrFrameLayout;

public class CourseListFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private CourseListFragment target;
    /**
     * Held so unbind can remove the listener set on this view after the fragment's fields are
     * nulled; the two fields below serve the same purpose.
     */
    private View lvContentView;
    private View payTypeFreeView;
    private View paiedTypeView;

    @UiThread
    public CourseListFragment_ViewBinding(CourseListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the quoted description when the id is absent, and castView
        // throws when the view is not a ListView. The description names both the field and the
        // handler that depend on this id.
        view = Utils.findRequiredView(source, R.id.lv_content, "field 'lvContent' and method 'onItemClick'");
        target.lvContent = Utils.castView(view, R.id.lv_content, "field 'lvContent'", ListView.class);
        lvContentView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                if (PatchProxy.isSupport(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3282, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{parent, itemView, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 3282, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                    return;
                }
                // parent and id are dropped; the fragment receives only the tapped row view and
                // its position.
                target.onItemClick(itemView, position);
            }
        });
        target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", PtrFrameLayout.class);
        target.emptyTv = Utils.findRequiredViewAsType(source, R.id.tv_course_list_empty_prompt, "field 'emptyTv'", TextView.class);
        target.ivEmptyView = Utils.findRequiredViewAsType(source, R.id.iv_course_list_empty_view, "field 'ivEmptyView'", ImageView.class);
        target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_pay_type_free, "field 'payTypeFree' and method 'doClick'");
        target.payTypeFree = Utils.castView(view, R.id.tv_pay_type_free, "field 'payTypeFree'", TextView.class);
        payTypeFreeView = view;
        // DebouncingOnClickListener forwards clicks to doClick while filtering out rapid repeats.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 3283, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 3283, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Both text views share the fragment's doClick, so the clicked view passed here is
                // what tells them apart.
                target.doClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_paied_type, "field 'paiedCourse' and method 'doClick'");
        target.paiedCourse = Utils.castView(view, R.id.tv_paied_type, "field 'paiedCourse'", TextView.class);
        paiedTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View clicked) {
                if (PatchProxy.isSupport(new Object[]{clicked}, this, changeQuickRedirect, false, 3284, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{clicked}, this, changeQuickRedirect, false, 3284, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                target.doClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3285, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3285, new Class[0], Void.TYPE);
            return;
        }
        CourseListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a second unbind throws at the check above instead of touching the views
        // again.
        this.target = null;

        target.lvContent = null;
        target.loadMoreListViewContainer = null;
        target.storeHousePtrFrame = null;
        target.emptyTv = null;
        target.ivEmptyView = null;
        target.llPayType = null;
        target.payTypeFree = null;
        target.paiedCourse = null;

        ((AdapterView<?>) lvContentView).setOnItemClickListener(null);
        lvContentView = null;
        payTypeFreeView.setOnClickListener(null);
        payTypeFreeView = null;
        paiedTypeView.setOnClickListener(null);
        paiedTypeView = null;
    }
}
