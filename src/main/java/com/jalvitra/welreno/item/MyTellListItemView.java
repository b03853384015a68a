package com.jalvitra.welreno.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ui_my_tell_list) public class MyTellListItemView extends LinearLayout {
    public MyTellListItemView(Context context) {
        super(context);
    }

    @ViewById(R.id.sdv_head) SimpleDraweeView sdv_head;
    @ViewById(R.id.tv_name) TextView tv_name;
    @ViewById(R.id.tv_time) TextView tv_time;
    @ViewById(R.id.tv_state) TextView tv_state;

    /**
     * Every field is gated on head being non-empty; with an empty head only the time text is set,
     * to an empty string, and the other views keep what they showed before.
     */
    public void setData(ResponseStruct.MyTellData data) {
        if(!TextUtils.isEmpty(data.head))
        sdv_head.setImageURI(Uri.parse(data.head));
        if(!TextUtils.isEmpty(data.head))
            tv_name.setText(data.real_name);
        StringBuilder builder=new StringBuilder();
        if(!TextUtils.isEmpty(data.head))
            builder .append(data.create_time);
        if(!TextUtils.isEmpty(data.head))
             builder.append(" "+data.call_long+"分钟");
        tv_time.setText(builder.toString());
        if(!TextUtils.isEmpty(data.head))
        tv_state.setText(data.status);
    }

}
