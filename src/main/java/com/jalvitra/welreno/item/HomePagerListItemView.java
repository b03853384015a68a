/*
 * Fills one list row with an article's image, title, favourite count and read count.
 */
package com.jalvitra.welreno.item;

import android.content.Context;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ui_home_pager_list_item_view) public class HomePagerListItemView extends LinearLayout {
    @ViewById(R.id.sdv_head) SimpleDraweeView sdv_head;
    @ViewById(R.id.tv_title) TextView tv_title;
    @ViewById(R.id.tv_favour) TextView tv_favour;
    @ViewById(R.id.tv_read_num) TextView tv_read_num;

    public HomePagerListItemView(Context context) {
        super(context);
    }

    /**
     * The counts are turned into strings, so 12 becomes "12", because setText with an int would be
     * read as a string resource id.
     */
    public void setData(ResponseStruct.Article data) {
        sdv_head.setImageURI(Uri.parse(data.img_url));
        tv_title.setText(data.title);
        tv_favour.setText(data.favorite + "");
        tv_read_num.setText(data.read_num + "");
    }
}
