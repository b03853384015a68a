/*
 * Holds the root of the fragment_image_photo_layout layout and eight child views found under it,
 * among them a SmoothImageView, an IjkVideoView and a SeekBar, so callers skip their own lookups.
 * The inflate methods build the view tree and pass it to bind, which checks every child in a fixed
 * order and builds the holder; bind can also wrap a tree inflated elsewhere. Both rootLayout and
 * the public rootView field point at the same root object.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dou361.ijkplayer.widget.IjkVideoView;
import com.welreno.consultant.R;
import com.welreno.consultant.preview.SmoothImageView;

public final class FragmentImagePhotoLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; the same object as the public rootView field.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    public final ImageView btnVideo;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final LinearLayout loading;

    @NonNull
    public final SmoothImageView photoView;

    /**
     * Not looked up by id: bind fills it with the root itself cast to RelativeLayout, so it equals
     * rootLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final RelativeLayout videoContainer;

    @NonNull
    public final IjkVideoView videoView;

    private FragmentImagePhotoLayoutBinding(@NonNull RelativeLayout rootLayout,
            @NonNull ImageView btnVideo, @NonNull ImageView ivImage, @NonNull ImageView ivPlay,
            @NonNull LinearLayout loading, @NonNull SmoothImageView photoView,
            @NonNull RelativeLayout rootView, @NonNull SeekBar seekbar,
            @NonNull RelativeLayout videoContainer, @NonNull IjkVideoView videoView) {
        this.rootLayout = rootLayout;
        this.btnVideo = btnVideo;
        this.ivImage = ivImage;
        this.ivPlay = ivPlay;
        this.loading = loading;
        this.photoView = photoView;
        this.rootView = rootView;
        this.seekbar = seekbar;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentImagePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is always passed here so inflate returns the layout's top view rather than the
        // parent; attaching is done by hand below, and a true flag with a null parent throws on
        // addView.
        View root = inflater.inflate(R.layout.fragment_image_photo_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentImagePhotoLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id set.
        int id;
        // Lookups run in field order and stop at the first absent view, so only that one is
        // reported and the later ones are never tried.
        missingId: {
            id = R.id.btnVideo;
            ImageView btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ivPlay;
            ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.loading;
            LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }

            id = R.id.photoView;
            SmoothImageView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            // A root of the wrong layout class throws ClassCastException here, but only once the
            // five lookups above have passed.
            RelativeLayout rootView2 = (RelativeLayout) rootView;

            id = R.id.seekbar;
            SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.videoContainer;
            RelativeLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoContainer == null) {
                break missingId;
            }

            id = R.id.videoView;
            IjkVideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            return new FragmentImagePhotoLayoutBinding((RelativeLayout) rootView, btnVideo, ivImage,
                    ivPlay, loading, photoView, rootView2, seekbar, videoContainer, videoView);
        }
        // Reached only by a break; if btnVideo and videoView are both absent, id still holds
        // btnVideo's id, since the lookup stopped at the first miss.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
