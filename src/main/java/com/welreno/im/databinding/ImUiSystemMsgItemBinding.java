/*
 * Wraps the views of the im_ui_system_msg_item layout, including a JumpTextView and a
 * RecyclerView, in typed final fields so item code can fill them directly. Inflation ends in bind,
 * which resolves eight child ids under the LinearLayout root in a fixed order. It builds the
 * instance only when all are found and otherwise throws, naming the first missing id.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.JumpTextView;
import com.welreno.im.R;

public final class ImUiSystemMsgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView content;

  @NonNull
  public final JumpTextView jumpDetail;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final RelativeLayout relaBody;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ImUiSystemMsgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner,
      @NonNull TextView content, @NonNull JumpTextView jumpDetail, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recyclerList, @NonNull RelativeLayout relaBody, @NonNull TextView time,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.content = content;
    this.jumpDetail = jumpDetail;
    this.llTitle = llTitle;
    this.recyclerList = recyclerList;
    this.relaBody = relaBody;
    this.time = time;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiSystemMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent without being
    // added. The attach, if asked for, is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.im_ui_system_msg_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiSystemMsgItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found
    // rather than a later one.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.jump_detail;
      // The lookup result is assigned as a JumpTextView; a view with this id of another class
      // fails that cast with ClassCastException.
      JumpTextView jumpDetail = ViewBindings.findChildViewById(rootView, id);
      if (jumpDetail == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.rela_body;
      RelativeLayout relaBody = ViewBindings.findChildViewById(rootView, id);
      if (relaBody == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ImUiSystemMsgItemBinding((LinearLayout) rootView, banner, content, jumpDetail,
          llTitle, recyclerList, relaBody, time, tvTitle);
    }
    // Turns the failing id into its package:type/entry name so the message names the view. For
    // example, a missing time view with every earlier view present reports time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
