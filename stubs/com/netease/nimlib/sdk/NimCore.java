// Stand-in for the NetEase NIM SDK (not served by Maven Central): the in-process IM itself. It keeps,
// per account, the history of each session and its unread count; a message sent to an account is
// stored in both accounts' histories and reaches the observers that the receiving account registered.
// Callbacks and observers run on the main thread, as the SDK's do. A message to the logged-in account
// whose session is not open (or that came while another account was logged in, at its login) shows a
// notification titled with the name the app's user-info provider gives the sender.
package com.netease.nimlib.sdk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class NimCore {
    /** Codes the SDK answers with. */
    public static final int CODE_UNAUTHORIZED = 302;
    public static final int CODE_NOT_LOGGED_IN = 1000;

    private static final Map<String, String> TOKENS = new HashMap<>();
    /**
     * Tokens, histories, unread counts and observers live only in these static maps, so everything
     * is gone when the process ends, whereas the SDK keeps message history in a local database on
     * the device.
     */
    private static final Map<String, Box> BOXES = new HashMap<>();
    private static final List<Observer<StatusCode>> STATUS_OBSERVERS = new ArrayList<>();
    private static String account;
    private static StatusCode status = StatusCode.UNLOGIN;
    private static MsgAttachmentParser parser;
    private static String chattingAccount;
    private static long lastTime;
    private static Context context;
    private static SDKOptions options;
    private static int lastNotificationId;

    private NimCore() {
    }

    /** The main thread's handler, looked up at each use (the main looper may be replaced, e.g. between tests). */
    private static Handler main() {
        return new Handler(Looper.getMainLooper());
    }

    /** One account's sessions, unread counts and observers. */
    private static final class Box {
        final Map<String, List<Msg>> history = new LinkedHashMap<>();
        final Map<String, Integer> unread = new HashMap<>();
        final List<Observer<List<IMMessage>>> receive = new ArrayList<>();
        final List<Observer<List<RecentContact>>> contacts = new ArrayList<>();
        final List<Observer<CustomNotification>> notifications = new ArrayList<>();
        /** Messages that came while another account was logged in on this device: notified at its login. */
        final List<Msg> offline = new ArrayList<>();
    }

    private static Box box(String acc) {
        Box b = BOXES.get(acc);
        if (b == null) {
            b = new Box();
            BOXES.put(acc, b);
        }
        return b;
    }

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private static synchronized long now() {
        lastTime = Math.max(lastTime + 1, System.currentTimeMillis());
        return lastTime;
    }

    static <T> void post(final Observer<T> observer, final T event) {
        main().post(() -> observer.onEvent(event));
    }

    public static String getAccount() {
        return account;
    }

    public static StatusCode getStatus() {
        return status;
    }

    private static void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : new ArrayList<>(STATUS_OBSERVERS)) {
            post(o, code);
        }
    }

    /** Logs in: the first token given for an account becomes its token, later logins must match it. */
    static Future<LoginInfo> login(LoginInfo info) {
        if (info == null || isEmpty(info.getAccount()) || isEmpty(info.getToken())) {
            return Future.failed(CODE_UNAUTHORIZED);
        }
        String known = TOKENS.get(info.getAccount());
        if (known != null && !known.equals(info.getToken())) {
            return Future.failed(CODE_UNAUTHORIZED);
        }
        TOKENS.put(info.getAccount(), info.getToken());
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
        List<Msg> offline = box(account).offline;
        for (Msg m : offline) notifyMessage(m);
        offline.clear();
        return Future.success(info);
    }

    static void logout() {
        account = null;
        chattingAccount = null;
        setStatus(StatusCode.UNLOGIN);
    }

    static void observeStatus(Observer<StatusCode> observer, boolean register) {
        if (register) STATUS_OBSERVERS.add(observer); else STATUS_OBSERVERS.remove(observer);
    }

    /** Observers belong to the account that is logged in when they register. */
    static <T> void observe(List<Observer<T>> list, Observer<T> observer, boolean register) {
        if (register) {
            if (!list.contains(observer)) list.add(observer);
        } else {
            list.remove(observer);
        }
    }

    static List<Observer<List<IMMessage>>> receiveObservers() {
        // With nobody logged in, String.valueOf makes the key "null", so observers registered
        // before login sit in a box of their own and never hear of any account's messages; in the
        // SDK an observer registered at startup receives events once an account logs in.
        return box(String.valueOf(account)).receive;
    }

    static List<Observer<List<RecentContact>>> contactObservers() {
        return box(String.valueOf(account)).contacts;
    }

    static List<Observer<CustomNotification>> notificationObservers() {
        return box(String.valueOf(account)).notifications;
    }

    public static IMMessage newOutgoing(String sessionId, SessionTypeEnum type, MsgTypeEnum msgType, String content, MsgAttachment attachment) {
        Msg m = new Msg();
        m.uuid = UUID.randomUUID().toString().replace("-", "");
        m.sessionId = sessionId;
        m.sessionType = type;
        m.fromAccount = account;
        m.msgType = msgType;
        m.direct = MsgDirectionEnum.Out;
        m.status = MsgStatusEnum.sending;
        m.content = content;
        m.attachment = attachment;
        return m;
    }

    static Future<Void> send(IMMessage message) {
        if (account == null) {
            message.setStatus(MsgStatusEnum.fail);
            return Future.failed(CODE_NOT_LOGGED_IN);
        }
        Msg out = (Msg) message;
        out.fromAccount = account;
        out.time = now();
        out.status = MsgStatusEnum.success;
        Box mine = box(account);
        List<Msg> h = history(mine, key(out.sessionId, out.sessionType));
        if (!h.contains(out)) h.add(out);
        notifyContacts(account, key(out.sessionId, out.sessionType));
        // Only P2P messages to another account are delivered; a message to a team session stays in
        // the sender's history alone, whereas in the SDK the team's members receive it.
        if (out.sessionType == SessionTypeEnum.P2P && !account.equals(out.sessionId)) {
            deliver(out);
        }
        return Future.success(null);
    }

    private static void deliver(Msg out) {
        Msg in = out.copy();
        in.sessionId = out.fromAccount;
        in.direct = MsgDirectionEnum.In;
        in.status = MsgStatusEnum.unread;
        if (out.attachment != null && parser != null) {
            in.attachment = parser.parse(out.attachment.toJson(true));
        }
        String to = out.sessionId;
        Box theirs = box(to);
        String k = key(in.sessionId, in.sessionType);
        history(theirs, k).add(in);
        boolean reading = to.equals(account) && in.sessionId.equals(chattingAccount);
        if (!reading) {
            Integer n = theirs.unread.get(k);
            theirs.unread.put(k, n == null ? 1 : n + 1);
        }
        if (to.equals(account)) {
            if (!reading) notifyMessage(in);
        } else {
            theirs.offline.add(in);
        }
        List<IMMessage> event = Collections.singletonList(in);
        for (Observer<List<IMMessage>> o : new ArrayList<>(theirs.receive)) {
            post(o, event);
        }
        notifyContacts(to, k);
    }

    private static List<Msg> history(Box b, String k) {
        List<Msg> h = b.history.get(k);
        if (h == null) {
            h = new ArrayList<>();
            b.history.put(k, h);
        }
        return h;
    }

    private static void notifyContacts(String acc, String k) {
        Box b = box(acc);
        RecentContact c = contact(b, k);
        if (c == null) return;
        List<RecentContact> event = Collections.singletonList(c);
        for (Observer<List<RecentContact>> o : new ArrayList<>(b.contacts)) {
            post(o, event);
        }
    }

    private static RecentContact contact(Box b, String k) {
        List<Msg> h = b.history.get(k);
        if (h == null || h.isEmpty()) return null;
        Integer n = b.unread.get(k);
        return new Contact(h.get(h.size() - 1), n == null ? 0 : n);
    }

    static List<RecentContact> recentContacts() {
        List<RecentContact> list = new ArrayList<>();
        if (account == null) return list;
        Box b = box(account);
        for (String k : b.history.keySet()) {
            RecentContact c = contact(b, k);
            if (c != null) list.add(c);
        }
        Collections.sort(list, (x, y) -> Long.compare(y.getTime(), x.getTime()));
        return list;
    }

    static List<IMMessage> query(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        List<IMMessage> result = new ArrayList<>();
        if (account == null || anchor == null) return result;
        List<Msg> h = box(account).history.get(key(anchor.getSessionId(), anchor.getSessionType()));
        if (h == null) return result;
        long at = anchor.getTime();
        if (direction == QueryDirectionEnum.QUERY_OLD) {
            for (int i = h.size() - 1; i >= 0 && result.size() < limit; i--) {
                Msg m = h.get(i);
                if ((at <= 0 || m.time < at) && !m.uuid.equals(anchor.getUuid())) result.add(m);
            }
            if (asc) Collections.reverse(result);
        } else {
            for (int i = 0; i < h.size() && result.size() < limit; i++) {
                Msg m = h.get(i);
                if (m.time > at && !m.uuid.equals(anchor.getUuid())) result.add(m);
            }
            if (!asc) Collections.reverse(result);
        }
        return result;
    }

    static IMMessage emptyMessage(String sessionId, SessionTypeEnum type, long time) {
        Msg m = (Msg) newOutgoing(sessionId, type, MsgTypeEnum.text, null, null);
        m.time = time;
        return m;
    }

    static int totalUnread() {
        int total = 0;
        if (account == null) return 0;
        for (Integer n : box(account).unread.values()) total += n;
        return total;
    }

    static int unread(String sessionId, SessionTypeEnum type) {
        if (account == null) return 0;
        Integer n = box(account).unread.get(key(sessionId, type));
        return n == null ? 0 : n;
    }

    static void clearUnread(String sessionId, SessionTypeEnum type) {
        if (account == null) return;
        String k = key(sessionId, type);
        if (box(account).unread.remove(k) != null) notifyContacts(account, k);
    }

    static void clearAllUnread() {
        if (account == null) return;
        Box b = box(account);
        List<String> keys = new ArrayList<>(b.unread.keySet());
        b.unread.clear();
        for (String k : keys) notifyContacts(account, k);
    }

    static void deleteContact(String sessionId, SessionTypeEnum type) {
        if (account == null) return;
        Box b = box(account);
        // The session's messages are dropped together with its recent-contact entry, and no
        // contact observer is told; in the SDK deleting a recent contact leaves the message
        // history in place.
        b.history.remove(key(sessionId, type));
        b.unread.remove(key(sessionId, type));
    }

    static void clearHistory(String sessionId, SessionTypeEnum type) {
        if (account == null) return;
        List<Msg> h = box(account).history.get(key(sessionId, type));
        if (h != null) h.clear();
    }

    /** While an account's session is open its incoming messages count as read; ALL marks every one read. */
    static void setChattingAccount(String sessionId) {
        chattingAccount = sessionId;
        if (sessionId != null && account != null) {
            if ("all".equals(sessionId)) clearAllUnread(); else clearUnread(sessionId, SessionTypeEnum.P2P);
        }
    }

    static void config(Context c, SDKOptions o) {
        context = c == null ? null : c.getApplicationContext();
        options = o;
    }

    private static void notifyMessage(Msg in) {
        if (context == null || options == null || options.userInfoProvider == null) return;
        String title = options.userInfoProvider.getDisplayNameForMessageNotifier(in.fromAccount, in.sessionId, in.sessionType);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel("nim_message", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "nim_message");
        } else {
            builder = new Notification.Builder(context);
        }
        builder.setSmallIcon(context.getApplicationInfo().icon).setContentTitle(title)
                .setContentText(in.content == null ? "" : in.content).setAutoCancel(true);
        manager.notify(++lastNotificationId, builder.build());
    }

    static void setParser(MsgAttachmentParser p) {
        parser = p;
    }

    static Future<Void> sendNotification(CustomNotification n) {
        if (account == null) return Future.failed(CODE_NOT_LOGGED_IN);
        n.setFromAccount(account);
        n.setTime(now());
        for (Observer<CustomNotification> o : new ArrayList<>(box(n.getSessionId()).notifications)) {
            post(o, n);
        }
        return Future.success(null);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** A request's outcome, handed to its callback on the main thread once the callback is set. */
    static final class Future<T> implements InvocationFuture<T> {
        private final T result;
        private final int code;

        private Future(T result, int code) {
            this.result = result;
            this.code = code;
        }

        static <T> Future<T> success(T result) {
            return new Future<>(result, 200);
        }

        static <T> Future<T> failed(int code) {
            return new Future<>(null, code);
        }

        @Override
        public void setCallback(final RequestCallback<T> callback) {
            if (callback == null) return;
            main().post(() -> {
                if (code == 200) callback.onSuccess(result); else callback.onFailed(code);
            });
        }
    }

    static final class Msg implements IMMessage {
        String uuid;
        String sessionId;
        SessionTypeEnum sessionType;
        String fromAccount;
        MsgTypeEnum msgType;
        MsgDirectionEnum direct;
        MsgStatusEnum status;
        String content;
        MsgAttachment attachment;
        long time;
        Map<String, Object> remoteExtension;

        Msg copy() {
            Msg m = new Msg();
            m.uuid = uuid;
            m.sessionId = sessionId;
            m.sessionType = sessionType;
            m.fromAccount = fromAccount;
            m.msgType = msgType;
            m.direct = direct;
            m.status = status;
            m.content = content;
            m.attachment = attachment;
            m.time = time;
            m.remoteExtension = remoteExtension == null ? null : new HashMap<>(remoteExtension);
            return m;
        }

        @Override public String getUuid() { return uuid; }
        @Override public String getSessionId() { return sessionId; }
        @Override public SessionTypeEnum getSessionType() { return sessionType; }
        @Override public String getFromAccount() { return fromAccount; }
        @Override public MsgTypeEnum getMsgType() { return msgType; }
        @Override public MsgDirectionEnum getDirect() { return direct; }
        @Override public MsgStatusEnum getStatus() { return status; }
        @Override public void setStatus(MsgStatusEnum status) { this.status = status; }
        @Override public String getContent() { return content; }
        @Override public void setContent(String content) { this.content = content; }
        @Override public MsgAttachment getAttachment() { return attachment; }
        @Override public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }
        @Override public long getTime() { return time; }
        @Override public Map<String, Object> getRemoteExtension() { return remoteExtension; }
        @Override public void setRemoteExtension(Map<String, Object> ext) { this.remoteExtension = ext; }
        @Override public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.getUuid()); }
    }

    static final class Contact implements RecentContact {
        private final Msg last;
        private final int unread;

        Contact(Msg last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override public String getContactId() { return last.sessionId; }
        @Override public String getFromAccount() { return last.fromAccount; }
        @Override public SessionTypeEnum getSessionType() { return last.sessionType; }
        @Override public int getUnreadCount() { return unread; }
        @Override public String getContent() { return last.content; }
        @Override public MsgTypeEnum getMsgType() { return last.msgType; }
        @Override public MsgAttachment getAttachment() { return last.attachment; }
        @Override public String getRecentMessageId() { return last.uuid; }
        @Override public long getTime() { return last.time; }
    }
}
