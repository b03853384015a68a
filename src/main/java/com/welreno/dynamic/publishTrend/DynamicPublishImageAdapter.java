/*
 * Feeds a RecyclerView of image cells for composing a post, with one cell for each ParcelableImage
 * in mDatas. A path equal to "default" makes its cell show only the add background, and any other
 * path is loaded as a file with rounded corners and gets a delete button. Each bind registers
 * click and long-click handlers for whichever of the three listener types are set at that moment,
 * so setters should run before cells are bound. Callbacks receive the holder's layout position as
 * it is when the event fires.
 */
package com.welreno.dynamic.publishTrend;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obtenia.ydlcommon.ui.ParcelableImage;
import com.welreno.dynamic.R;

import imageloader.ImageLoader2;


import java.io.File;
import java.util.List;

public class DynamicPublishImageAdapter extends RecyclerView.Adapter<PublishImageViewHolder> {
    private static final String TAG = "RecommendTrendImgAdapte";
    /**
     * Held by reference, not copied, so addData and deleteData also change the caller's list.
     */
    public List<ParcelableImage> mDatas;
    public Context mContext;
    public LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickLister;
    private OnAddClickListener mOnAddClickLister;
    private OnDeleteClickListener mOnDeleteClickLister;


    public DynamicPublishImageAdapter(List<ParcelableImage> datas, Context context) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }


    /**
     * The item is always appended, while position is only what gets reported to the RecyclerView,
     * so position must equal the size before the call, for example 3 for a list of three.
     */
    public void addData(int position, ParcelableImage data) {
        mDatas.add(data);
        notifyItemInserted(position);
    }

    /**
     * Removes and reports the same index, so later rows shift up by one; the index must lie
     * between 0 and size minus 1 or List.remove throws.
     */
    public void deleteData(int position) {
        mDatas.remove(position);
        notifyItemRemoved(position);
    }


    /**
     * Both handlers read the layout position when the event fires, not when the cell is bound, so
     * the reported index follows later inserts and removals.
     */
    public void setUpAddEvent(final PublishImageViewHolder holder) {
        if (null != mOnAddClickLister) {
            holder.bg_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnAddClickLister.onAddClick(holder.bg_iv, position);
                }
            });

            holder.bg_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnAddClickLister.onAddLongClick(holder.bg_iv, position);
                    // Returning false leaves the long press unconsumed, so Android still delivers
                    // the ordinary click when the press ends.
                    return false;
                }
            });
        }
    }

    public void setUpDeleteEvent(final PublishImageViewHolder holder) {
        if (null != mOnDeleteClickLister) {
            holder.item_publish_cancel_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnDeleteClickLister.onDeleteClick(holder.item_publish_cancel_iv, position);
                }
            });

            holder.item_publish_cancel_iv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnDeleteClickLister.onDeleteLongClick(holder.item_publish_cancel_iv, position);
                    return false;
                }
            });
        }
    }

    public void setUpItemEvent(final PublishImageViewHolder holder) {
        if (null != mOnItemClickLister) {
            holder.item_publish_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLister.onItemClick(holder.item_publish_iv, position);
                }
            });

            // Registered on the whole itemView rather than on item_publish_iv, so a long press
            // anywhere in the cell reaches onItemLongClick, while the callback still receives the
            // image view.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickLister.onItemLongClick(holder.item_publish_iv, position);
                    return false;
                }
            });
        }
    }


    /**
     * Swaps the list reference, so later addData and deleteData act on newDatas; every row is
     * rebound.
     */
    public void updateDate(List<ParcelableImage> newDatas) {
        mDatas = newDatas;
        notifyDataSetChanged();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(PublishImageViewHolder holder, int position) {
        // 绑定数据
        String path = mDatas.get(position).getPath();
        // Compared exactly, so any other string, even one differing only in case, is loaded as a
        // file path.
        if ("default".equals(path)) {
            // 如果是默认图，直接空出内容
            holder.bg_iv.setVisibility(View.VISIBLE);
            holder.item_publish_iv.setVisibility(View.GONE);
            holder.item_publish_cancel_iv.setVisibility(View.GONE);
        } else {
            // 如果不是默认图，显示内容
            holder.item_publish_cancel_iv.setVisibility(View.VISIBLE);
            holder.bg_iv.setVisibility(View.GONE);
            holder.item_publish_iv.setVisibility(View.VISIBLE);
            // 加载图片
            Uri uri = UriUtils.file2Uri(new File(path));
            ImageLoader2.with(mContext)
                    .load(uri)
                    .error(R.drawable.dynamic_add_temp)
                    .transform(new RoundedCorners(SizeUtils.dp2px(6)))
                    .into(holder.item_publish_iv);
        }
        // 对可回收的控件注册事件
        setUpItemEvent(holder);
        // Handlers are set again on every bind because holders are reused for other positions, and
        // each setter replaces the previous handler.
        setUpDeleteEvent(holder);
        setUpAddEvent(holder);
    }

    @Override
    public PublishImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attach false because the RecyclerView adds the item view to itself.
        View view = mInflater.inflate(R.layout.dynamic_publish_img_item, parent, false);
        return new PublishImageViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setOnAddClickLister(OnAddClickListener onAddClickLister) {
        mOnAddClickLister = onAddClickLister;
    }

    public void setOnDeleteClickLister(OnDeleteClickListener onDeleteClickLister) {
        mOnDeleteClickLister = onDeleteClickLister;
    }

    public void setOnItemClickLister(OnItemClickListener onItemClickLister) {
        mOnItemClickLister = onItemClickLister;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public interface OnAddClickListener {
        void onAddClick(View view, int position);

        void onAddLongClick(View view, int position);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(View view, int position);

        void onDeleteLongClick(View view, int position);
    }

}
