/*
 * Holds typed references to the views of the fragment_qa layout: a LinearLayout root holding a
 * refresh layout, an included head block, a tab bar and a container. The inflate overloads end in
 * bind, which looks up each view under the root in a fixed order and throws on the first missing
 * id.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.fragment_qa.
 */
public final class FragmentQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Holder of the included head layout, with its title and inner list, bound from the view found
   * under the include id.
   */
  @NonNull
  public final IncludeQaHeadBinding include;

  @NonNull
  public final CommonTabLayout iTab;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentQaBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srl, @NonNull IncludeQaHeadBinding include, @NonNull CommonTabLayout iTab, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.srl = srl;
    this.include = include;
    this.iTab = iTab;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent supplies only layout params; adding to parent
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQaBinding bind(@NonNull View rootView) {
    int id;
    // The lookups search the whole tree under rootView, so views nested inside srl are still
    // found; the order is srl, include, i_tab, then fl_container, and id after a break names the
    // first one absent.
    missingId: {
      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.include;
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      IncludeQaHeadBinding include = IncludeQaHeadBinding.bind(includeView);

      id = R.id.i_tab;
      CommonTabLayout iTab = ViewBindings.findChildViewById(rootView, id);
      if (iTab == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // All four views were found; the root must be a LinearLayout or the cast throws.
      return new FragmentQaBinding((LinearLayout) rootView, srl, include, iTab, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
