/*
 * Gives typed, non-null access to the thirteen child views of the item_course_playlist layout,
 * whose root is a LinearLayout rather than a ConstraintLayout. Both inflate overloads inflate that
 * layout, attach it to a parent only when asked, and return bind's result. bind resolves every
 * child before building the object, so a missing ID ends in a NullPointerException that names it,
 * and a child of the wrong class ends in a ClassCastException. getRoot narrows the return type to
 * LinearLayout, so callers need no cast.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.common.view.ui.VoicePlayingIcon;
import com.welreno.course.R;

public final class ItemCoursePlaylistBinding implements ViewBinding {
  /**
   * Stored as the LinearLayout root; getRoot is the only way out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chapterText;

  @NonNull
  public final ImageView chapterUp;

  /**
   * A ConstraintLayout found inside the LinearLayout root, unlike the roots of the sibling
   * bindings, which are ConstraintLayouts themselves.
   */
  @NonNull
  public final ConstraintLayout clItemView;

  @NonNull
  public final TextView courseListTotalTime;

  @NonNull
  public final ImageView ivAudition;

  /**
   * Typed as TextView, so bind needs a TextView (or subclass) under iv_play whatever its name
   * suggests.
   */
  @NonNull
  public final TextView ivPlay;

  @NonNull
  public final View line;

  @NonNull
  public final View lineCourseList;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final RelativeLayout rlChapter;

  @NonNull
  public final TextView tvLatestTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Must be the common library's VoicePlayingIcon class or a subclass for bind to succeed.
   */
  @NonNull
  public final VoicePlayingIcon voicePlay;

  /**
   * Reached only from bind, after all thirteen lookups succeeded.
   */
  private ItemCoursePlaylistBinding(@NonNull LinearLayout rootView, @NonNull TextView chapterText,
      @NonNull ImageView chapterUp, @NonNull ConstraintLayout clItemView,
      @NonNull TextView courseListTotalTime, @NonNull ImageView ivAudition, @NonNull TextView ivPlay,
      @NonNull View line, @NonNull View lineCourseList, @NonNull LinearLayout llTime,
      @NonNull RelativeLayout rlChapter, @NonNull TextView tvLatestTag, @NonNull TextView tvTitle,
      @NonNull VoicePlayingIcon voicePlay) {
    this.rootView = rootView;
    this.chapterText = chapterText;
    this.chapterUp = chapterUp;
    this.clItemView = clItemView;
    this.courseListTotalTime = courseListTotalTime;
    this.ivAudition = ivAudition;
    this.ivPlay = ivPlay;
    this.line = line;
    this.lineCourseList = lineCourseList;
    this.llTime = llTime;
    this.rlChapter = rlChapter;
    this.tvLatestTag = tvLatestTag;
    this.tvTitle = tvTitle;
    this.voicePlay = voicePlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent is used for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides the root's layout params. The inflater never attaches here, so
    // addView below is the single place where attachment happens.
    View root = inflater.inflate(R.layout.item_course_playlist, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePlaylistBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out and its ID is reported.
    int id;
    // Thirteen lookups run from chapter_text to voice_play. If line and ll_time are both absent,
    // the block exits at line, the seventh step, and ll_time is never reached, so only line is
    // reported.
    missingId: {
      id = R.id.chapter_text;
      TextView chapterText = ViewBindings.findChildViewById(rootView, id);
      if (chapterText == null) {
        break missingId;
      }

      id = R.id.chapter_up;
      ImageView chapterUp = ViewBindings.findChildViewById(rootView, id);
      if (chapterUp == null) {
        break missingId;
      }

      id = R.id.cl_item_view;
      ConstraintLayout clItemView = ViewBindings.findChildViewById(rootView, id);
      if (clItemView == null) {
        break missingId;
      }

      id = R.id.course_list_total_time;
      TextView courseListTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (courseListTotalTime == null) {
        break missingId;
      }

      id = R.id.iv_audition;
      ImageView ivAudition = ViewBindings.findChildViewById(rootView, id);
      if (ivAudition == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // The generic lookup is cast to TextView here; an iv_play view of any other class throws
      // ClassCastException instead of taking the missing-ID path.
      TextView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line_course_list;
      View lineCourseList = ViewBindings.findChildViewById(rootView, id);
      if (lineCourseList == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.rl_chapter;
      RelativeLayout rlChapter = ViewBindings.findChildViewById(rootView, id);
      if (rlChapter == null) {
        break missingId;
      }

      id = R.id.tv_latest_tag;
      TextView tvLatestTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.voice_play;
      VoicePlayingIcon voicePlay = ViewBindings.findChildViewById(rootView, id);
      if (voicePlay == null) {
        break missingId;
      }

      // Requires a LinearLayout root. A ConstraintLayout root would fail here even with every
      // child present.
      return new ItemCoursePlaylistBinding((LinearLayout) rootView, chapterText, chapterUp,
          clItemView, courseListTotalTime, ivAudition, ivPlay, line, lineCourseList, llTime,
          rlChapter, tvLatestTag, tvTitle, voicePlay);
    }
    // The name comes from the ID of the lookup that returned null, because id is reassigned before
    // each step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
