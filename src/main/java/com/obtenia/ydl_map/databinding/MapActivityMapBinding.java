/*
 * A view binding for the map_activity_map layout. inflate builds the layout, then bind finds the
 * toolbar, back button, destination text, navigation button and H5 fragment container by id. A
 * missing view makes bind throw an exception that names its id, so every public view field is
 * non-null once a binding exists.
 */
package com.obtenia.ydl_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydl_map.R;

public final class MapActivityMapBinding implements ViewBinding {
  /**
   * The layout's root LinearLayout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final FrameLayout h5FragmentContainer;

  private MapActivityMapBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout toolbar, @NonNull ImageButton ibBack, @NonNull TextView tvDestination, @NonNull Button btnNavi, @NonNull FrameLayout h5FragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ibBack = ibBack;
    this.tvDestination = tvDestination;
    this.btnNavi = btnNavi;
    this.h5FragmentContainer = h5FragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller adds the root itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with the parent used only for its layout params, and it is
    // then added by hand if that was asked for.
    View root = inflater.inflate(R.layout.map_activity_map, parent, false);
    if (attachToParent) {
      // attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapActivityMapBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view that
    // was not found.
    missingId: {
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_destination;
      TextView tvDestination = ViewBindings.findChildViewById(rootView, id);
      if (tvDestination == null) {
        break missingId;
      }

      id = R.id.btn_navi;
      Button btnNavi = ViewBindings.findChildViewById(rootView, id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.h5_fragment_container;
      FrameLayout h5FragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (h5FragmentContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException.
      return new MapActivityMapBinding((LinearLayout) rootView, toolbar, ibBack, tvDestination, btnNavi, h5FragmentContainer);
    }
    // getResourceName gives the full name, in the form package:id/btn_navi, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
