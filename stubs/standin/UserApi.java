/*
 * Stand-in for the app's user back end (login by phone and SMS code, the profile, log-out) on the
 * local stand-in server. It issues a random code per phone (what an SMS would carry), logs in with
 * a code it issued, creates the account on first login, binds a phone to a signed-in account with
 * such a code, keeps the profile and updates it, and checks a password (an account has none unless
 * its profile holds one).
 */
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public final class UserApi {

    /** Profile fields that the app may change through set-info. */
    private static final String[] EDITABLE = {"nick_name", "head", "gender", "birthday", "description",
            "profession", "marriage", "home_bg"};

    private static final SecureRandom random = new SecureRandom();
    /** phone -> the last code sent to it for login, and for a password reset. */
    private static final Map<String, String> loginCodes = new LinkedHashMap<>();
    private static final Map<String, String> resetCodes = new LinkedHashMap<>();
    /** uid -> profile; phone -> uid; uid -> access token. */
    private static final Map<String, JsonObject> users = new LinkedHashMap<>();
    private static final Map<String, String> phones = new LinkedHashMap<>();
    private static final Map<String, String> tokens = new LinkedHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(100000);
    /** Audited profile changes: type -> field; uid/type -> the latest change. */
    private static final Map<String, String> AUDITED = Map.of("101", "nick_name", "102", "head", "103", "description");
    private static final Map<String, JsonObject> audits = new LinkedHashMap<>();
    private static final AtomicInteger auditIds = new AtomicInteger();

    private UserApi() {
    }

    public static synchronized void register() {
        StandInServer.route("/api/user/send_login_sms", c -> sendCode(c, loginCodes));
        StandInServer.route("/api/user/send_reset_sms", c -> sendCode(c, resetCodes));
        StandInServer.route("/api/user/precheck_reset_sms", c -> {
            synchronized (UserApi.class) {
                String phone = c.param("phone", "");
                return take(resetCodes, phone, c.param("code", "")) ? ok(null) : fail(400, "验证码错误");
            }
        });
        StandInServer.route("/api/user/phone_detection", c -> {
            synchronized (UserApi.class) {
                JsonObject o = new JsonObject();
                o.addProperty("hasPwd", 0);
                o.addProperty("isDoctor", 0);
                o.addProperty("isRegistered", phones.containsKey(c.param("phone", "")) ? 1 : 0);
                return ok(o);
            }
        });
        StandInServer.route("/v3/user/check-pwd", c -> {
            synchronized (UserApi.class) {
                JsonObject user = users.get(c.param("uid", ""));
                if (user == null) return fail(401, "请先登录");
                // accounts made here sign in by SMS code and have no password (hasPwd 0 above)
                return user.has("passwd") && user.get("passwd").getAsString().equals(c.param("passwd", ""))
                        ? ok(null) : fail(400, "密码错误");
            }
        });
        StandInServer.route("/api/user/login_sms", UserApi::loginBySms);
        // the signed-in user binds a phone that no account holds, with the login code sent to it
        StandInServer.route("/api/user/bind_phone", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                String phone = c.param("phone", "");
                if (phones.containsKey(phone)) return fail(400, "该手机号已绑定其他账号");
                if (!take(loginCodes, phone, c.param("code", ""))) return fail(400, "验证码错误");
                JsonObject user = users.get(uid);
                phones.remove(user.get("phone").getAsString());
                phones.put(phone, uid);
                user.addProperty("phone", phone);
                return ok(null);
            }
        });
        StandInServer.route("/api/user/user_info", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                return uid == null ? fail(401, "登录已失效，请重新登录") : ok(session(uid));
            }
        });
        // the user agrees to the current privacy policy: recorded on the profile that sessions carry
        StandInServer.route("/api/user/privacy_agree", c -> {
            synchronized (UserApi.class) {
                JsonObject user = users.get(c.param("uid", ""));
                if (user == null) return fail(400, "用户不存在");
                user.addProperty("privacyAgreementStatus", 1);
                return ok(null);
            }
        });
        // one profile field at a time (type = field name, value = new value), as the set-info form sends it
        StandInServer.route("/v3/user/set-info", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                String field = c.param("type", "");
                // the personal introduction page sends the description as home_desc, the profile page the nickname as nickName
                if (field.equals("home_desc")) field = "description";
                if (field.equals("nickName")) field = "nick_name";
                if (!Arrays.asList(EDITABLE).contains(field)) return fail(400, "不能修改的资料：" + field);
                users.get(uid).addProperty(field, c.param("value", ""));
                return ok(null);
            }
        });
        StandInServer.route("/api/user/unregister", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                phones.remove(users.remove(uid).get("phone").getAsString());
                tokens.remove(uid);
                return ok(null);
            }
        });
        // the latest change of a profile field under review (type 101 nick name, 102 head, 103 description)
        StandInServer.route("/api/user/modify_audit", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                String field = AUDITED.get(c.param("type", ""));
                if (field == null) return fail(400, "未知的资料类型");
                JsonObject last = audits.get(uid + "/" + c.param("type"));
                return ok(last != null ? last : approvedNow(users.get(uid), field));
            }
        });
        // a new head picture (the request body) goes under review; it takes effect once approved
        StandInServer.route("/api/user/upload_avatar", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                if (c.body.isEmpty()) return fail(400, "请选择图片");
                JsonObject last = audits.get(uid + "/102");
                if (last != null && last.get("auditStatus").getAsInt() == 1) return fail(400, "头像审核中，暂无法修改");
                int id = auditIds.incrementAndGet();
                audits.put(uid + "/102", underReview(id, users.get(uid), "head",
                        StandInServer.BASE_URL + "img/avatar/" + uid + "-" + id + ".jpg"));
                return ok(null);
            }
        });
        // a new nick name or description goes under review; it takes effect once approved
        StandInServer.route("/api/user/modify_base_info", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                String type = c.param("type", "");
                String field = AUDITED.get(type);
                String value = c.param("modifyValue", "").trim();
                if (field == null || "head".equals(field)) return fail(400, "未知的资料类型");
                if (value.isEmpty()) return fail(400, "内容不能为空");
                JsonObject last = audits.get(uid + "/" + type);
                if (last != null && last.get("auditStatus").getAsInt() == 1) return fail(400, "审核中，暂无法修改");
                audits.put(uid + "/" + type, underReview(auditIds.incrementAndGet(), users.get(uid), field, value));
                return ok(null);
            }
        });
        // the signed-in user's balance (the wallet's, which CommonApi keeps)
        StandInServer.route("/api/auth/uc/myBalance", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid == null) return fail(401, "登录已失效，请重新登录");
                JsonObject o = new JsonObject();
                o.addProperty("balance", CommonApi.balances.getOrDefault(uid, BigDecimal.ZERO).toPlainString());
                return ok(o);
            }
        });
        StandInServer.route("/api/user/logout", c -> {
            synchronized (UserApi.class) {
                String uid = signedIn(c);
                if (uid != null) tokens.remove(uid);
                return ok(null);
            }
        });
    }

    /** A change of a profile field, waiting for review. */
    private static JsonObject underReview(int id, JsonObject user, String field, String value) {
        JsonObject audit = new JsonObject();
        audit.addProperty("id", id);
        audit.addProperty("auditStatus", 1);
        audit.addProperty("createTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        audit.addProperty("last7Day", true);
        audit.addProperty("modifyField", field);
        audit.addProperty("modifyBefore", user.has(field) ? user.get(field).getAsString() : "");
        audit.addProperty("modifyAfter", value);
        return audit;
    }

    /** A field with no change under review reads as approved as it stands. */
    private static JsonObject approvedNow(JsonObject user, String field) {
        JsonObject audit = new JsonObject();
        audit.addProperty("id", 0);
        audit.addProperty("auditStatus", 3);
        audit.addProperty("last7Day", false);
        audit.addProperty("modifyField", field);
        audit.addProperty("modifyAfter", user.has(field) ? user.get(field).getAsString() : null);
        return audit;
    }

    /** The code last sent to a phone for login (what the SMS would show), or null. */
    public static synchronized String lastLoginCode(String phone) {
        return loginCodes.get(phone);
    }

    private static synchronized Object sendCode(StandInServer.Call c, Map<String, String> codes) {
        String phone = c.param("phone", "");
        if (!phone.matches("1\\d{10}")) return fail(400, "手机号格式不正确");
        codes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return ok(null);
    }

    private static synchronized Object loginBySms(StandInServer.Call c) {
        String phone = c.param("phone", "");
        if (!take(loginCodes, phone, c.param("code", ""))) return fail(400, "验证码错误");
        String uid = phones.get(phone);
        if (uid == null) {
            uid = String.valueOf(ids.incrementAndGet());
            JsonObject user = new JsonObject();
            user.addProperty("uid", uid);
            user.addProperty("phone", phone);
            user.addProperty("country_code", c.param("countryCode", "86"));
            user.addProperty("nick_name", "用户" + phone.substring(phone.length() - 4));
            user.addProperty("user_type", 1);
            users.put(uid, user);
            phones.put(phone, uid);
        }
        tokens.put(uid, UUID.randomUUID().toString());
        return ok(session(uid));
    }

    /** A code is good once: it must be the last one issued for the phone. */
    private static boolean take(Map<String, String> codes, String phone, String code) {
        String issued = codes.get(phone);
        if (issued == null || !issued.equals(code)) return false;
        codes.remove(phone);
        return true;
    }

    private static String signedIn(StandInServer.Call c) {
        String uid = c.param("uid");
        String token = c.param("accessToken");
        return uid != null && token != null && token.equals(tokens.get(uid)) ? uid : null;
    }

    /** The profile of the user whose uid and access token the request carries, or null. */
    static synchronized JsonObject signedInProfile(StandInServer.Call c) {
        String uid = signedIn(c);
        return uid == null ? null : users.get(uid);
    }

    private static JsonObject session(String uid) {
        JsonObject s = new JsonObject();
        s.addProperty("uid", uid);
        s.addProperty("accessToken", tokens.get(uid));
        s.addProperty("hxpwd", Integer.toHexString(uid.hashCode()));
        s.add("userInfo", users.get(uid).deepCopy());
        return s;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 200);
        r.put("msg", "ok");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        return r;
    }
}
