// Stand-in for the JPush push SDK (cn.jpush): the receiver of operation results. onReceive hands
// each broadcast to the callback its action names; the message travels as the "message" extra.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    public static final String ACTION_ALIAS = "cn.jpush.android.intent.ALIAS_RESULT";
    public static final String ACTION_TAG = "cn.jpush.android.intent.TAG_RESULT";
    public static final String ACTION_CHECK_TAG = "cn.jpush.android.intent.CHECK_TAG_RESULT";
    public static final String ACTION_MOBILE_NUMBER = "cn.jpush.android.intent.MOBILE_NUMBER_RESULT";
    public static final String EXTRA_MESSAGE = "message";

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(EXTRA_MESSAGE);
        String action = intent.getAction();
        // Only these four result actions reach a callback in this stub. JPush's own receiver also
        // has callbacks for messages, notifications and registration, and this stub does not
        // define them.
        if (ACTION_ALIAS.equals(action)) {
            onAliasOperatorResult(context, message);
        } else if (ACTION_TAG.equals(action)) {
            onTagOperatorResult(context, message);
        } else if (ACTION_CHECK_TAG.equals(action)) {
            onCheckTagOperatorResult(context, message);
        } else if (ACTION_MOBILE_NUMBER.equals(action)) {
            onMobileNumberOperatorResult(context, message);
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
