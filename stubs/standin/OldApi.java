/*
 * Stand-in for the back end of the older app version (paths under /v1_7/, the old
 * AndroidAnnotations screens of com.jalvitra.welreno, reached through net.RequestManager). Where
 * the current back end has the same endpoint under /v3/ (global info, balance, recharge, pay
 * orders) it answers from the same handler and state. Its own state: the old accounts (phone,
 * password digest, profile), the SMS codes it issued, the signed-in tokens, the articles (from
 * stubs/standin/data/old.json) with their read counts and who liked them, and which of the
 * messages (same file) each user has opened. A session of the current sign-in (UserApi) is good
 * on these endpoints too.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class OldApi {

    /** Endpoints that the old and the current app share. */
    private static final String[] SHARED = {"site/global-info", "uc/mybalance", "pay/recharge", "pay/to-pay",
            "pay/recharge-wx-option", "pay/vcount-pay"};
    /** Profile fields that user/set-info may change. */
    private static final String[] EDITABLE = {"nickName", "gender", "birthday", "head"};

    private static final SecureRandom random = new SecureRandom();
    /** phone -> the last code sent to it (what the SMS would carry). */
    public static final Map<String, String> codes = new LinkedHashMap<>();
    /** phone -> account: uid, passwd (the digest the app sends), hxpwd, firstLogin and the profile. */
    public static final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** access token -> uid */
    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(300000);
    /** article id -> the article; article id -> the uids who liked it */
    private static final Map<String, JsonObject> articles = new LinkedHashMap<>();
    private static final Map<String, java.util.Set<String>> likes = new LinkedHashMap<>();
    private static JsonArray articleTags;
    /** the FM programmes (id -> programme) and who liked each */
    private static final Map<String, JsonObject> fms = new LinkedHashMap<>();
    private static final Map<String, java.util.Set<String>> fmLikes = new LinkedHashMap<>();
    /** the worries, oldest first: content, create_time, the uid who posted it, its tag ids */
    private static final java.util.List<JsonObject> worries = new java.util.ArrayList<>();
    private static JsonArray listeners;

    private OldApi() {
    }

    public static synchronized void register() {
        for (String path : SHARED) {
            StandInServer.Handler current = StandInServer.handler("/v3/" + path);
            if (current != null) StandInServer.route("/v1_7/" + path, current);
        }
        JsonObject data = StandInServer.data("old.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("articles")) {
            articles.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            likes.put(e.getAsJsonObject().get("id").getAsString(), new HashSet<>());
        }
        articleTags = data.getAsJsonArray("tags");
        listeners = data.getAsJsonArray("listeners");
        float listenFee = StandInServer.data("common.json").getAsJsonObject().getAsJsonObject("globalInfo").get("listen_fee").getAsFloat();
        // buying phone-call times makes a pay order of times x the fee
        StandInServer.route("/v1_7/listen/buy", c -> {
            synchronized (OldApi.class) {
                if (signedIn(c) == null) return CommonApi.fail("请先登录");
                int times = c.intParam("listenTimes", 0);
                if (times < 1) return CommonApi.fail("次数不正确");
                String money = new java.math.BigDecimal(String.valueOf(listenFee)).multiply(new java.math.BigDecimal(times)).setScale(2).toPlainString();
                JsonObject order = new JsonObject();
                order.addProperty("payId", CommonApi.newOrder(c.param("uid"), "电话倾诉", money, "order"));
                order.addProperty("money", money);
                return CommonApi.ok(order);
            }
        });
        // the part of a pay order that the balance does not cover becomes a recharge order
        StandInServer.route("/v1_7/pay/get-recharge", c -> {
            synchronized (CommonApi.class) {
                JsonObject order = CommonApi.orders.get(c.param("payId", ""));
                if (order == null) return CommonApi.fail("订单不存在");
                java.math.BigDecimal rest = new java.math.BigDecimal(order.get("money").getAsString())
                        .subtract(CommonApi.balances.getOrDefault(order.get("uid").getAsString(), java.math.BigDecimal.ZERO));
                if (rest.signum() <= 0) return CommonApi.fail("余额足够，无需充值");
                String payId = CommonApi.newOrder(order.get("uid").getAsString(), "充值", rest.setScale(2).toPlainString(), "recharge");
                CommonApi.orders.get(payId).addProperty("rechargeId", payId.substring(1));
                JsonObject recharge = new JsonObject();
                recharge.addProperty("rechargeId", payId.substring(1));
                return CommonApi.ok(recharge);
            }
        });
        // the update check (site/cmd): the newest version of the Android app (type 2)
        String newest = data.get("newestVersion").getAsString();
        StandInServer.route("/v3/site/cmd", c -> {
            if (c.intParam("type", 0) != 2) return CommonApi.fail("不支持的平台");
            JsonObject version = new JsonObject();
            version.addProperty("ver", newest);
            JsonObject mustUp = new JsonObject();
            mustUp.add("version", version);
            return CommonApi.ok(mustUp);
        });
        // the tags a worry is posted under (type 2)
        JsonObject worryTags = new JsonObject();
        worryTags.add("array_name", data.getAsJsonArray("worryTags"));
        StandInServer.route("/v1_7/ask/get-ask-tag-list", c -> CommonApi.ok(worryTags));
        for (JsonElement e : data.getAsJsonArray("worries")) worries.add(e.getAsJsonObject());
        // the worries under a tag (isMy 1: the user's own), newest first, 20 a page
        StandInServer.route("/v1_7/ask/get-ask-filter-list", c -> {
            synchronized (OldApi.class) {
                boolean mine = c.intParam("isMy", 0) == 1;
                JsonPrimitive tag = new JsonPrimitive(c.intParam("tag", 0));
                int skip = (Math.max(1, c.intParam("page", 1)) - 1) * 20;
                JsonArray list = new JsonArray();
                for (int i = worries.size() - 1; i >= 0 && list.size() < 20; i--) {
                    JsonObject worry = worries.get(i);
                    boolean match = mine ? worry.get("uid").getAsString().equals(c.param("uid", "")) : worry.getAsJsonArray("tags").contains(tag);
                    if (match && skip-- <= 0) list.add(worry);
                }
                return CommonApi.ok(list);
            }
        });
        // posting a worry under the tags "1|3"
        StandInServer.route("/v1_7/ask/publish-ask", c -> {
            synchronized (OldApi.class) {
                if (signedIn(c) == null) return CommonApi.fail("请先登录");
                String content = c.param("content", "").trim();
                if (content.isEmpty()) return CommonApi.fail("内容不能为空");
                JsonArray tags = new JsonArray();
                for (String id : c.param("tag", "").split("\\|")) {
                    if (id.matches("\\d+")) tags.add(Integer.parseInt(id));
                }
                if (tags.size() == 0) return CommonApi.fail("请选择标签");
                JsonObject worry = new JsonObject();
                worry.addProperty("id", String.valueOf(ids.incrementAndGet()));
                worry.addProperty("uid", c.param("uid"));
                worry.addProperty("content", content);
                worry.addProperty("create_time", java.time.LocalDate.now().toString());
                worry.add("tags", tags);
                worries.add(worry);
                JsonObject posted = new JsonObject();
                posted.addProperty("id", worry.get("id").getAsString());
                return CommonApi.ok(posted);
            }
        });
        for (JsonElement e : data.getAsJsonArray("fms")) {
            fms.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
            fmLikes.put(e.getAsJsonObject().get("id").getAsString(), new HashSet<>());
        }
        // the FM programmes, and those the user liked (my-list), 20 a page
        StandInServer.route("/v1_7/fm/list", c -> CommonApi.ok(fmPage(c.intParam("page", 1), null)));
        StandInServer.route("/v1_7/fm/my-list", c -> {
            synchronized (OldApi.class) {
                if (signedIn(c) == null) return CommonApi.fail("请先登录");
                return CommonApi.ok(fmPage(c.intParam("page", 1), c.param("uid")));
            }
        });
        // the phone-call listeners, ten a page
        StandInServer.route("/v1_7/listen/list", c -> {
            int page = Math.max(1, c.intParam("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * 10; i < Math.min(listeners.size(), page * 10); i++) list.add(listeners.get(i));
            return CommonApi.ok(list);
        });
        // the largest red packet the user has not used yet ("0" without one)
        StandInServer.route("/v1_7/pay/max-coupon", c -> {
            synchronized (OldApi.class) {
                if (signedIn(c) == null) return CommonApi.fail("请先登录");
                int max = 0;
                synchronized (CommonApi.class) {
                    for (JsonObject p : CommonApi.redPackets) {
                        if (p.get("uid").getAsString().equals(c.param("uid"))) max = Math.max(max, p.get("coupon_money").getAsInt());
                    }
                }
                JsonObject coupon = new JsonObject();
                coupon.addProperty("couponMoney", String.valueOf(max));
                return CommonApi.ok(coupon);
            }
        });
        StandInServer.route("/v1_7/article/detail", c -> {
            synchronized (OldApi.class) {
                JsonObject article = articles.get(c.param("id", ""));
                if (article == null) return CommonApi.fail("文章不存在");
                article.addProperty("read_num", article.get("read_num").getAsInt() + 1);
                JsonObject detail = article.deepCopy();
                detail.addProperty("favorite", String.valueOf(likes.get(c.param("id")).size() + article.get("favorite").getAsInt()));
                detail.addProperty("is_zan", likes.get(c.param("id")).contains(c.param("uid", "")) ? 1 : 0);
                return CommonApi.ok(detail);
            }
        });
        StandInServer.route("/v1_7/article/list", c -> {
            synchronized (OldApi.class) {
                String tag = c.param("tag_id", "");
                int limit = c.intParam("limit", 20);
                int page = Math.max(1, c.intParam("page", 1));
                JsonArray list = new JsonArray();
                int skip = (page - 1) * limit;
                for (JsonObject article : articles.values()) {
                    if (!tag.isEmpty() && !"0".equals(tag) && !article.get("tag_id").getAsString().equals(tag)) continue;
                    if (skip-- > 0) continue;
                    if (list.size() < limit) list.add(article);
                }
                JsonObject reply = new JsonObject();
                reply.add("articles", list);
                reply.add("tags", articleTags);
                return CommonApi.ok(reply);
            }
        });
        // liking an article (type 2) a second time takes the like back: status 1 liked, 2 not
        StandInServer.route("/v1_7/favorite/like", c -> {
            synchronized (OldApi.class) {
                if (signedIn(c) == null) return CommonApi.fail("请先登录");
                // type 1: an FM programme, type 2: an article
                Map<String, java.util.Set<String>> liked = "1".equals(c.param("type")) ? fmLikes : "2".equals(c.param("type")) ? likes : Map.of();
                java.util.Set<String> who = liked.get(c.param("id", ""));
                if (who == null) return CommonApi.fail("不能点赞");
                JsonObject state = new JsonObject();
                state.addProperty("status", who.add(c.param("uid")) ? 1 : 2);
                if (state.get("status").getAsInt() == 2) who.remove(c.param("uid"));
                return CommonApi.ok(state);
            }
        });
        StandInServer.route("/v1_7/user/phone-exist", c -> {
            synchronized (OldApi.class) {
                JsonObject o = new JsonObject();
                o.addProperty("isExist", accounts.containsKey(c.param("userName", "")) ? 1 : 0);
                return CommonApi.ok(o);
            }
        });
        StandInServer.route("/v1_7/user/chk-code", c -> {
            synchronized (OldApi.class) {
                String phone = c.param("userName", "");
                if (phone.length() != 11) return CommonApi.fail("手机号不正确");
                codes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return CommonApi.ok(null);
            }
        });
        StandInServer.route("/v1_7/user/reg", c -> {
            synchronized (OldApi.class) {
                String phone = c.param("userName", "");
                if (accounts.containsKey(phone)) return CommonApi.fail("该手机已注册");
                if (!takeCode(phone, c.param("vcode", ""))) return CommonApi.fail("验证码错误");
                JsonObject account = new JsonObject();
                account.addProperty("uid", String.valueOf(ids.incrementAndGet()));
                account.addProperty("passwd", c.param("passwd", ""));
                account.addProperty("hxpwd", UUID.randomUUID().toString().substring(0, 8));
                account.addProperty("firstLogin", 1);
                account.addProperty("user_type", 1);
                account.addProperty("nick_name", "");
                account.addProperty("head", "");
                account.addProperty("gender", 0);
                accounts.put(phone, account);
                return CommonApi.ok(null);
            }
        });
        StandInServer.route("/v1_7/user/login", c -> {
            synchronized (OldApi.class) {
                JsonObject account = accounts.get(c.param("userName", ""));
                if (account == null || !account.get("passwd").getAsString().equals(c.param("passwd", ""))) {
                    return CommonApi.fail("手机号或密码有误");
                }
                return CommonApi.ok(signIn(account));
            }
        });
        StandInServer.route("/v1_7/user/forget", c -> {
            synchronized (OldApi.class) {
                String phone = c.param("userName", "");
                JsonObject account = accounts.get(phone);
                if (account == null) return CommonApi.fail("该手机还未注册");
                if (!takeCode(phone, c.param("vcode", ""))) return CommonApi.fail("验证码错误");
                account.addProperty("passwd", c.param("passwd", ""));
                return CommonApi.ok(null);
            }
        });
        StandInServer.route("/v1_7/user/user-info", c -> {
            synchronized (OldApi.class) {
                JsonObject account = signedIn(c);
                if (account == null) return CommonApi.fail("请先登录");
                JsonObject info = new JsonObject();
                JsonObject user = new JsonObject();
                user.addProperty("uid", account.get("uid").getAsString());
                for (String key : new String[]{"user_type", "nick_name", "head", "gender", "birthday"}) {
                    if (account.has(key)) user.add(key, account.get(key));
                }
                synchronized (CommonApi.class) {
                    user.addProperty("available_money", CommonApi.balances.getOrDefault(account.get("uid").getAsString(),
                            java.math.BigDecimal.ZERO).setScale(2).toPlainString());
                }
                info.add("userInfo", user);
                return CommonApi.ok(info);
            }
        });
        StandInServer.route("/v1_7/user/set-info", c -> {
            synchronized (OldApi.class) {
                JsonObject account = signedIn(c);
                if (account == null) return CommonApi.fail("请先登录");
                String type = c.param("type", "");
                boolean editable = false;
                for (String key : EDITABLE) editable |= key.equals(type);
                if (!editable) return CommonApi.fail("不能修改 " + type);
                // an uploaded head arrives as a file part; its name stands for the stored picture
                account.addProperty("nickName".equals(type) ? "nick_name" : type, "head".equals(type) && c.param("value", "").isEmpty()
                        ? "head/" + account.get("uid").getAsString() : c.param("value", ""));
                account.addProperty("firstLogin", 0);
                return CommonApi.ok(null);
            }
        });
        StandInServer.route("/v1_7/user/set-channel-id", c -> {
            synchronized (OldApi.class) {
                JsonObject account = signedIn(c);
                if (account == null) return CommonApi.fail("请先登录");
                account.addProperty("channelId", c.param("channelId", ""));
                return CommonApi.ok(null);
            }
        });
        StandInServer.route("/v1_7/user/logout", c -> {
            synchronized (OldApi.class) {
                tokens.remove(c.param("accessToken", ""));
                return CommonApi.ok(null);
            }
        });
        registerMessages(data);
    }

    /** uid -> the ids of the messages that user has opened (sms/list marks what it hands out as read) */
    private static final Map<String, java.util.Set<String>> readMessages = new LinkedHashMap<>();

    /**
     * The message page: sms/home2 gives one row per kind of message (its latest one, and is_read 1
     * while the user has an unread one of that kind, else 2) and then the consultation chats;
     * sms/list gives the messages of one kind, newest first, 20 a page, and marks them read.
     */
    private static void registerMessages(JsonObject data) {
        JsonArray kinds = data.getAsJsonArray("msgKinds");
        JsonArray messages = data.getAsJsonArray("messages");
        JsonArray chats = data.getAsJsonArray("chats");
        StandInServer.route("/v1_7/sms/home2", c -> {
            synchronized (OldApi.class) {
                JsonObject account = signedIn(c);
                if (account == null) return CommonApi.fail("请先登录");
                java.util.Set<String> read = readMessages.computeIfAbsent(account.get("uid").getAsString(), k -> new HashSet<>());
                JsonArray rows = new JsonArray();
                for (JsonElement k : kinds) {
                    JsonObject row = k.getAsJsonObject().deepCopy();
                    row.addProperty("is_read", 2);
                    for (JsonElement m : messages) {
                        JsonObject msg = m.getAsJsonObject();
                        if (!msg.get("type").equals(row.get("type"))) continue;
                        row.add("content", msg.get("content"));
                        row.add("time", msg.get("create_time"));
                        if (!read.contains(msg.get("id").getAsString())) row.addProperty("is_read", 1);
                    }
                    rows.add(row);
                }
                rows.addAll(chats);
                return CommonApi.ok(rows);
            }
        });
        StandInServer.route("/v1_7/sms/list", c -> {
            synchronized (OldApi.class) {
                JsonObject account = signedIn(c);
                if (account == null) return CommonApi.fail("请先登录");
                java.util.Set<String> read = readMessages.computeIfAbsent(account.get("uid").getAsString(), k -> new HashSet<>());
                String type = c.param("type", "");
                int skip = (Math.max(1, c.intParam("page", 1)) - 1) * 20;
                JsonArray list = new JsonArray();
                for (int i = messages.size() - 1; i >= 0 && list.size() < 20; i--) {
                    JsonObject msg = messages.get(i).getAsJsonObject();
                    if (!msg.get("type").getAsString().equals(type) || skip-- > 0) continue;
                    JsonObject row = msg.deepCopy();
                    row.addProperty("is_read", read.add(msg.get("id").getAsString()) ? 1 : 2);
                    list.add(row);
                }
                return CommonApi.ok(list);
            }
        });
    }

    private static boolean takeCode(String phone, String code) {
        String sent = codes.get(phone);
        if (sent == null || !sent.equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    private static JsonObject signIn(JsonObject account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.get("uid").getAsString());
        JsonObject user = new JsonObject();
        user.addProperty("uid", account.get("uid").getAsString());
        user.addProperty("accessToken", token);
        user.addProperty("firstLogin", account.get("firstLogin").getAsInt());
        user.addProperty("hxpwd", account.get("hxpwd").getAsString());
        return user;
    }

    /** The account whose uid and access token the request carries, or null. */
    /** a page of 20 FM programmes: all of them, or those that uid liked */
    private static synchronized JsonArray fmPage(int page, String uid) {
        JsonArray list = new JsonArray();
        int skip = (Math.max(1, page) - 1) * 20;
        for (JsonObject fm : fms.values()) {
            if (uid != null && !fmLikes.get(fm.get("id").getAsString()).contains(uid)) continue;
            if (skip-- <= 0 && list.size() < 20) list.add(fm);
        }
        return list;
    }

    private static JsonObject signedIn(StandInServer.Call c) {
        String uid = tokens.get(c.param("accessToken", ""));
        // the current back end's sign-in (UserApi) holds on these endpoints too
        if (uid == null) return UserApi.signedInProfile(c);
        if (!uid.equals(c.param("uid", ""))) return null;
        for (JsonObject account : accounts.values()) {
            if (account.get("uid").getAsString().equals(uid)) return account;
        }
        return null;
    }
}
