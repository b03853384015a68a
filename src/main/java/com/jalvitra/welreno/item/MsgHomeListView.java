/*
 * Binds one row of the home message list: avatar, title and content, then a badge or dot chosen
 * from the message type. The time is set only for logged-in users. Chat-type rows ask the chat SDK
 * for the unread count of the conversation with the order's user.
 */
package com.jalvitra.welreno.item;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.tool.LoginHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.ui_view_msg_home) public class MsgHomeListView extends LinearLayout {
    @ViewById(R.id.sdv_head) SimpleDraweeView my_head;
    @ViewById(R.id.has_new) ImageView iv_hasnew;
    @ViewById(R.id.time) TextView tv_time;
    @ViewById(R.id.tv_new_num) TextView tv_new_num;
    @ViewById(R.id.name) TextView tv_name;
    @ViewById(R.id.content) TextView tv_content;

    public MsgHomeListView(Context context) {
        super(context);
    }

    /**
     * Both branches call showMsgHint; login only decides whether tv_time is written.
     */
    public void setData(ResponseStruct.MsgHome data) {
        my_head.setImageURI(Uri.parse(data.head));
        tv_name.setText(data.title);
        tv_content.setText(data.content);
        if (LoginHelper.getInstance().isLogin()) {
            tv_time.setText(data.time);
            showMsgHint(data);
        }
        else {
            showMsgHint(data);
        }
    }

    /**
     * Picks one of three hint styles from data.type, compared as strings.
     */
    public void showMsgHint(ResponseStruct.MsgHome data) {
        // Type "-10" always shows a fixed badge of "1" and hides the dot.
        if ("-10".equals(data.type)) {
            iv_hasnew.setVisibility(INVISIBLE);
            tv_new_num.setVisibility(VISIBLE);
            tv_new_num.setText("1");
        }
        else if ("3".equals(data.type) || "6".equals(data.type)) {
            iv_hasnew.setVisibility(INVISIBLE);
            if (data.orders != null) {
                EMConversation conversation =
                    EMClient.getInstance().chatManager().getConversation(data.orders.toUid, EaseCommonUtils.getConversationType(1), true);
                Log.i("message", "-----num------  " + (conversation == null ? true : conversation.getUnreadMsgCount()));
                if (conversation != null && conversation.getUnreadMsgCount() > 0) {
                    tv_new_num.setVisibility(VISIBLE);
                    // The trailing space is part of the text, so 3 unread shows as "3 ".
                    tv_new_num.setText(conversation.getUnreadMsgCount() + " ");
                }
                else {
                    tv_new_num.setVisibility(INVISIBLE);
                }
            }
        }
        else {
            // Other types use the dot instead of the badge: is_read 2 hides it, 1 shows it, and
            // any other value leaves it unchanged.
            tv_new_num.setVisibility(INVISIBLE);
            if (data.is_read == 2) {
                iv_hasnew.setVisibility(INVISIBLE);
            }
            else if (data.is_read == 1) {//未读
                iv_hasnew.setVisibility(VISIBLE);
            }
        }
    }
}
