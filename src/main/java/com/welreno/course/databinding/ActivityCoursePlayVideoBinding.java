/*
 * Binds the views of the activity_course_play_video layout. inflate creates the layout detached,
 * optionally adds it to a parent, and passes the root to bind. bind looks up five children by id
 * and reuses the root itself as the clParent field. When any lookup fails, it throws with the
 * missing id's resource name.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.smtt.sdk.WebView;
import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.course.R;
import com.welreno.course.coursePlay.video.YdlListGSYVideoPlayer;

/**
 * rootView and clParent refer to the same ConstraintLayout object.
 */
public final class ActivityCoursePlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHomework;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCourseList;

  @NonNull
  public final TextView tvVideoTitle;

  @NonNull
  public final YdlListGSYVideoPlayer videoPlayer;

  @NonNull
  public final WebView webView;

  private ActivityCoursePlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHomework, @NonNull ConstraintLayout clParent, @NonNull TitleBar titleBar,
      @NonNull TextView tvCourseList, @NonNull TextView tvVideoTitle,
      @NonNull YdlListGSYVideoPlayer videoPlayer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btnHomework = btnHomework;
    this.clParent = clParent;
    this.titleBar = titleBar;
    this.tvCourseList = tvCourseList;
    this.tvVideoTitle = tvVideoTitle;
    this.videoPlayer = videoPlayer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoursePlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoursePlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the parent only supplies layout params; the view is
    // added below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_course_play_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoursePlayVideoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_homework;
      Button btnHomework = ViewBindings.findChildViewById(rootView, id);
      if (btnHomework == null) {
        break missingId;
      }

      // clParent is the root, not a child, so it needs no lookup or null check and id is not
      // updated for it; if the root is not a ConstraintLayout this cast throws ClassCastException
      // once btn_homework has been found.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_course_list;
      TextView tvCourseList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseList == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.video_player;
      // A view of another type under video_player throws ClassCastException at this assignment
      // rather than taking the null path.
      YdlListGSYVideoPlayer videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityCoursePlayVideoBinding((ConstraintLayout) rootView, btnHomework,
          clParent, titleBar, tvCourseList, tvVideoTitle, videoPlayer, webView);
    }
    // If, say, tv_video_title is missing, id still holds R.id.tv_video_title and the message names
    // it in the form package:id/tv_video_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
