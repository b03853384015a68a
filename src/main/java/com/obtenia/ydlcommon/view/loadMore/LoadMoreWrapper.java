package com.obtenia.ydlcommon.view.loadMore;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Wraps a list's adapter and adds a footer row after its items. When the footer comes into view
 * while more can be loaded, the listener is asked for the next page; showLoadText() shows that a
 * page is loading (hideLoadText() hides that text), showLoadMore() that more may follow,
 * showLoadComplete() the "no more" view.
 * Changes notified on the inner adapter reach the list through the wrapper.
 */
public class LoadMoreWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_FOOTER = Integer.MAX_VALUE - 7;

    private static final int STATE_MORE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_COMPLETE = 2;

    private final Context mContext;
    private final RecyclerView.Adapter mInnerAdapter;
    private View mNoMoreView;
    private OnLoadListener mListener;
    private int mState = STATE_MORE;
    private FrameLayout mFooter;
    private TextView mLoadText;
    private boolean mTextShown = true;

    public interface OnLoadListener {
        void onLoadMore();

        void onRetry();
    }

    @SuppressWarnings("unchecked")
    public LoadMoreWrapper(Context context, RecyclerView.Adapter adapter) {
        mContext = context;
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public RecyclerView.Adapter getInnerAdapter() {
        return mInnerAdapter;
    }

    public void setCustomNoMoreView(View view) {
        mNoMoreView = view;
        renderFooter();
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mListener = listener;
    }

    /** More pages may follow: the next time the footer shows, the listener loads one. */
    public void showLoadMore() {
        mState = STATE_MORE;
        renderFooter();
    }

    /** A page is being loaded. */
    public void showLoadText() {
        mState = STATE_LOADING;
        mTextShown = true;
        renderFooter();
    }

    /** The footer shows no text until the next page loads (or all are loaded). */
    public void hideLoadText() {
        mTextShown = false;
        renderFooter();
    }

    /** Everything is loaded: the footer shows the "no more" view. */
    public void showLoadComplete() {
        mState = STATE_COMPLETE;
        renderFooter();
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + 1;
    }

    private boolean isFooter(int position) {
        return position == mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? TYPE_FOOTER : mInnerAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) {
            return mInnerAdapter.onCreateViewHolder(parent, viewType);
        }
        // each footer row has its own views: the list may hold two while it animates a change
        mFooter = new FrameLayout(mContext);
        mLoadText = new TextView(mContext);
        mLoadText.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        mLoadText.setPadding(pad, pad, pad, pad);
        mFooter.setTag(mLoadText);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        renderFooter();
        return new RecyclerView.ViewHolder(mFooter) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!isFooter(position)) {
            mInnerAdapter.onBindViewHolder(holder, position);
            return;
        }
        mFooter = (FrameLayout) holder.itemView;
        mLoadText = (TextView) mFooter.getTag();
        renderFooter();
        if (mState == STATE_MORE && mListener != null && mInnerAdapter.getItemCount() > 0) {
            mState = STATE_LOADING;
            holder.itemView.post(() -> mListener.onLoadMore());
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (isFooter(position) || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            mInnerAdapter.onBindViewHolder(holder, position, payloads);
        }
    }

    private void renderFooter() {
        if (mFooter == null) {
            return;
        }
        mFooter.removeAllViews();
        if (mState == STATE_COMPLETE) {
            if (mNoMoreView != null) {
                if (mNoMoreView.getParent() != null) {
                    ((ViewGroup) mNoMoreView.getParent()).removeView(mNoMoreView);
                }
                mFooter.addView(mNoMoreView);
            } else {
                mLoadText.setText("没有更多了");
                mLoadText.setVisibility(View.VISIBLE);
                mFooter.addView(mLoadText);
            }
        } else {
            mLoadText.setText(mState == STATE_LOADING ? "正在加载..." : "上拉加载更多");
            mLoadText.setVisibility(mTextShown ? View.VISIBLE : View.GONE);
            mFooter.addView(mLoadText);
        }
    }
}
