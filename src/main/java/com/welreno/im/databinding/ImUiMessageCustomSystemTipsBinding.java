/*
 * Inflates the system tips layout straight into a required parent and binds its content text view;
 * bind can also wrap any root that has a tv_content child.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

import java.util.Objects;

public final class ImUiMessageCustomSystemTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvContent;

  private ImUiMessageCustomSystemTipsBinding(@NonNull View rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomSystemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is "parent", before any
    // inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the layout to parent and returns parent itself, so bind
    // receives the parent and getRoot later returns the parent rather than the layout's top view.
    View root = inflater.inflate(R.layout.im_ui_message_custom_system_tips, parent);
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomSystemTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_content;
      // From inflate the search covers all of the parent's children, so other children of the
      // parent are searched as well as this layout.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ImUiMessageCustomSystemTipsBinding(rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
