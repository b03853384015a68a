/*
 * Row holder for a date line that looks up the TextView with id date_tip once, so binding code can
 * set its text without searching again.
 */
package com.welreno.uikit.business.session.viewholder.media;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welreno.im.R;

public class DateViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;

    public DateViewHolder(View itemView) {
        super(itemView);
        dateText = (TextView) itemView.findViewById(R.id.date_tip);
    }
}
