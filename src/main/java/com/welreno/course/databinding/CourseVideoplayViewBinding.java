/*
 * Wraps the course_videoplay_view layout, whose root is a RelativeLayout, in an object holding
 * typed references to that root and to 35 child views found by id: the video surface, seek bars,
 * time labels, icons, panels and a list. Both inflate methods build the view tree from the layout
 * resource and pass it to bind; a caller can also call bind directly with a tree it already has.
 * bind looks up each child once, in a fixed order, and either returns a binding with every
 * reference filled or throws an exception naming the first id it could not find. No caller ever
 * receives a binding with a missing view. All fields are final and are set once by the private
 * constructor.
 */
package com.welreno.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dou361.ijkplayer.widget.IjkVideoView;
import com.welreno.course.R;

/**
 * Each public field below is a view from the bound tree, and every field's view is the root or one
 * of its descendants; the binding only holds references and adds no behaviour to the views.
 */
public final class CourseVideoplayViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, because bind passes the root view for both; it is not
     * a separate child and is never looked up by id.
     */
    @NonNull
    public final RelativeLayout appVideoBox;

    @NonNull
    public final LinearLayout appVideoCenter;

    @NonNull
    public final TextView appVideoCurrentTime;

    @NonNull
    public final TextView appVideoCurrentTimeFull;

    @NonNull
    public final TextView appVideoCurrentTimeLeft;

    @NonNull
    public final TextView appVideoEndTime;

    @NonNull
    public final TextView appVideoEndTimeFull;

    @NonNull
    public final TextView appVideoEndTimeLeft;

    @NonNull
    public final ImageView appVideoFullscreen;

    @NonNull
    public final LinearLayout appVideoLift;

    @NonNull
    public final LinearLayout appVideoLoading;

    @NonNull
    public final LinearLayout appVideoNetTie;

    @NonNull
    public final ImageView appVideoNetTieIcon;

    @NonNull
    public final ImageView appVideoPlay;

    @NonNull
    public final LinearLayout appVideoProcessPanl;

    @NonNull
    public final LinearLayout appVideoReplay;

    @NonNull
    public final ImageView appVideoReplayIcon;

    @NonNull
    public final SeekBar appVideoSeekBar;

    @NonNull
    public final TextView appVideoSpeed;

    @NonNull
    public final TextView appVideoStatusText;

    @NonNull
    public final TextView appVideoStream;

    @NonNull
    public final ImageView ijkIvRotation;

    @NonNull
    public final ImageView ivTrumb;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final RelativeLayout rlPlayPauseLayout;

    @NonNull
    public final SeekBar simplePlayerBrightnessController;

    @NonNull
    public final LinearLayout simplePlayerBrightnessControllerContainer;

    @NonNull
    public final LinearLayout simplePlayerSelectStreamContainer;

    @NonNull
    public final ListView simplePlayerSelectStreamsList;

    @NonNull
    public final LinearLayout simplePlayerSettingsContainer;

    @NonNull
    public final SeekBar simplePlayerVolumeController;

    @NonNull
    public final LinearLayout simplePlayerVolumeControllerContainer;

    /**
     * Comes from the ijkplayer library rather than the platform widgets, but it is resolved and
     * checked the same way as every other field.
     */
    @NonNull
    public final IjkVideoView videoView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself only stores the references.
     */
    private CourseVideoplayViewBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout appVideoBox, @NonNull LinearLayout appVideoCenter,
            @NonNull TextView appVideoCurrentTime, @NonNull TextView appVideoCurrentTimeFull,
            @NonNull TextView appVideoCurrentTimeLeft, @NonNull TextView appVideoEndTime,
            @NonNull TextView appVideoEndTimeFull, @NonNull TextView appVideoEndTimeLeft,
            @NonNull ImageView appVideoFullscreen, @NonNull LinearLayout appVideoLift,
            @NonNull LinearLayout appVideoLoading, @NonNull LinearLayout appVideoNetTie,
            @NonNull ImageView appVideoNetTieIcon, @NonNull ImageView appVideoPlay,
            @NonNull LinearLayout appVideoProcessPanl, @NonNull LinearLayout appVideoReplay,
            @NonNull ImageView appVideoReplayIcon, @NonNull SeekBar appVideoSeekBar,
            @NonNull TextView appVideoSpeed, @NonNull TextView appVideoStatusText,
            @NonNull TextView appVideoStream, @NonNull ImageView ijkIvRotation,
            @NonNull ImageView ivTrumb, @NonNull LinearLayout llBg,
            @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llLoading,
            @NonNull ImageView playIcon, @NonNull RelativeLayout rlPlayPauseLayout,
            @NonNull SeekBar simplePlayerBrightnessController,
            @NonNull LinearLayout simplePlayerBrightnessControllerContainer,
            @NonNull LinearLayout simplePlayerSelectStreamContainer,
            @NonNull ListView simplePlayerSelectStreamsList,
            @NonNull LinearLayout simplePlayerSettingsContainer,
            @NonNull SeekBar simplePlayerVolumeController,
            @NonNull LinearLayout simplePlayerVolumeControllerContainer,
            @NonNull IjkVideoView videoView) {
        this.rootView = rootView;
        this.appVideoBox = appVideoBox;
        this.appVideoCenter = appVideoCenter;
        this.appVideoCurrentTime = appVideoCurrentTime;
        this.appVideoCurrentTimeFull = appVideoCurrentTimeFull;
        this.appVideoCurrentTimeLeft = appVideoCurrentTimeLeft;
        this.appVideoEndTime = appVideoEndTime;
        this.appVideoEndTimeFull = appVideoEndTimeFull;
        this.appVideoEndTimeLeft = appVideoEndTimeLeft;
        this.appVideoFullscreen = appVideoFullscreen;
        this.appVideoLift = appVideoLift;
        this.appVideoLoading = appVideoLoading;
        this.appVideoNetTie = appVideoNetTie;
        this.appVideoNetTieIcon = appVideoNetTieIcon;
        this.appVideoPlay = appVideoPlay;
        this.appVideoProcessPanl = appVideoProcessPanl;
        this.appVideoReplay = appVideoReplay;
        this.appVideoReplayIcon = appVideoReplayIcon;
        this.appVideoSeekBar = appVideoSeekBar;
        this.appVideoSpeed = appVideoSpeed;
        this.appVideoStatusText = appVideoStatusText;
        this.appVideoStream = appVideoStream;
        this.ijkIvRotation = ijkIvRotation;
        this.ivTrumb = ivTrumb;
        this.llBg = llBg;
        this.llBottomBar = llBottomBar;
        this.llLoading = llLoading;
        this.playIcon = playIcon;
        this.rlPlayPauseLayout = rlPlayPauseLayout;
        this.simplePlayerBrightnessController = simplePlayerBrightnessController;
        this.simplePlayerBrightnessControllerContainer = simplePlayerBrightnessControllerContainer;
        this.simplePlayerSelectStreamContainer = simplePlayerSelectStreamContainer;
        this.simplePlayerSelectStreamsList = simplePlayerSelectStreamsList;
        this.simplePlayerSettingsContainer = simplePlayerSettingsContainer;
        this.simplePlayerVolumeController = simplePlayerVolumeController;
        this.simplePlayerVolumeControllerContainer = simplePlayerVolumeControllerContainer;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout that bind was given, which callers add to a window or
        // container; all field views live inside it.
        return rootView;
    }

    @NonNull
    public static CourseVideoplayViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent means the root's layout attributes are not resolved against any
        // container, and the tree stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CourseVideoplayViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // for the parent's type without attaching it; the addView below attaches only when asked.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.course_videoplay_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a required id is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Resolves every required child under rootView by id and returns the binding, or throws.
     * rootView must be a RelativeLayout, because it is cast for appVideoBox before any lookup; any
     * other type raises ClassCastException at that point.
     */
    @NonNull
    public static CourseVideoplayViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Labelled block: each failed lookup breaks out past the return with id still holding the
        // id that failed, while full success returns from inside. The throw after the block is
        // therefore reached only when a view is missing.
        missingId: {
            RelativeLayout appVideoBox = (RelativeLayout) rootView;

            id = R.id.app_video_center;
            // findChildViewById searches the descendants of rootView and returns null when no view
            // has this id. The result is cast to the declared type at the assignment, so a view of
            // another class under this id fails with ClassCastException instead of being reported
            // as missing.
            LinearLayout appVideoCenter = ViewBindings.findChildViewById(rootView, id);
            if (appVideoCenter == null) {
                break missingId;
            }

            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // app_video_currentTime and video_view were absent, only app_video_currentTime is
            // named in the exception.
            id = R.id.app_video_currentTime;
            TextView appVideoCurrentTime = ViewBindings.findChildViewById(rootView, id);
            if (appVideoCurrentTime == null) {
                break missingId;
            }

            // The full and left variants of the current-time and end-time labels use ids of their
            // own, and bind requires all six to be present together.
            id = R.id.app_video_currentTime_full;
            TextView appVideoCurrentTimeFull = ViewBindings.findChildViewById(rootView, id);
            if (appVideoCurrentTimeFull == null) {
                break missingId;
            }

            id = R.id.app_video_currentTime_left;
            TextView appVideoCurrentTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (appVideoCurrentTimeLeft == null) {
                break missingId;
            }

            id = R.id.app_video_endTime;
            TextView appVideoEndTime = ViewBindings.findChildViewById(rootView, id);
            if (appVideoEndTime == null) {
                break missingId;
            }

            id = R.id.app_video_endTime_full;
            TextView appVideoEndTimeFull = ViewBindings.findChildViewById(rootView, id);
            if (appVideoEndTimeFull == null) {
                break missingId;
            }

            id = R.id.app_video_endTime_left;
            TextView appVideoEndTimeLeft = ViewBindings.findChildViewById(rootView, id);
            if (appVideoEndTimeLeft == null) {
                break missingId;
            }

            id = R.id.app_video_fullscreen;
            ImageView appVideoFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (appVideoFullscreen == null) {
                break missingId;
            }

            id = R.id.app_video_lift;
            LinearLayout appVideoLift = ViewBindings.findChildViewById(rootView, id);
            if (appVideoLift == null) {
                break missingId;
            }

            id = R.id.app_video_loading;
            LinearLayout appVideoLoading = ViewBindings.findChildViewById(rootView, id);
            if (appVideoLoading == null) {
                break missingId;
            }

            id = R.id.app_video_netTie;
            LinearLayout appVideoNetTie = ViewBindings.findChildViewById(rootView, id);
            if (appVideoNetTie == null) {
                break missingId;
            }

            id = R.id.app_video_netTie_icon;
            ImageView appVideoNetTieIcon = ViewBindings.findChildViewById(rootView, id);
            if (appVideoNetTieIcon == null) {
                break missingId;
            }

            id = R.id.app_video_play;
            ImageView appVideoPlay = ViewBindings.findChildViewById(rootView, id);
            if (appVideoPlay == null) {
                break missingId;
            }

            id = R.id.app_video_process_panl;
            LinearLayout appVideoProcessPanl = ViewBindings.findChildViewById(rootView, id);
            if (appVideoProcessPanl == null) {
                break missingId;
            }

            id = R.id.app_video_replay;
            LinearLayout appVideoReplay = ViewBindings.findChildViewById(rootView, id);
            if (appVideoReplay == null) {
                break missingId;
            }

            id = R.id.app_video_replay_icon;
            ImageView appVideoReplayIcon = ViewBindings.findChildViewById(rootView, id);
            if (appVideoReplayIcon == null) {
                break missingId;
            }

            // This seek bar and the brightness and volume seek bars further down are separate
            // required views; bind does not set any range, progress or listener on them.
            id = R.id.app_video_seekBar;
            SeekBar appVideoSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (appVideoSeekBar == null) {
                break missingId;
            }

            id = R.id.app_video_speed;
            TextView appVideoSpeed = ViewBindings.findChildViewById(rootView, id);
            if (appVideoSpeed == null) {
                break missingId;
            }

            id = R.id.app_video_status_text;
            TextView appVideoStatusText = ViewBindings.findChildViewById(rootView, id);
            if (appVideoStatusText == null) {
                break missingId;
            }

            id = R.id.app_video_stream;
            TextView appVideoStream = ViewBindings.findChildViewById(rootView, id);
            if (appVideoStream == null) {
                break missingId;
            }

            id = R.id.ijk_iv_rotation;
            ImageView ijkIvRotation = ViewBindings.findChildViewById(rootView, id);
            if (ijkIvRotation == null) {
                break missingId;
            }

            id = R.id.iv_trumb;
            ImageView ivTrumb = ViewBindings.findChildViewById(rootView, id);
            if (ivTrumb == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.ll_loading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.play_icon;
            ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
            if (playIcon == null) {
                break missingId;
            }

            id = R.id.rl_play_pause_layout;
            RelativeLayout rlPlayPauseLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlPlayPauseLayout == null) {
                break missingId;
            }

            id = R.id.simple_player_brightness_controller;
            SeekBar simplePlayerBrightnessController = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerBrightnessController == null) {
                break missingId;
            }

            id = R.id.simple_player_brightness_controller_container;
            LinearLayout simplePlayerBrightnessControllerContainer = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerBrightnessControllerContainer == null) {
                break missingId;
            }

            id = R.id.simple_player_select_stream_container;
            LinearLayout simplePlayerSelectStreamContainer = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerSelectStreamContainer == null) {
                break missingId;
            }

            // Only the ListView reference is resolved here; bind gives it no adapter, so whoever
            // holds the binding must supply one.
            id = R.id.simple_player_select_streams_list;
            ListView simplePlayerSelectStreamsList = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerSelectStreamsList == null) {
                break missingId;
            }

            id = R.id.simple_player_settings_container;
            LinearLayout simplePlayerSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerSettingsContainer == null) {
                break missingId;
            }

            id = R.id.simple_player_volume_controller;
            SeekBar simplePlayerVolumeController = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerVolumeController == null) {
                break missingId;
            }

            id = R.id.simple_player_volume_controller_container;
            LinearLayout simplePlayerVolumeControllerContainer = ViewBindings.findChildViewById(rootView, id);
            if (simplePlayerVolumeControllerContainer == null) {
                break missingId;
            }

            // This is the last required lookup, so reaching the constructor below means all 35
            // child ids were found.
            id = R.id.video_view;
            IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // rootView is cast and passed twice, once as the private root and once as appVideoBox,
            // so both fields refer to the same RelativeLayout.
            return new CourseVideoplayViewBinding((RelativeLayout) rootView, appVideoBox,
                    appVideoCenter, appVideoCurrentTime, appVideoCurrentTimeFull,
                    appVideoCurrentTimeLeft, appVideoEndTime, appVideoEndTimeFull,
                    appVideoEndTimeLeft, appVideoFullscreen, appVideoLift, appVideoLoading,
                    appVideoNetTie, appVideoNetTieIcon, appVideoPlay, appVideoProcessPanl,
                    appVideoReplay, appVideoReplayIcon, appVideoSeekBar, appVideoSpeed,
                    appVideoStatusText, appVideoStream, ijkIvRotation, ivTrumb, llBg, llBottomBar,
                    llLoading, playIcon, rlPlayPauseLayout, simplePlayerBrightnessController,
                    simplePlayerBrightnessControllerContainer, simplePlayerSelectStreamContainer,
                    simplePlayerSelectStreamsList, simplePlayerSettingsContainer,
                    simplePlayerVolumeController, simplePlayerVolumeControllerContainer,
                    videoView);
        }
        // Reached only through a break. getResourceName turns the numeric id that failed into its
        // package:type/name form so the message can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means inflate and bind never hand back a partly
        // bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
