/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), which Maven Central does not
 * serve: a RecyclerView adapter over a list with one item layout, item and child clicks, an empty
 * view, a "load more" footer that asks for the next page when it comes into view, an "up fetch"
 * that asks for older rows when the top comes into view, and expandable rows.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * This stub has no header or footer views and no item animations, which the library's 2.x adapter
 * offers. Every row position therefore maps straight to mData, with no header offset.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final int LOADING_VIEW = 0x00000222;
    public static final int EMPTY_VIEW = 0x00000555;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildLongClickListener {
        boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public interface UpFetchListener {
        void onUpFetch();
    }

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemChildLongClickListener mOnItemChildLongClickListener;
    private RequestLoadMoreListener mRequestLoadMoreListener;
    private LoadMoreView mLoadMoreView;
    private boolean mLoadMoreEnable;
    private boolean mLoading;
    private int mEmptyLayoutResId;
    private View mEmptyView;
    private RecyclerView mRecyclerView;
    private UpFetchListener mUpFetchListener;
    private boolean mUpFetchEnable;
    private boolean mUpFetching;
    private int mStartUpFetchPosition;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        mLayoutResId = layoutResId;
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    /** Replaces the list (null means empty) and starts paging anew. */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // The library's setNewData also turns load-more back on (mLoadMoreEnable) whenever a
        // load-more listener is set. This stub leaves mLoadMoreEnable as it was, so after
        // loadMoreEnd(true) a new list gets no footer until setEnableLoadMore(true) is called.
        mLoading = false;
        if (mLoadMoreView != null) mLoadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        recyclerView.setAdapter(this);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mOnItemChildLongClickListener = listener;
    }

    public OnItemChildLongClickListener getOnItemChildLongClickListener() {
        return mOnItemChildLongClickListener;
    }

    /** Adds rows after the present ones. */
    public void addData(java.util.Collection<? extends T> data) {
        int start = mData.size();
        mData.addAll(data);
        if (start == 0) notifyDataSetChanged();
        else notifyItemRangeInserted(start, data.size());
    }

    public void addData(T data) {
        addData(java.util.Collections.singletonList(data));
    }

    /** Puts rows in before the row at position. */
    public void addData(int position, java.util.Collection<? extends T> data) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(position, data);
        if (wasEmpty) notifyDataSetChanged();
        else notifyItemRangeInserted(position, data.size());
    }

    /** Puts these rows in place of the present ones. */
    public void replaceData(java.util.Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Asks the listener for older rows when a row at or above the start position is bound. */
    public void setUpFetchListener(UpFetchListener listener) {
        mUpFetchListener = listener;
    }

    public void setUpFetchEnable(boolean enable) {
        mUpFetchEnable = enable;
    }

    public void setStartUpFetchPosition(int position) {
        mStartUpFetchPosition = position;
    }

    public boolean isUpFetching() {
        return mUpFetching;
    }

    public void setUpFetching(boolean fetching) {
        mUpFetching = fetching;
    }

    /** Shows the sub rows of the expandable row at position; returns how many were shown. */
    @SuppressWarnings("unchecked")
    public int expand(int position) {
        // This stub inserts only the direct sub rows. The library also inserts, in order, the rows
        // of any sub item that is itself already expanded.
        T item = getItem(position);
        if (!(item instanceof com.chad.library.adapter.base.entity.IExpandable)) return 0;
        com.chad.library.adapter.base.entity.IExpandable<T> expandable = (com.chad.library.adapter.base.entity.IExpandable<T>) item;
        if (expandable.isExpanded()) return 0;
        expandable.setExpanded(true);
        List<T> subs = expandable.getSubItems();
        if (subs == null || subs.isEmpty()) return 0;
        mData.addAll(position + 1, subs);
        notifyItemRangeInserted(position + 1, subs.size());
        return subs.size();
    }

    /** Hides the sub rows of the expandable row at position; returns how many were hidden. */
    @SuppressWarnings("unchecked")
    public int collapse(int position) {
        T item = getItem(position);
        if (!(item instanceof com.chad.library.adapter.base.entity.IExpandable)) return 0;
        com.chad.library.adapter.base.entity.IExpandable<T> expandable = (com.chad.library.adapter.base.entity.IExpandable<T>) item;
        if (!expandable.isExpanded()) return 0;
        expandable.setExpanded(false);
        List<T> subs = expandable.getSubItems();
        if (subs == null || subs.isEmpty()) return 0;
        mData.removeAll(subs);
        notifyItemRangeRemoved(position + 1, subs.size());
        return subs.size();
    }

    /** Takes out the row at position (nothing for a position outside the list). */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) return;
        mData.remove(position);
        if (mData.isEmpty()) notifyDataSetChanged();
        else notifyItemRemoved(position);
    }

    /** The empty view, made from its layout on first ask once the list it shows in is known. */
    public View getEmptyView() {
        if (mEmptyView == null && mEmptyLayoutResId != 0 && mRecyclerView != null) {
            mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(mEmptyLayoutResId, mRecyclerView, false);
        }
        return mEmptyView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Unlike the library, this stub sets no span-size lookup on a GridLayoutManager. There,
        // the empty view and the load-more footer each take one cell instead of a full row.
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) mRecyclerView = recyclerView;
    }

    /** Shown instead of the rows while the list is empty. */
    public void setEmptyView(int layoutResId) {
        mEmptyLayoutResId = layoutResId;
        mEmptyView = null;
        notifyDataSetChanged();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        setOnLoadMoreListener(listener);
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mRequestLoadMoreListener = listener;
        mLoadMoreEnable = true;
        mLoading = false;
    }

    public void setEnableLoadMore(boolean enable) {
        boolean before = hasFooter();
        mLoadMoreEnable = enable;
        if (before != hasFooter()) notifyDataSetChanged();
    }

    public boolean isLoadMoreEnable() {
        return mLoadMoreEnable;
    }

    /** The page asked for has come: the footer may ask for the next one. */
    public void loadMoreComplete() {
        mLoading = false;
        loadMoreView().setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
        if (hasFooter()) notifyItemChanged(mData.size());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the footer says so (or goes when gone is true) and asks for nothing. */
    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        loadMoreView().setLoadMoreStatus(LoadMoreView.STATUS_END);
        if (gone) mLoadMoreEnable = false;
        notifyDataSetChanged();
    }

    public void loadMoreFail() {
        mLoading = false;
        loadMoreView().setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        if (hasFooter()) notifyItemChanged(mData.size());
    }

    private LoadMoreView loadMoreView() {
        // When no footer was set, the library falls back to its SimpleLoadMoreView layout. This
        // stub makes a plain TextLoadMoreView line with fixed wording instead.
        if (mLoadMoreView == null) mLoadMoreView = new TextLoadMoreView();
        return mLoadMoreView;
    }

    private boolean hasFooter() {
        return mLoadMoreEnable && mRequestLoadMoreListener != null && !mData.isEmpty();
    }

    private boolean showsEmpty() {
        return mData.isEmpty() && (mEmptyLayoutResId != 0 || mEmptyView != null);
    }

    @Override
    public int getItemCount() {
        if (showsEmpty()) return 1;
        return mData.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmpty()) return EMPTY_VIEW;
        // Worked example: with 5 rows and a footer, getItemCount gives 6, and position 5 is
        // LOADING_VIEW. This stub has no preload distance, so loading is asked for only when that
        // footer row itself is bound.
        if (position == mData.size() && hasFooter()) return LOADING_VIEW;
        return getDefItemViewType(position);
    }

    protected int getDefItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        mLayoutInflater = LayoutInflater.from(mContext);
        K holder;
        if (viewType == EMPTY_VIEW) {
            View empty = mEmptyView != null ? mEmptyView : mLayoutInflater.inflate(mEmptyLayoutResId, parent, false);
            if (empty.getParent() instanceof ViewGroup) ((ViewGroup) empty.getParent()).removeView(empty);
            holder = createBaseViewHolder(empty);
        } else if (viewType == LOADING_VIEW) {
            View footer = loadMoreView().createView(parent);
            holder = createBaseViewHolder(footer);
            footer.setOnClickListener(v -> {
                if (loadMoreView().getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreView().setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(mData.size());
                }
            });
        } else {
            holder = onCreateDefViewHolder(parent, viewType);
            final K h = holder;
            holder.itemView.setOnClickListener(v -> {
                int position = h.getLayoutPosition();
                if (mOnItemClickListener != null && position >= 0 && position < mData.size()) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
        }
        holder.adapter = this;
        return holder;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false));
    }

    /** A holder of the subclass's own holder type when it names one, else a BaseViewHolder. */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        Class<?> type = holderClass();
        if (type != null && type != BaseViewHolder.class) {
            try {
                for (Constructor<?> c : type.getDeclaredConstructors()) {
                    Class<?>[] p = c.getParameterTypes();
                    c.setAccessible(true);
                    if (p.length == 1 && p[0] == View.class) return (K) c.newInstance(view);
                    if (p.length == 2 && p[1] == View.class && p[0].isInstance(this)) return (K) c.newInstance(this, view);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(type.getName(), e);
            }
        }
        return (K) new BaseViewHolder(view);
    }

    private Class<?> holderClass() {
        for (Class<?> c = getClass(); c != null && c != BaseQuickAdapter.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (!(sup instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && BaseViewHolder.class.isAssignableFrom((Class<?>) raw)) return (Class<?>) raw;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) return;
        if (type == LOADING_VIEW) {
            LoadMoreView view = loadMoreView();
            if (view.getLoadMoreStatus() == LoadMoreView.STATUS_DEFAULT && !mLoading && mRequestLoadMoreListener != null) {
                mLoading = true;
                view.setLoadMoreStatus(LoadMoreView.STATUS_LOADING);
                RequestLoadMoreListener listener = mRequestLoadMoreListener;
                if (mRecyclerView != null) mRecyclerView.post(listener::onLoadMoreRequested);
                else holder.itemView.post(listener::onLoadMoreRequested);
            }
            view.convert(holder);
            return;
        }
        if (mUpFetchEnable && !mUpFetching && mUpFetchListener != null && position <= mStartUpFetchPosition) {
            mUpFetchListener.onUpFetch();
        }
        convert(holder, getItem(position));
    }

    /** The footer used when the adapter was given none: one line of text. */
    private static final class TextLoadMoreView extends LoadMoreView {
        @Override
        public int getLayoutId() {
            return 0;
        }

        @Override
        protected int getLoadingViewId() {
            return 0;
        }

        @Override
        protected int getLoadFailViewId() {
            return 0;
        }

        @Override
        protected int getLoadEndViewId() {
            return 0;
        }

        @Override
        public View createView(ViewGroup parent) {
            TextView text = new TextView(parent.getContext());
            text.setPadding(0, 24, 0, 24);
            text.setGravity(android.view.Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return text;
        }

        @Override
        public void convert(BaseViewHolder holder) {
            int status = getLoadMoreStatus();
            ((TextView) holder.itemView).setText(status == STATUS_END ? "没有更多了" : status == STATUS_FAIL ? "加载失败，点击重试" : "正在加载…");
        }
    }
}
