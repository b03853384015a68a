/*
 * Stand-in for the consult back end: the assistant link, the guide pictures, the search pages'
 * bottom words and the expert filters come from stubs/standin/data/consultant.json.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ConsultantApi {

    private static JsonObject data;

    private ConsultantApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("consultant.json").getAsJsonObject();
        StandInServer.route("/api/consult/assistant/link", c -> {
            JsonObject link = new JsonObject();
            link.add("url", data.get("assistantLink"));
            return ok(link);
        });
        StandInServer.route("/api/consult/guide/images", c -> ok(data.getAsJsonArray("guideImages")));
        StandInServer.route("/api/consult/doctor/filter", c -> {
            // only the top categories asked for (all of them when the body names none)
            JsonArray asked = c.json().has("topIds") ? c.json().getAsJsonArray("topIds") : new JsonArray();
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("filters")) {
                if (asked.size() == 0 || asked.contains(e.getAsJsonObject().get("id"))) list.add(e.deepCopy());
            }
            return ok(list);
        });
        StandInServer.route("/api/consult/bottom/words", c -> {
            int type = c.intParam("type", 0);
            JsonArray words = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("bottomWords")) {
                JsonObject group = e.getAsJsonObject();
                if (group.get("type").getAsInt() != type) continue;
                for (JsonElement w : group.getAsJsonArray("words")) {
                    JsonObject item = new JsonObject();
                    item.add("word", w);
                    words.add(item);
                }
            }
            return ok(words);
        });
    }

    static JsonObject ok(JsonElement payload) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.addProperty("msg", "success");
        reply.add("data", payload);
        return reply;
    }
}
