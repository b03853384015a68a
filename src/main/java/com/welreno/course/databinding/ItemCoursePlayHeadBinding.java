/*
 * Wraps the item_course_play_head layout, which has a ConstraintLayout root, in an object with
 * nine non-null child view fields. Inflation and binding are split, so a view tree that already
 * exists can be passed straight to bind. bind checks each child in turn and builds the object only
 * when all nine exist, throwing a NullPointerException that names the first missing ID otherwise.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.welreno.course.R;

public final class ItemCoursePlayHeadBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; never exposed as a public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the common library's CircleImageView type, so img_head must be that class or a subclass,
   * or binding fails with ClassCastException.
   */
  @NonNull
  public final CircleImageView imgHead;

  @NonNull
  public final ImageView ivMore;

  /**
   * lineView and viewHorLine are held as plain Views, so any widget class under those IDs binds.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView textUserDes;

  @NonNull
  public final TextView textUserName;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMediaNum;

  @NonNull
  public final View viewHorLine;

  /**
   * Private; bind is the only caller and passes arguments already known to be non-null.
   */
  private ItemCoursePlayHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView imgHead, @NonNull ImageView ivMore, @NonNull View lineView,
      @NonNull LinearLayout llInfo, @NonNull TextView textUserDes, @NonNull TextView textUserName,
      @NonNull TextView tvDetail, @NonNull TextView tvMediaNum, @NonNull View viewHorLine) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.ivMore = ivMore;
    this.lineView = lineView;
    this.llInfo = llInfo;
    this.textUserDes = textUserDes;
    this.textUserName = textUserName;
    this.tvDetail = tvDetail;
    this.tvMediaNum = tvMediaNum;
    this.viewHorLine = viewHorLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlayHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlayHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the inflater from adding the root, so the returned
    // view is the item root rather than the parent. This gives one code path whether or not the
    // caller attaches.
    View root = inflater.inflate(R.layout.item_course_play_head, parent, false);
    if (attachToParent) {
      // The parent must be non-null here, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlayHeadBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and its ID is reported.
    int id;
    // The order runs img_head, iv_more, line_view, ll_info, text_user_des, text_user_name,
    // tv_detail, tv_media_num, view_hor_line. If text_user_name and tv_detail are both missing,
    // only text_user_name is reported, because the block exits at the first failure.
    missingId: {
      id = R.id.img_head;
      CircleImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.text_user_des;
      TextView textUserDes = ViewBindings.findChildViewById(rootView, id);
      if (textUserDes == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_media_num;
      TextView tvMediaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaNum == null) {
        break missingId;
      }

      id = R.id.view_hor_line;
      View viewHorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewHorLine == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type; any other root throws
      // ClassCastException.
      return new ItemCoursePlayHeadBinding((ConstraintLayout) rootView, imgHead, ivMore, lineView,
          llInfo, textUserDes, textUserName, tvDetail, tvMediaNum, viewHorLine);
    }
    // Produces a name such as package:id/tv_detail from the integer left in id by the failed step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
