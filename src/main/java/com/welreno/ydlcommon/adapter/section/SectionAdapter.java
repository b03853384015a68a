/*
 * Joins Sections into one RecyclerView list. The count is the sum of their sizes. A global
 * position is walked through the sections, subtracting each size until it falls inside one. View
 * types go by isBelongTo, so no two sections should claim the same type. addSection and clearData
 * call no notify method.
 */
package com.welreno.ydlcommon.adapter.section;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A list made of sections one after another: each row belongs to the section its position falls
 * in, and each view type to the section that claims it.
 */
public class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Section> mSections = new ArrayList<>();

    public void addSection(Section section) {
        mSections.add(section);
    }

    public void clearData() {
        mSections.clear();
    }

    public List<Section> getmSections() {
        return mSections;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : mSections) count += section.getTotalDataNum();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // With sections of 3 and 5 rows, position 4 skips the first (4 − 3 = 1) and becomes row 1
        // of the second.
        for (Section section : mSections) {
            int size = section.getTotalDataNum();
            if (position < size) return section.getItemViewType(position);
            position -= size;
        }
        // A position past every section gets the adapter's default type, 0.
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Section section : mSections) {
            // The first section that claims the type creates the holder.
            if (section.isBelongTo(viewType)) return section.onCreateViewHolder(parent, viewType);
        }
        throw new IllegalStateException("no section takes view type " + viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        for (Section section : mSections) {
            int size = section.getTotalDataNum();
            if (position < size) {
                // The section gets the position counted from its own first row, the same walk as
                // getItemViewType.
                section.bindViewHolder(holder, position);
                return;
            }
            position -= size;
        }
    }
}
