package com.welreno.ydlcommon.adapter.section;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * One part of a list shown by a SectionAdapter: it says how many rows it has, which view types
 * they take, and makes and binds their holders. Positions handed to it count from its own first
 * row.
 */
public abstract class Section<VH extends RecyclerView.ViewHolder> {

    /** Rows before this section's data that it keeps for itself (a head row, say). */
    protected final int mHeadCount;

    public Section(int headCount) {
        mHeadCount = headCount;
    }

    /** Its view types start with this id, so that the adapter can tell whose type one is. */
    public int getSectionId() {
        return 0;
    }

    public abstract int getTotalDataNum();

    public abstract int getItemViewType(int position);

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(VH holder, int position);

    public abstract boolean isBelongTo(int viewType);

    public abstract boolean isHeadType(int position);

    public abstract boolean isFooterType(int position);
}
