/*
 * Adapter positions hold the pinned rows first, then the trends, so a trend's index is its
 * position minus tops.size(). The listener and trendChanged use that trend index, never the
 * adapter position. setTops and setTrends redraw the whole list; trendChanged redraws one row.
 */
package com.welreno.dynamic.trendList.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welreno.dynamic.R;
import com.welreno.dynamic.model.TrendsListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the trend list: the pinned trends' titles on top, then the trends with who posted
 * them, their text and their likes. A tap on a row or on its likes goes to the listener.
 */
public class TrendsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface Listener {
        void onTrendClick(int trendId);

        /** position is the trend's index in getTrends(). */
        void onZanClick(View view, int position);
    }

    /**
     * View types for getItemViewType: pinned rows come before all trends.
     */
    private static final int TOP = 0, TREND = 1;

    private final List<TrendsListBean.ExtData> tops = new ArrayList<>();
    private final List<TrendsListBean.Trend> trends = new ArrayList<>();
    private final Listener listener;

    public TrendsListAdapter(Listener listener) {
        this.listener = listener;
    }

    /**
     * Null clears the pinned rows.
     */
    public void setTops(List<TrendsListBean.ExtData> data) {
        tops.clear();
        if (data != null) {
            tops.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Without append the old trends go first; null data then leaves the list empty.
     */
    public void setTrends(List<TrendsListBean.Trend> data, boolean append) {
        if (!append) {
            trends.clear();
        }
        if (data != null) {
            trends.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so items changed through it show after trendChanged.
     */
    public List<TrendsListBean.Trend> getTrends() {
        return trends;
    }

    /** Shows the trend at position (an index in getTrends()) again. */
    public void trendChanged(int position) {
        // e.g. with 2 pinned rows, trend 3 is adapter row 5.
        notifyItemChanged(tops.size() + position);
    }

    @Override
    public int getItemViewType(int position) {
        return position < tops.size() ? TOP : TREND;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Pinned rows use their own layout, whose root the bind step treats as a TextView.
        View view = inflater.inflate(viewType == TOP ? R.layout.dynamic_item_trend_top : R.layout.dynamic_item_trend, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        if (position < tops.size()) {
            TrendsListBean.ExtData top = tops.get(position);
            ((TextView) row).setText(top.title);
            // A pinned row opens its trend by the same callback as a normal row.
            row.setOnClickListener(v -> listener.onTrendClick(top.id));
            return;
        }
        // e.g. with 2 pinned rows, adapter position 4 is trend index 2.
        int index = position - tops.size();
        TrendsListBean.Trend trend = trends.get(index);
        ((TextView) row.findViewById(R.id.trend_name_tv)).setText(trend.name);
        ((TextView) row.findViewById(R.id.trend_content_tv)).setText(trend.content);
        TextView zan = row.findViewById(R.id.trend_zan_tv);
        // The like count is formatted into the string resource.
        zan.setText(row.getContext().getString(R.string.dynamic_trend_zan, trend.zan_num));
        // Selected state marks a trend the user has liked (is_zan 1).
        zan.setSelected(trend.is_zan == 1);
        // The trend index is captured at bind time; setTrends and trendChanged rebind, which keeps
        // it current.
        zan.setOnClickListener(v -> listener.onZanClick(v, index));
        row.setOnClickListener(v -> listener.onTrendClick(trend.id));
    }

    @Override
    public int getItemCount() {
        return tops.size() + trends.size();
    }
}
