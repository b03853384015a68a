/*
 * Stand-in for the old home page's back end (site/home-page: banners, consult categories, recent
 * consultations, hot courses and topics; site/focus-click-counter: clicks on a banner), on the
 * local stand-in server; with the coupons a user may claim once (marketing/coupon/{uid}/obtain and
 * receive: a claimed coupon becomes one of the user's red packets). The page and the coupons come
 * from stubs/standin/data/oldhome.json; the clicks per banner and the claims are kept here.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OldHomeApi {

    /** Clicks per banner (focId). */
    private static final Map<Integer, Integer> clicks = new ConcurrentHashMap<>();
    /** uid/couponId of the coupons claimed. */
    private static final Set<String> claimed = new HashSet<>();
    private static JsonArray coupons;

    private OldHomeApi() {
    }

    public static synchronized void register() {
        JsonObject data = StandInServer.data("oldhome.json").getAsJsonObject();
        clicks.clear();
        claimed.clear();
        coupons = data.getAsJsonArray("coupons");
        StandInServer.route("/v3/site/home-page", c -> CommonApi.ok(data.get("homePage")));
        StandInServer.route("/v3/site/focus-click-counter", c -> {
            int focId = c.intParam("foc_id", 0);
            JsonObject out = new JsonObject();
            out.addProperty("count", clicks.merge(focId, 1, Integer::sum));
            return CommonApi.ok(out);
        });
        StandInServer.route("/coupon/marketing/coupon/{uid}/obtain", c -> CommonApi.ok(open(uidOf(c))));
        StandInServer.route("/coupon/marketing/coupon/{uid}/receive", c -> receive(uidOf(c), c.json().getAsJsonArray("couponIds")));
    }

    private static String uidOf(StandInServer.Call c) {
        return c.path.split("/")[4];
    }

    /** The coupons the user has not claimed yet. */
    private static synchronized JsonArray open(String uid) {
        JsonArray list = new JsonArray();
        for (JsonElement e : coupons) {
            if (!claimed.contains(uid + "/" + e.getAsJsonObject().get("couponId").getAsString())) list.add(e);
        }
        return list;
    }

    private static synchronized Object receive(String uid, JsonArray ids) {
        if (ids == null || ids.size() == 0) return CommonApi.fail("没有要领取的优惠券");
        for (JsonElement id : ids) {
            JsonObject coupon = null;
            for (JsonElement e : open(uid)) {
                if (e.getAsJsonObject().get("couponId").getAsString().equals(id.getAsString())) coupon = e.getAsJsonObject();
            }
            if (coupon == null) return CommonApi.fail("优惠券已领取或不存在");
            claimed.add(uid + "/" + id.getAsString());
            JsonObject packet = new JsonObject();
            packet.addProperty("id", coupon.get("couponId").getAsString());
            packet.addProperty("uid", uid);
            packet.addProperty("coupon_money", coupon.get("amount").getAsString().isEmpty() ? 0 : coupon.get("amount").getAsInt());
            packet.addProperty("title", coupon.get("title").getAsString());
            packet.addProperty("use_type", coupon.get("use_type").getAsString());
            packet.addProperty("use_time_end", "");
            synchronized (CommonApi.class) {
                CommonApi.redPackets.add(packet);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "领取成功");
        return reply;
    }
}
