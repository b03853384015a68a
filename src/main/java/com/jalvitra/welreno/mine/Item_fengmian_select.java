/*
 * Builds one cell of a cover-picture chooser: a square thumbnail loaded from a URL, with a
 * checkbox image drawn over it. The checkbox is shown as selected only when the URL matches the
 * current user's home background.
 */
package com.jalvitra.welreno.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxDeviceTool;

public class Item_fengmian_select extends RelativeLayout {
    ImageView imgIco;
    ImageView imgSelected;
    private Context context;

    public Item_fengmian_select(Context context) {
        super(context);
        // Kept so setData can load images later with the same context.
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.item_fengmian_selected, this);
        imgIco = (ImageView) findViewById(R.id.img_ico);
        imgSelected = (ImageView) findViewById(R.id.img_selected);
        // Width and height both use half the screen width, so the thumbnail is square: on a 1080
        // px wide screen it is 540 by 540.
        imgIco.getLayoutParams().width = RxDeviceTool.getScreenWidth(context) / 2;
        imgIco.getLayoutParams().height = RxDeviceTool.getScreenWidth(context) / 2;

    }

    public void setData(String url) {
        GlideApp.with(context).load(url).into(imgIco);
        // This is an exact string match, so the same image under a different URL shows as
        // unselected.
        if (AppIn.INSTANCE.getUserInfo().getHome_bg().equals(url)) {
            GlideApp.with(context).load(R.drawable.checkbox_sel).into(imgSelected);
        } else {
            GlideApp.with(context).load(R.drawable.checkbox).into(imgSelected);
        }
    }

}
