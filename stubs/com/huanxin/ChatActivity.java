/*
 * Stand-in for the Huanxin (Easemob) chat screen of the old app version, which no registry
 * serves: it opens the one-to-one conversation with the user named by the "userId" extra, shows
 * who it is with ("toName") and marks the conversation read.
 */
package com.huanxin;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class ChatActivity extends Activity {
    private EMConversation conversation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = getIntent().getStringExtra("userId");
        conversation = EMClient.getInstance().chatManager().getConversation(userId, EaseCommonUtils.getConversationType(1), true);
        conversation.markAllMessagesAsRead();
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("toName"));
        setContentView(title);
    }

    public EMConversation getConversation() {
        return conversation;
    }
}
