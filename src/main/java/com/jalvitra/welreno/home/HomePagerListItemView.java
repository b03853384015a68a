/*
 * Shows one article row. The constructor inflates the row and binds its views, and setData fills
 * in the title, author and time text and loads two images with Glide.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.ArticlesData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydlcommon.view.CircleImageView;

public class HomePagerListItemView extends LinearLayout {
    ImageView sdv_head;
    TextView tv_title;
    CircleImageView civ_head;
    TextView tv_author;
    TextView tv_time;
    public HomePagerListItemView(Context context) {
        super(context);
        inflate(context,R.layout.ui_home_pager_list_item_view,this);
        sdv_head = (ImageView)findViewById(R.id.sdv_head);
        // The title id comes from the com.welreno.av R class, not from this app's R.
        tv_title = (TextView)findViewById(com.welreno.av.R.id.tv_title);
        civ_head = (CircleImageView)findViewById(R.id.civ_head);
        tv_author = (TextView)findViewById(R.id.tv_author);
        tv_time = (TextView)findViewById(R.id.tv_time);
    }

    public void setData(ArticlesData.Article data){
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 52, new Class[]{ArticlesData.Article.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 52, new Class[]{ArticlesData.Article.class}, Void.TYPE);
            return;
        }
        // data must be non-null; every field is read directly, with no checks.
        tv_title.setText(data.title);
        tv_author.setText(data.name);
        tv_time.setText(data.createTimeFormat);
        // smallImage goes into the round avatar civ_head, and imgUrl goes into sdv_head.
        GlideApp.with(getContext())
                .load(data.smallImage)
                .into(civ_head);
        GlideApp.with(getContext())
                .load(data.imgUrl)
                .into(sdv_head);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

}
