/*
 * Holds its own copy of the rows in extData and draws each as a plain TextView built in code, with
 * no layout file.
 */
package com.welreno.dynamic.trendList.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import bean.TopicDetailBean;

/**
 * The trends pinned on top of a topic, one title a row. setExtData replaces the rows; the caller
 * then calls notifyDataSetChanged.
 */
public class RecommendTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<TopicDetailBean.TopData> extData = new ArrayList<>();

    public RecommendTopAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify; addAll with a null list throws NullPointerException after the old rows are
     * cleared.
     */
    public void setExtData(List<TopicDetailBean.TopData> data) {
        extData.clear();
        extData.addAll(data);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView title = new TextView(context);
        // 12 dp in pixels, e.g. density 2 gives 24 px at the sides and 12 px above and below.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding / 2, padding, padding / 2);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(title) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(extData.get(position).title);
    }

    @Override
    public int getItemCount() {
        return extData.size();
    }
}
