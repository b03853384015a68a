/*
 * Row holder for a media item that finds the media_image and play_image ImageViews once at
 * creation and keeps them for binding code to fill or show.
 */
package com.welreno.uikit.business.session.viewholder.media;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welreno.im.R;

public class MediaViewHolder extends RecyclerView.ViewHolder {
    public ImageView mediaImage;
    public ImageView playImage;

    public MediaViewHolder(View itemView) {
        super(itemView);
        mediaImage = (ImageView) itemView.findViewById(R.id.media_image);
        playImage = (ImageView) itemView.findViewById(R.id.play_image);
    }
}
