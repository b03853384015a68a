/*
 * Shows one test card. The constructor inflates the card and binds its cover, title and count
 * views, and setData fills them from a TestData.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.bean.TestData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;

public class HomePagerAtkTestItemView extends RelativeLayout {
    ImageView sdv_cover;
    TextView tv_title;
    TextView tv_test_number;
    public HomePagerAtkTestItemView(Context context) {
        super(context);
        inflate(context,R.layout.ui_home_atk_test,this);
        sdv_cover = (ImageView)findViewById(R.id.sdv_cover);
        // The title id comes from the com.welreno.av R class, not from this app's R.
        tv_title = (TextView)findViewById(com.welreno.av.R.id.tv_title);
        tv_test_number = (TextView)findViewById(R.id.tv_test_number);
    }
    public void setData(TestData data){
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 74, new Class[]{TestData.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false,74, new Class[]{TestData.class}, Void.TYPE);
            return;
        }
        // data must be non-null, since its fields are read directly; the default image shows until
        // the cover has loaded.
        GlideApp.with(getContext())
                .load(data.img)
                .placeholder(R.drawable.default_img)
                .into(sdv_cover);
        tv_title.setText(data.title);
        // The count is followed directly by the label, for example 12个人测过.
        tv_test_number.setText(data.test_num + "个人测过");
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
