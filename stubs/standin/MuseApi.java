/*
 * Stand-in for the meditation back end: the columns and their media come from
 * stubs/standin/data/muse.json; collections and listening positions are kept per column and media.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class MuseApi {

    private static final Map<Long, JsonObject> columns = new HashMap<>();
    private static final Set<String> collected = new HashSet<>();
    private static final Map<String, Integer> positions = new HashMap<>();

    private MuseApi() {
    }

    public static synchronized void register() {
        for (JsonElement e : StandInServer.data("muse.json").getAsJsonObject().getAsJsonArray("columns")) {
            JsonObject column = e.getAsJsonObject();
            columns.put(column.get("meditationId").getAsLong(), column);
        }
        StandInServer.route("/cms/meditation/meditationPlayDetail", MuseApi::detail);
        StandInServer.route("/cms/meditation/collect", c -> {
            String key = c.param("meditationId") + "/" + c.param("mediaId");
            synchronized (collected) {
                if ("1".equals(c.param("status"))) collected.add(key); else collected.remove(key);
            }
            JsonObject result = new JsonObject();
            result.addProperty("status", collected.contains(key) ? 1 : 0);
            return ok(result);
        });
        StandInServer.route("/cms/meditation/playRecord", c -> {
            String key = c.param("meditationId") + "/" + c.param("mediaId");
            int seconds = c.intParam("broadcastTime", 0);
            synchronized (positions) {
                // a media heard to its end starts from the beginning next time
                positions.put(key, "1".equals(c.param("finished")) ? 0 : seconds);
            }
            JsonObject result = new JsonObject();
            result.addProperty("broadcastTime", positions.get(key));
            return ok(result);
        });
    }

    /** A column's play detail; the current media is the one asked for, else the first. */
    private static Object detail(StandInServer.Call c) {
        JsonObject column = columns.get(Long.parseLong(c.param("meditationId", "0")));
        if (column == null) return error("no such meditation");
        JsonArray media = column.getAsJsonArray("media");
        String asked = c.param("mediaId", media.get(0).getAsJsonObject().get("mediaId").getAsString());
        JsonObject detail = new JsonObject();
        detail.addProperty("mediaId", Long.parseLong(asked));
        for (String field : new String[]{"minProgramId", "cateId", "tagId", "mark", "playDetailUrl"}) {
            detail.add(field, column.get(field));
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : media) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            String key = column.get("meditationId").getAsString() + "/" + item.get("mediaId").getAsString();
            item.addProperty("status", collected.contains(key) ? 1 : 0);
            item.addProperty("broadcastTime", positions.getOrDefault(key, 0));
            list.add(item);
        }
        detail.add("mediaList", list);
        return ok(detail);
    }

    static JsonObject ok(JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }

    static JsonObject error(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "400");
        reply.addProperty("msg", msg);
        return reply;
    }
}
