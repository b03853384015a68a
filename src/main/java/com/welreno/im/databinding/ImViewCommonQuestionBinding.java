/*
 * Binds a common-question panel, made up of a list, a close area and a text, that is inflated
 * directly into a caller's container. inflate rejects a null parent, inflates the layout into it
 * and binds the parent as the root. bind then resolves the three child ids in order and throws
 * with the name of the first id it cannot find.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

import java.util.Objects;

public final class ImViewCommonQuestionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView contentView;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final TextView tvCommon;

  private ImViewCommonQuestionBinding(@NonNull View rootView, @NonNull RecyclerView contentView,
      @NonNull RelativeLayout rlClose, @NonNull TextView tvCommon) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.rlClose = rlClose;
    this.tvCommon = tvCommon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewCommonQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // Inflating with a parent and no attach flag adds the views to parent, which is why parent
    // rather than a returned view is bound next.
    inflater.inflate(R.layout.im_view_common_question, parent);
    return bind(parent);
  }

  @NonNull
  public static ImViewCommonQuestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before every lookup so the failure message can name the missing child.
      id = R.id.content_view;
      RecyclerView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.rl_close;
      RelativeLayout rlClose = ViewBindings.findChildViewById(rootView, id);
      if (rlClose == null) {
        break missingId;
      }

      id = R.id.tv_common;
      TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
      if (tvCommon == null) {
        break missingId;
      }

      // The root is passed without a cast, so any container holding these three children can be
      // bound.
      return new ImViewCommonQuestionBinding(rootView, contentView, rlClose, tvCommon);
    }
    // Example: a missing rl_close leaves id at that value, and the message ends with its full
    // resource name. tv_common is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
