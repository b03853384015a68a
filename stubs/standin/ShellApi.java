/*
 * Stand-in for the back end's wallet and help endpoints of the app shell (paths under the PHP
 * base, /v3/, and the Java base, /api/): the balance with its records, the withdrawal accounts,
 * withdrawals confirmed by an SMS code, feedback sent (multipart) and the replies to it, and the
 * advertising pop-up queue's positions and ads (adverts, which tests may add to). State starts from
 * stubs/standin/data/shell.json; the balance itself is CommonApi's. The user is the uid the
 * request carries.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ShellApi {

    /** The balance records (newest last), the withdrawal accounts and the answered feedback. */
    public static final List<JsonObject> funds = new ArrayList<>();
    public static final List<JsonObject> accounts = new ArrayList<>();
    public static final Map<String, JsonObject> feedbacks = new LinkedHashMap<>();
    /** The ads on air, and the pop-up queue's positions that they name. */
    public static final List<JsonObject> adverts = new ArrayList<>();
    private static JsonObject advertConfig;
    /** uid + ":" + sms action -> the last code sent (what the SMS would carry). */
    public static final Map<String, String> codes = new LinkedHashMap<>();
    private static final AtomicInteger ids = new AtomicInteger(700);
    private static final SecureRandom random = new SecureRandom();
    private static final int PAGE = 20;

    private ShellApi() {
    }

    public static synchronized void register() {
        JsonObject data = StandInServer.data("shell.json").getAsJsonObject();
        for (JsonElement e : data.getAsJsonArray("funds")) funds.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("accounts")) accounts.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("feedbacks")) {
            feedbacks.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        JsonObject advertise = data.getAsJsonObject("advertise");
        advertConfig = advertise.getAsJsonObject("system_config");
        for (JsonElement e : advertise.getAsJsonArray("advs")) adverts.add(e.getAsJsonObject());
        StandInServer.route("/api/advertise/pop", c -> adverts());
        StandInServer.route("/v3/uc/mybalance", ShellApi::balance);
        StandInServer.route("/v3/withdraw-account/list", c -> CommonApi.ok(accountsOf(uid(c))));
        StandInServer.route("/v3/withdraw-account/add", ShellApi::addAccount);
        StandInServer.route("/v3/withdraw-account/edit", ShellApi::editAccount);
        StandInServer.route("/v3/withdraw-account/delete", c -> {
            JsonObject account = account(uid(c), c.param("id"));
            if (account == null) return CommonApi.fail("帐号不存在");
            synchronized (ShellApi.class) {
                accounts.remove(account);
            }
            return CommonApi.ok(new JsonObject());
        });
        StandInServer.route("/v3/withdraw-account/set-default", ShellApi::setDefault);
        StandInServer.route("/v3/user/chk-code", ShellApi::sendCode);
        StandInServer.route("/v3/withdraw/apply", ShellApi::withdraw);
        StandInServer.route("/v3/uc/feedback", ShellApi::feedback);
        StandInServer.route("/api/feedback/getDetail", c -> {
            JsonObject feedback = feedbacks.get(c.param("id", ""));
            return feedback == null ? CommonApi.fail("反馈不存在") : CommonApi.ok(feedback);
        });
    }

    /** The positions and every ad on air; the app picks what each page shows. */
    private static synchronized Object adverts() {
        JsonObject data = new JsonObject();
        data.add("system_config", advertConfig);
        JsonArray advs = new JsonArray();
        for (JsonObject ad : adverts) advs.add(ad);
        data.add("advs", advs);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }

    private static String uid(StandInServer.Call c) {
        return c.param("uid", "");
    }

    /** The balance; with fund=1 one page (page, 20 a page) of the user's records, newest first. */
    private static synchronized Object balance(StandInServer.Call c) {
        JsonObject reply = new JsonObject();
        String uid = uid(c);
        reply.addProperty("balance", CommonApi.balances.getOrDefault(uid, BigDecimal.ZERO).floatValue());
        if ("1".equals(c.param("fund"))) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : funds) {
                if (f.get("uid").getAsString().equals(uid)) mine.add(0, f);
            }
            int from = (Math.max(c.intParam("page", 1), 1) - 1) * PAGE;
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(from + PAGE, mine.size()); i++) page.add(mine.get(i));
            reply.add("fund", page);
        }
        return CommonApi.ok(reply);
    }

    private static synchronized JsonArray accountsOf(String uid) {
        JsonArray list = new JsonArray();
        for (JsonObject a : accounts) {
            if (a.get("uid").getAsString().equals(uid)) list.add(a);
        }
        return list;
    }

    private static synchronized JsonObject account(String uid, String id) {
        for (JsonObject a : accounts) {
            if (a.get("uid").getAsString().equals(uid) && a.get("id").getAsString().equals(id)) return a;
        }
        return null;
    }

    private static synchronized Object addAccount(StandInServer.Call c) {
        String account = c.param("account", "");
        String name = c.param("cash_name", "");
        int type = c.intParam("type", 1);
        if (account.isEmpty() || name.isEmpty()) return CommonApi.fail("帐号和姓名不能为空");
        if (type == 3 && c.param("bank_name", "").isEmpty()) return CommonApi.fail("请填写开户银行");
        JsonObject a = new JsonObject();
        a.addProperty("uid", uid(c));
        a.addProperty("id", String.valueOf(ids.incrementAndGet()));
        a.addProperty("type", type);
        a.addProperty("account", account);
        a.addProperty("cashName", name);
        a.addProperty("bankName", c.param("bank_name", ""));
        a.addProperty("bankIcon", "");
        a.addProperty("remark", type == 3 ? "预计3-5个工作日到账" : "预计1-3个工作日到账");
        // the first account of a user becomes the default
        a.addProperty("isDefault", accountsOf(uid(c)).size() == 0 ? 1 : 0);
        accounts.add(a);
        return CommonApi.ok(a);
    }

    private static synchronized Object editAccount(StandInServer.Call c) {
        JsonObject a = account(uid(c), c.param("id", ""));
        if (a == null) return CommonApi.fail("帐号不存在");
        if (c.param("account", "").isEmpty() || c.param("cash_name", "").isEmpty()) return CommonApi.fail("帐号和姓名不能为空");
        a.addProperty("account", c.param("account"));
        a.addProperty("cashName", c.param("cash_name"));
        return CommonApi.ok(a);
    }

    private static synchronized Object setDefault(StandInServer.Call c) {
        JsonObject chosen = account(uid(c), c.param("id", ""));
        if (chosen == null) return CommonApi.fail("帐号不存在");
        for (JsonElement e : accountsOf(uid(c))) e.getAsJsonObject().addProperty("isDefault", e == chosen ? 1 : 0);
        return CommonApi.ok(new JsonObject());
    }

    private static synchronized Object sendCode(StandInServer.Call c) {
        if (c.param("userName", "").isEmpty()) return CommonApi.fail("请输入手机号");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(uid(c) + ":" + c.param("smsAction", ""), code);
        return CommonApi.ok(new JsonObject());
    }

    /** Takes the money off the balance at once and records the withdrawal as in progress. */
    private static synchronized Object withdraw(StandInServer.Call c) {
        String uid = uid(c);
        JsonObject a = account(uid, c.param("account_id", ""));
        if (a == null) return CommonApi.fail("请选择提现帐号");
        String code = codes.get(uid + ":withdraw");
        if (code == null || !code.equals(c.param("code"))) return CommonApi.fail("验证码错误");
        BigDecimal money;
        try {
            money = new BigDecimal(c.param("money", "")).setScale(2, BigDecimal.ROUND_DOWN);
        } catch (NumberFormatException e) {
            return CommonApi.fail("输入金额格式错误");
        }
        BigDecimal balance = CommonApi.balances.getOrDefault(uid, BigDecimal.ZERO);
        if (money.signum() <= 0 || money.compareTo(balance) > 0) return CommonApi.fail("可提现余额不足");
        codes.remove(uid + ":withdraw");
        BigDecimal left = balance.subtract(money);
        CommonApi.balances.put(uid, left);
        JsonObject f = new JsonObject();
        f.addProperty("uid", uid);
        f.addProperty("type", "提现");
        f.addProperty("type_int", "9");
        f.addProperty("status", "进行中");
        f.addProperty("status_int", "2");
        f.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        f.addProperty("deal_money", "-" + money.toPlainString());
        f.addProperty("available", left.setScale(2).toPlainString());
        f.addProperty("remark", a.get("remark").getAsString());
        f.addProperty("url", "");
        f.addProperty("orderid", "W" + ids.incrementAndGet());
        funds.add(f);
        return CommonApi.ok(new JsonObject());
    }

    /**
     * Records a feedback from its multipart text parts (content and phone required) with the
     * number of pictures sent; it waits for an answer (no operator yet).
     */
    private static synchronized Object feedback(StandInServer.Call c) {
        Map<String, String> parts = c.params;
        String content = parts.getOrDefault("content", "").trim();
        String phone = parts.getOrDefault("phone", "").trim();
        if (content.isEmpty()) return CommonApi.fail("请输入内容哦");
        if (phone.isEmpty()) return CommonApi.fail("请输入联系手机");
        JsonObject f = new JsonObject();
        f.addProperty("id", String.valueOf(ids.incrementAndGet()));
        f.addProperty("uid", parts.getOrDefault("uid", uid(c)));
        f.addProperty("content", content);
        f.addProperty("phone", phone);
        f.addProperty("pictures", c.files.size());
        f.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        f.addProperty("operator", "");
        f.addProperty("finishTime", "");
        f.addProperty("processResult", "");
        f.addProperty("image", "");
        feedbacks.put(f.get("id").getAsString(), f);
        return CommonApi.ok(new JsonObject());
    }
}
