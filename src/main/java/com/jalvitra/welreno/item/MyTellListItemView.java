/*
 * Fills one row of the user's call records: avatar, name, a time line built from the creation time
 * and call length, and a status text.
 */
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
     * Every view is set from data, so a recycled row keeps nothing of the record it showed before;
     * an empty head clears the avatar.
     */
    public void setData(ResponseStruct.MyTellData data) {
        sdv_head.setImageURI(TextUtils.isEmpty(data.head) ? null : Uri.parse(data.head));
        tv_name.setText(data.real_name);
        // Joins the two parts with a space, for example create_time "X" and call_long 15 give "X
        // 15分钟".
        StringBuilder builder=new StringBuilder();
        builder .append(data.create_time);
        builder.append(" "+data.call_long+"分钟");
        tv_time.setText(builder.toString());
        // data.status is passed to setText as is, so it is shown as text, not looked up as a
        // resource.
        tv_state.setText(data.status);
    }

}
