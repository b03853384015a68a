/*
 * Binds one message row and shows it as read or unread through the dot and the text colour.
 */
package com.jalvitra.welreno.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ui_msg_list_item)
public class MsgListItemView extends LinearLayout {
    public MsgListItemView(Context context) {
        super(context);
    }

    @ViewById(R.id.iv_is_read)
    ImageView iv_is_read;
    @ViewById(R.id.tv_content)
    TextView tv_content;
    @ViewById(R.id.tv_time)
    TextView tv_time;

    /**
     * Only is_read == 2 counts as read, with a hidden dot and hint colour; every other value,
     * including 0, is drawn as unread.
     */
    public void setData(ResponseStruct.MsgData data) {
        if (data.is_read == 2) {
            iv_is_read.setVisibility(INVISIBLE);
            tv_content.setTextColor(getResources().getColor(R.color.default_text_color_hint));
        }
        else {
            iv_is_read.setVisibility(VISIBLE);
            tv_content.setTextColor(getResources().getColor(R.color.default_text_color));
        }
        tv_content.setText(data.content);
        tv_time.setText(data.create_time);
    }
}
