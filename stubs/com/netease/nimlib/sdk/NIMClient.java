// Stand-in for the NetEase NIM SDK (not served by Maven Central): hands out the services of the
// in-process IM (see NimCore).
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public class NIMClient {
    private static final MsgService MSG = new MsgService() {
        // The resend flag is ignored here, and a message object already in its session's history
        // is simply not added twice; in the SDK the flag marks the send as a retry of an earlier
        // one.
        @Override public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) { return NimCore.send(message); }
        @Override public InvocationFuture<Void> sendCustomNotification(CustomNotification n) { return NimCore.sendNotification(n); }
        @Override public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
            return NimCore.Future.success(NimCore.query(anchor, direction, limit, asc));
        }
        @Override public IMMessage createEmptyMessage(String sessionId, SessionTypeEnum type, long time) { return NimCore.emptyMessage(sessionId, type, time); }
        @Override public InvocationFuture<List<RecentContact>> queryRecentContacts() { return NimCore.Future.success(NimCore.recentContacts()); }
        @Override public List<RecentContact> queryRecentContactsBlock() { return NimCore.recentContacts(); }
        @Override public int getTotalUnreadCount() { return NimCore.totalUnread(); }
        @Override public int getUnreadCountBySession(String sessionId, SessionTypeEnum type) { return NimCore.unread(sessionId, type); }
        @Override public void clearUnreadCount(String account, SessionTypeEnum type) { NimCore.clearUnread(account, type); }
        @Override public void clearAllUnreadCount() { NimCore.clearAllUnread(); }
        @Override public void deleteRecentContact2(String account, SessionTypeEnum type) { NimCore.deleteContact(account, type); }
        @Override public void clearChattingHistory(String account, SessionTypeEnum type) { NimCore.clearHistory(account, type); }
        // The session type is dropped, so the open session is matched by id alone and only its P2P
        // unread count is cleared, unlike the SDK, which takes the type into account.
        @Override public void setChattingAccount(String account, SessionTypeEnum type) { NimCore.setChattingAccount(account); }
        @Override public void registerCustomAttachmentParser(MsgAttachmentParser parser) { NimCore.setParser(parser); }
    };

    private static final MsgServiceObserve MSG_OBSERVE = new MsgServiceObserve() {
        @Override public void observeReceiveMessage(Observer<List<IMMessage>> o, boolean register) { NimCore.observe(NimCore.receiveObservers(), o, register); }
        @Override public void observeRecentContact(Observer<List<RecentContact>> o, boolean register) { NimCore.observe(NimCore.contactObservers(), o, register); }
        @Override public void observeCustomNotification(Observer<CustomNotification> o, boolean register) { NimCore.observe(NimCore.notificationObservers(), o, register); }
    };

    private static final AuthService AUTH = new AuthService() {
        @Override public InvocationFuture<LoginInfo> login(LoginInfo info) { return NimCore.login(info); }
        @Override public void logout() { NimCore.logout(); }
    };

    private static final AuthServiceObserver AUTH_OBSERVE = NimCore::observeStatus;

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> clazz) {
        if (clazz == MsgService.class) return (T) MSG;
        if (clazz == MsgServiceObserve.class) return (T) MSG_OBSERVE;
        if (clazz == AuthService.class) return (T) AUTH;
        if (clazz == AuthServiceObserver.class) return (T) AUTH_OBSERVE;
        throw new IllegalArgumentException("no such service: " + clazz.getName());
    }

    /** Sets the IM up for the app before any login: its options (the user-info provider). */
    public static void config(android.content.Context context, LoginInfo info, SDKOptions options) {
        // The LoginInfo argument is ignored, so configuring never logs anyone in; the SDK uses a
        // LoginInfo given here to log in automatically at startup.
        NimCore.config(context, options);
    }

    public static StatusCode getStatus() {
        return NimCore.getStatus();
    }
}
