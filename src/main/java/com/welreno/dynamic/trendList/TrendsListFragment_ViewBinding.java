/*
 * Connects a TrendsListFragment's view fields and click handlers to views found inside a source
 * view, and releases them in unbind. The constructor looks up each required view by id, casts it
 * to the field's type, and attaches debouncing listeners to the scroll-top button and the add
 * icon, both forwarding to the fragment's doClick. The two clickable views are kept in fields only
 * so unbind can detach their listeners later.
 */
package com.welreno.dynamic.trendList;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.view.widgets.MultiSwipeRefreshLayout;

public class TrendsListFragment_ViewBinding implements Unbinder {
  /**
   * Passed to PatchProxy.isSupport in unbind, which decides whether that call is dispatched
   * elsewhere instead of running the method body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  private TrendsListFragment target;

  private View scrollTopView;
  /**
   * The add icon has no fragment field, so this is its only reference for later unbinding.
   */
  private View recommendAddView;

  @UiThread
  public TrendsListFragment_ViewBinding(final TrendsListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the id to exist in source; a missing view fails the binding instead of
    // leaving a null field.
    target.trendsRcv = Utils.findRequiredViewAsType(source, R.id.trends_rcv, "field 'trendsRcv'", RecyclerView.class);
    target.swl = Utils.findRequiredViewAsType(source, R.id.trends_lastr_swl, "field 'swl'", MultiSwipeRefreshLayout.class);
    target.noDataRel = Utils.findRequiredViewAsType(source, R.id.trend_list_no_datas_rel, "field 'noDataRel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_scroll_top, "field 'btnScrollTop' and method 'doClick'");
    target.btnScrollTop = Utils.castView(view, R.id.image_scroll_top, "field 'btnScrollTop'", FloatingActionButton.class);
    scrollTopView = view;
    // Debouncing drops clicks that arrive too close together, so a quick double tap reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        // When PatchProxy reports support here, the dispatched call runs and the fragment's
        // doClick is skipped.
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1729, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1729, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.doClick(p0);
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.cdl, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    view = Utils.findRequiredView(source, R.id.recommend_trend_add_iv, "method 'doClick'");
    recommendAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View p0) {
        if (PatchProxy.isSupport(new Object[]{p0}, this, changeQuickRedirect, false, 1730, new Class[]{View.class}, Void.TYPE)) {
          PatchProxy.accessDispatch(new Object[]{p0}, this, changeQuickRedirect, false, 1730, new Class[]{View.class}, Void.TYPE);
          return;
        }
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1731, new Class[0], Void.TYPE)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 1731, new Class[0], Void.TYPE);
      return;
    }
    // Nulling this.target before clearing fields makes a second unbind throw instead of running
    // again.
    TrendsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trendsRcv = null;
    target.swl = null;
    target.noDataRel = null;
    target.btnScrollTop = null;
    target.mCoordinatorLayout = null;

    // Removing the listeners drops the fragment reference they capture through target.
    scrollTopView.setOnClickListener(null);
    scrollTopView = null;
    recommendAddView.setOnClickListener(null);
    recommendAddView = null;
  }
}
