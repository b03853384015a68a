/*
 * Binds the views of the consultant_layout_search_toolbar layout to typed fields so callers avoid
 * repeated id lookups. Either inflate overload creates the view tree and hands its root to bind,
 * which finds each required child by id and builds the binding through the private constructor.
 * bind can also be called directly on an already inflated root. A binding exists only once every
 * required view was found, so all public fields are non-null, and getRoot returns the same
 * LinearLayout that titleLayout holds.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sunfusheng.marqueeview.MarqueeView;
import com.welreno.consultant.R;

public final class ConsultantLayoutSearchToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView btnCall;

  @NonNull
  public final MarqueeView mvSearchContent;

  @NonNull
  public final LinearLayout rlSearch;

  /**
   * Not looked up by id: bind stores the root view itself here, so titleLayout and getRoot refer
   * to the same object.
   */
  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvSearchContent;

  private ConsultantLayoutSearchToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull TextView btnCall,
      @NonNull MarqueeView mvSearchContent, @NonNull LinearLayout rlSearch,
      @NonNull LinearLayout titleLayout, @NonNull TextView tvGuide,
      @NonNull TextView tvSearchContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.mvSearchContent = mvSearchContent;
    this.rlSearch = rlSearch;
    this.titleLayout = titleLayout;
    this.tvGuide = tvGuide;
    this.tvSearchContent = tvSearchContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsultantLayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsultantLayoutSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent only supplies layout params and
    // attaching, if asked, happens below through addView; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.consultant_layout_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsultantLayoutSearchToolbarBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById is generic, so the result is cast to ImageButton on assignment; a view
      // of another type under this id throws ClassCastException rather than being reported as
      // missing.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_call;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.mv_search_content;
      MarqueeView mvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (mvSearchContent == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      // The root itself fills this field, so the cast throws ClassCastException if the layout root
      // is not a LinearLayout, even after the earlier lookups have passed.
      LinearLayout titleLayout = (LinearLayout) rootView;

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tv_search_content;
      TextView tvSearchContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchContent == null) {
        break missingId;
      }

      return new ConsultantLayoutSearchToolbarBinding((LinearLayout) rootView, btnBack, btnCall,
          mvSearchContent, rlSearch, titleLayout, tvGuide, tvSearchContent);
    }
    // getResourceName turns the int id into its full name; for example, a missing tv_guide gives a
    // message ending in <package>:id/tv_guide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
