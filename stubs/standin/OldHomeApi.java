/*
 * Stand-in for the old home page's back end (site/home-page: banners, consult categories, recent
 * consultations, hot courses and topics; site/focus-click-counter: clicks on a banner), on the
 * local stand-in server. The page comes from stubs/standin/data/oldhome.json; the clicks per
 * banner are kept here.
 */
package standin;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class OldHomeApi {

    /** Clicks per banner (focId). */
    private static final Map<Integer, Integer> clicks = new ConcurrentHashMap<>();

    private OldHomeApi() {
    }

    public static synchronized void register() {
        JsonObject data = StandInServer.data("oldhome.json").getAsJsonObject();
        clicks.clear();
        StandInServer.route("/v3/site/home-page", c -> CommonApi.ok(data.get("homePage")));
        StandInServer.route("/v3/site/focus-click-counter", c -> {
            int focId = c.intParam("foc_id", 0);
            JsonObject out = new JsonObject();
            out.addProperty("count", clicks.merge(focId, 1, Integer::sum));
            return CommonApi.ok(out);
        });
    }

}
