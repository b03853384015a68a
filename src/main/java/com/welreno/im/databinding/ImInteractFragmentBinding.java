/*
 * Binds the im_interact_fragment layout: a LinearLayout root holding four type TextViews, a
 * horizontal LinearLayout, a divider View, an XRecyclerView and a ChatUnusualView. Callers get a
 * binding from either inflate method, both of which end in bind, or by calling bind on a root that
 * is already inflated. bind checks eight required children in a fixed order and stops at the first
 * absent one, so a returned binding always has every field set.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.welreno.im.R;
import com.welreno.im.ui.page.widget.ChatUnusualView;

public final class ImInteractFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView interactAllType;

  @NonNull
  public final TextView interactAnswerType;

  @NonNull
  public final TextView interactCommentType;

  @NonNull
  public final XRecyclerView interactRecyclerview;

  @NonNull
  public final TextView interactXinshengType;

  /**
   * Typed as a plain View, so methods specific to a subclass are not available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHorizontal;

  @NonNull
  public final ChatUnusualView llInteractUnusualView;

  private ImInteractFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView interactAllType, @NonNull TextView interactAnswerType,
      @NonNull TextView interactCommentType, @NonNull XRecyclerView interactRecyclerview,
      @NonNull TextView interactXinshengType, @NonNull View line,
      @NonNull LinearLayout llHorizontal, @NonNull ChatUnusualView llInteractUnusualView) {
    this.rootView = rootView;
    this.interactAllType = interactAllType;
    this.interactAnswerType = interactAnswerType;
    this.interactCommentType = interactCommentType;
    this.interactRecyclerview = interactRecyclerview;
    this.interactXinshengType = interactXinshengType;
    this.line = line;
    this.llHorizontal = llHorizontal;
    this.llInteractUnusualView = llInteractUnusualView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImInteractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the views are created detached, and the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImInteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here. A null parent is allowed only
    // while attachToParent is false.
    View root = inflater.inflate(R.layout.im_interact_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImInteractFragmentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // Each found view is assigned to a typed local. If the layout declares a different class at
    // one of these ids, that assignment throws a ClassCastException and the missing-view path is
    // never reached. The order here decides which id the error reports: with both
    // interact_recyclerview and line absent, id is left at interact_recyclerview.
    missingId: {
      id = R.id.interact_all_type;
      TextView interactAllType = ViewBindings.findChildViewById(rootView, id);
      if (interactAllType == null) {
        break missingId;
      }

      id = R.id.interact_answer_type;
      TextView interactAnswerType = ViewBindings.findChildViewById(rootView, id);
      if (interactAnswerType == null) {
        break missingId;
      }

      id = R.id.interact_comment_type;
      TextView interactCommentType = ViewBindings.findChildViewById(rootView, id);
      if (interactCommentType == null) {
        break missingId;
      }

      id = R.id.interact_recyclerview;
      XRecyclerView interactRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (interactRecyclerview == null) {
        break missingId;
      }

      id = R.id.interact_xinsheng_type;
      TextView interactXinshengType = ViewBindings.findChildViewById(rootView, id);
      if (interactXinshengType == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_horizontal;
      LinearLayout llHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (llHorizontal == null) {
        break missingId;
      }

      // This is the last lookup; getting past this check means all eight children were found.
      id = R.id.ll_interact_unusual_view;
      ChatUnusualView llInteractUnusualView = ViewBindings.findChildViewById(rootView, id);
      if (llInteractUnusualView == null) {
        break missingId;
      }

      return new ImInteractFragmentBinding((LinearLayout) rootView, interactAllType,
          interactAnswerType, interactCommentType, interactRecyclerview, interactXinshengType,
          line, llHorizontal, llInteractUnusualView);
    }
    // Builds the message from the resource name of whichever id was being searched when the block
    // was exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
