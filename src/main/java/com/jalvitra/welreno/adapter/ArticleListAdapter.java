/*
 * Binds article rows. A row is inflated from item_old_article only when no recycled view is given,
 * then filled from the mDataList entry at its position.
 */
package com.jalvitra.welreno.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.ydlcommon.adapter.CommonAdapter;

/**
 * Article rows: cover, title, and how often the article was read and liked.
 */
public class ArticleListAdapter extends CommonAdapter<ResponseStruct.Article> {

    private Context context;

    public ArticleListAdapter(Context c) {
        context = c;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_old_article, parent, false);
        }
        // No holder is kept on the reused row, so its views are looked up again on every bind.
        ResponseStruct.Article data = mDataList.get(position);
        // The cover loads through the image cache manager. The read and favourite counts fill the
        // format arguments of their string resources.
        YDLImageCacheManager.showImage(context, data.img_url, (ImageView) view.findViewById(R.id.iv_article_img));
        ((TextView) view.findViewById(R.id.tv_article_title)).setText(data.title);
        ((TextView) view.findViewById(R.id.tv_article_read)).setText(context.getString(R.string.old_article_read, data.read_num));
        ((TextView) view.findViewById(R.id.tv_article_favour)).setText(context.getString(R.string.old_article_favour, data.favorite));
        return view;
    }
}
