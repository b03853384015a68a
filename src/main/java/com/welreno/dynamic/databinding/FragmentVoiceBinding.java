/*
 * Holds typed references to the views of the fragment_voice layout: a LinearLayout root with a tab
 * bar, a refresh layout, a list and a container. Both inflate overloads hand the inflated root to
 * bind, which finds the four views in order and builds the holder only when all of them exist.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.fragment_voice.
 */
public final class FragmentVoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout iTab;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout flContainer;

  private FragmentVoiceBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout iTab, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView recyclerView, @NonNull FrameLayout flContainer) {
    this.rootView = rootView;
    this.iTab = iTab;
    this.srl = srl;
    this.recyclerView = recyclerView;
    this.flContainer = flContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, then added to parent only if attachToParent is true; a null
    // parent with true fails at addView.
    View root = inflater.inflate(R.layout.fragment_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: i_tab, srl, recycler_view, fl_container. Since id is set before each
    // lookup, with i_tab and srl present but recycler_view absent the message ends in
    // id/recycler_view.
    missingId: {
      id = R.id.i_tab;
      CommonTabLayout iTab = ViewBindings.findChildViewById(rootView, id);
      if (iTab == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // Any layout inflated here has a LinearLayout root, but bind is public and a root of another
      // type makes this cast throw.
      return new FragmentVoiceBinding((LinearLayout) rootView, iTab, srl, recyclerView, flContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
