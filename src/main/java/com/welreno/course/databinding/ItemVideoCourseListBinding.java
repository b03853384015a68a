/*
 * Gives typed access to the views of the item_video_course_list layout, including a
 * VoicePlayingIcon child. Callers either inflate the layout with one of the inflate overloads or
 * pass an existing root to bind. Both paths end in bind, which finds each required child by id and
 * stores it in a final field together with the root. The root must be a LinearLayout, because bind
 * casts it. If a required child is absent, bind throws a NullPointerException naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.common.view.ui.VoicePlayingIcon;
import com.welreno.course.R;

public final class ItemVideoCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCourseStatus;

  @NonNull
  public final VoicePlayingIcon ivVideoPlay;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvSequence;

  private ItemVideoCourseListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCourseStatus, @NonNull VoicePlayingIcon ivVideoPlay,
      @NonNull LinearLayout llTitle, @NonNull TextView tvCourseTitle, @NonNull TextView tvSequence) {
    this.rootView = rootView;
    this.ivCourseStatus = ivCourseStatus;
    this.ivVideoPlay = ivVideoPlay;
    this.llTitle = llTitle;
    this.tvCourseTitle = tvCourseTitle;
    this.tvSequence = tvSequence;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and no attachment, so the root carries no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to the parent if asked. This keeps the
    // returned view the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.item_video_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCourseListBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // id is set before every lookup, so after a break it still names the view that failed. Lookups
    // run in this fixed order; for example, if both ll_title and tv_sequence are missing, ll_title
    // is reported.
    missingId: {
      id = R.id.iv_course_status;
      ImageView ivCourseStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivCourseStatus == null) {
        break missingId;
      }

      id = R.id.iv_video_play;
      // The found view is assigned directly to the VoicePlayingIcon type, so the view at this id
      // must be of that class.
      VoicePlayingIcon ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_title;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tv_sequence;
      TextView tvSequence = ViewBindings.findChildViewById(rootView, id);
      if (tvSequence == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeeded.
      return new ItemVideoCourseListBinding((LinearLayout) rootView, ivCourseStatus, ivVideoPlay,
          llTitle, tvCourseTitle, tvSequence);
    }
    // The integer id is resolved to its full resource name, so the exception message identifies
    // the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
