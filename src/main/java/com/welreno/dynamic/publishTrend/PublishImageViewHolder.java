/*
 * Holds the three image views of one dynamic_publish_img_item cell, found once when the holder is
 * created so the adapter can reuse them on every bind.
 */
package com.welreno.dynamic.publishTrend;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welreno.dynamic.R;

class PublishImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView item_publish_iv;
    public ImageView item_publish_cancel_iv;
    public ImageView bg_iv;

    public PublishImageViewHolder(View itemView) {
        super(itemView);
        // Bound to the item_publish_defult_iv ID; the adapter shows it only for "default" entries.
        bg_iv = (ImageView) itemView.findViewById(R.id.item_publish_defult_iv);
        item_publish_iv = (ImageView) itemView.findViewById(R.id.item_publish_iv);
        item_publish_cancel_iv = (ImageView) itemView.findViewById(R.id.item_publish_cancel_iv);
    }
}
