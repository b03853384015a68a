/*
 * Connects a course-list fragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's fields. It also installs listeners that forward list
 * item taps and two tab clicks to the fragment. unbind reverses this: it clears the fragment's
 * fields and detaches the listeners through the view references this binder kept. unbind must
 * follow the constructor and run only once, since a second call finds the target already null and
 * throws. Each listener callback and unbind first asks PatchProxy whether a replacement is
 * installed and, if so, dispatches to it instead of running its own body.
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

public class MyCourseListFragment_ViewBinding implements Unbinder {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Fragment that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private MyCourseListFragment target;

  /**
   * Kept only so unbind can remove the item-click listener after the fragment's own lvContent
   * field has been cleared.
   */
  private View lvContentView;

  /**
   * Held so unbind can detach the click listener from the free-type tab once the fragment's field
   * is nulled.
   */
  private View payTypeFreeView;

  /**
   * Same role as payTypeFreeView, for the second tab.
   */
  private View paiedCourseView;

  @UiThread
  public MyCourseListFragment_ViewBinding(final MyCourseListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method from the description string, when
    // source has no view with this id, so a layout mismatch fails here at bind time.
    view = Utils.findRequiredView(source, R.id.lv_content, "field 'lvContent' and method 'onItemClick'");
    target.lvContent = Utils.castView(view, R.id.lv_content, "field 'lvContent'", ListView.class);
    lvContentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // When a patch claims this callback it handles the tap; otherwise the tap goes to the
        // fragment with only the row view and position, and the adapter and row id are dropped.
        if (PatchProxy.isSupport(new Object[]{p0, p1, new Integer(p2), new Long(p3)}, this, changeQuickRedirect, false, 3313, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{p0, p1, new Integer(p2), new Long(p3)}, this, changeQuickRedirect, false, 3313, new Class[]{AdapterView.class, View.class, int.class, long.class}, void.class);
        } else {
          target.onItemClick(p1, p2);
        }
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
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3314, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 3314, new Class[]{View.class}, void.class);
        } else {
          target.doClick(p0);
        }
      }
    });
    // Both tabs call the same doClick, so the fragment must tell them apart by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_paied_type, "field 'paiedCourse' and method 'doClick'");
    target.paiedCourse = Utils.castView(view, R.id.tv_paied_type, "field 'paiedCourse'", TextView.class);
    paiedCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 3315, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 3315, new Class[]{View.class}, void.class);
        } else {
          target.doClick(p0);
        }
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 3316, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 3316, new Class[0], void.class);
    } else {
      MyCourseListFragment target = this.target;
      // A null target means unbind already ran; the target is cleared before the fields so every
      // later call fails at this check.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      this.target = null;

      // Fragment fields are cleared first; the listeners below are removed through this binder's
      // own references, which are still set at this point.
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
      paiedCourseView.setOnClickListener(null);
      paiedCourseView = null;
    }
  }
}
