/*
 * Stand-in for the consult back end: the assistant link, the guide pictures, the search pages'
 * bottom words, hot data and suggestions, the encyclopedia entries, the expert filters, the expert list's head, the experts, the top banner and the
 * stores, and the comprehensive search's sections come from stubs/standin/data/consultant.json; the list
 * is filtered, sorted and paged here, the search keeps what holds the keyword (or, when nothing does, recommends
 * the first of each section), voice-intro plays are counted, and the orders awaiting payment are the
 * ones a test records with awaitPayment.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ConsultantApi {

    private static JsonObject data;
    private static final int PAGE = 10;
    private static final java.util.List<JsonObject> unpaid = new java.util.ArrayList<>();
    private static final java.util.Map<String, Integer> voicePlays = new java.util.HashMap<>();
    /** How many stores a city's recommendation lists; the rest are behind its "all" link. */
    private static final int STORES_LISTED = 2;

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
        StandInServer.route("/api/consult/doctor/head", c -> ok(data.get("head")));
        StandInServer.route("/api/consult/doctor/list", ConsultantApi::doctors);
        StandInServer.route("/api/consult/top/banner", c -> ok(data.get("topBanner")));
        StandInServer.route("/api/consult/store/recommend", c -> {
            JsonObject stores = storesOf(c.param("city", ""));
            return stores == null ? error("no store in this city") : ok(stores);
        });
        StandInServer.route("/api/consult/search/comprehensive", c -> ok(comprehensive(c.param("keywords", ""), c.param("city_code", ""))));
        StandInServer.route("/api/consult/listener/voice/play", c -> {
            String uid = c.json().has("listenerUid") ? c.json().get("listenerUid").getAsString() : "";
            if (uid.isEmpty()) return error("listenerUid missing");
            JsonObject plays = new JsonObject();
            synchronized (voicePlays) {
                plays.addProperty("plays", voicePlays.merge(uid, 1, Integer::sum));
            }
            return ok(plays);
        });
        StandInServer.route("/api/consult/order/prompt", c -> {
            synchronized (unpaid) {
                if (unpaid.isEmpty()) {
                    JsonObject none = new JsonObject();
                    none.addProperty("toPayTime", 0);
                    return ok(none);
                }
                return ok(unpaid.get(unpaid.size() - 1));
            }
        });
        StandInServer.route("/api/consult/wiki/search", c -> ok(wiki(c.json())));
        StandInServer.route("/api/consult/search/hot", c -> ok(hotSearch()));
        StandInServer.route("/api/consult/search/suggest", c -> ok(suggest(c.param("content", ""))));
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

    /** An order that a test placed and left unpaid; the list screen reminds of it. */
    public static void awaitPayment(String orderId, String doctorName, long toPayTime) {
        JsonObject order = new JsonObject();
        order.addProperty("orderId", orderId);
        order.addProperty("doctorName", doctorName);
        order.addProperty("toPayTime", toPayTime);
        synchronized (unpaid) {
            unpaid.add(order);
        }
    }

    /** The experts matching the filter (search word, city or region, price range, categories, tags), cheapest first for the sort price_asc, PAGE at a time. */
    private static Object doctors(StandInServer.Call c) {
        String word = c.param("search_word", "");
        String city = c.param("city", "");
        String region = c.param("region", "");
        int minPrice = Integer.parseInt(c.param("min_price", "0"));
        int maxPrice = Integer.parseInt(c.param("max_price", String.valueOf(Integer.MAX_VALUE)));
        java.util.Set<String> tags = new java.util.HashSet<>();
        for (String key : new String[]{"tags"}) {
            for (String t : c.param(key, "").split(",")) if (!t.isEmpty()) tags.add(t);
        }
        java.util.Set<String> cates = new java.util.HashSet<>();
        for (String key : new String[]{"cate_id2", "cate_id3"}) {
            for (String t : c.param(key, "").split(",")) if (!t.isEmpty()) cates.addAll(tagsOfCategory(t));
        }
        JsonArray matching = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("doctors")) {
            JsonObject doctor = e.getAsJsonObject();
            String doctorCity = doctor.get("city").getAsString();
            if (!word.isEmpty() && !doctor.get("name").getAsString().contains(word)
                    && !doctor.get("tags").toString().contains(word) && !tagNamesOf(doctor).contains(word)) continue;
            if (!city.isEmpty() && !city.equals(doctorCity)
                    && !(city.endsWith("0000") && doctorCity.startsWith(city.substring(0, 2)))) continue;
            if (!region.isEmpty() && city.isEmpty() && !doctorCity.startsWith(region.substring(0, 2))) continue;
            int price = Integer.parseInt(doctor.get("price").getAsString());
            if (price < minPrice || price > maxPrice) continue;
            boolean inCategory = cates.isEmpty();
            for (JsonElement t : doctor.getAsJsonArray("tags")) inCategory |= cates.contains(t.getAsString());
            if (!inCategory) continue;
            boolean hasTags = true;
            for (String t : tags) hasTags &= doctor.getAsJsonArray("tags").contains(new com.google.gson.JsonPrimitive(t));
            if (hasTags) matching.add(doctor);
        }
        if ("price_asc".equals(c.param("sort", ""))) {
            java.util.List<JsonElement> cheapestFirst = new java.util.ArrayList<>();
            matching.forEach(cheapestFirst::add);
            cheapestFirst.sort(java.util.Comparator.comparingInt(d -> d.getAsJsonObject().get("price").getAsInt()));
            matching = new JsonArray();
            cheapestFirst.forEach(matching::add);
        }
        int from = Integer.parseInt(c.param("extras", "0"));
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE, matching.size()); i++) list.add(matching.get(i));
        JsonObject page = new JsonObject();
        page.add("list", list);
        if (from + PAGE < matching.size()) page.addProperty("extras", String.valueOf(from + PAGE));
        return ok(page);
    }

    /** The tags a picked category stands for: its own id, or for a group's "all" entry every tag of the group. */
    private static java.util.Set<String> tagsOfCategory(String id) {
        java.util.Set<String> found = new java.util.HashSet<>(java.util.Collections.singleton(id));
        for (JsonElement f : data.getAsJsonArray("filters")) {
            for (JsonElement g : f.getAsJsonObject().getAsJsonArray("children")) {
                if (!g.getAsJsonObject().has("children")) continue;
                JsonArray group = g.getAsJsonObject().getAsJsonArray("children");
                for (JsonElement e : group) {
                    JsonObject item = e.getAsJsonObject();
                    if (!item.get("id").getAsString().equals(id) || !item.has("selectMode") || !"all".equals(item.get("selectMode").getAsString())) continue;
                    for (JsonElement s : group) found.add(s.getAsJsonObject().get("id").getAsString());
                }
            }
        }
        return found;
    }

    /** The display names of an expert's tags, from the filter categories (anxiety: 焦虑). */
    private static String tagNamesOf(JsonObject doctor) {
        java.util.Map<String, String> names = new java.util.HashMap<>();
        java.util.ArrayDeque<JsonObject> todo = new java.util.ArrayDeque<>();
        for (JsonElement e : data.getAsJsonArray("filters")) todo.add(e.getAsJsonObject());
        while (!todo.isEmpty()) {
            JsonObject item = todo.poll();
            names.put(item.get("id").getAsString(), item.get("name").getAsString());
            if (item.has("children")) for (JsonElement c : item.getAsJsonArray("children")) todo.add(c.getAsJsonObject());
        }
        StringBuilder found = new StringBuilder();
        for (JsonElement t : doctor.getAsJsonArray("tags")) found.append(names.getOrDefault(t.getAsString(), "")).append(',');
        return found.toString();
    }

    /** Encyclopedia entries for the keyword of the query (filter.keyword), as many as its limit. */
    private static JsonObject wiki(JsonObject query) {
        String keyword = query.has("filter") ? query.getAsJsonObject("filter").get("keyword").getAsString() : "";
        int limit = query.has("limit") ? query.get("limit").getAsInt() : 1;
        JsonArray objects = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("wiki")) {
            String title = e.getAsJsonObject().get("title").getAsString();
            if (!keyword.isEmpty() && objects.size() < limit && (title.contains(keyword) || keyword.contains(title))) objects.add(e);
        }
        JsonObject result = new JsonObject();
        result.add("objects", objects);
        return result;
    }

    /** The search page's popular experts (the first five), its banners and its hot words. */
    private static JsonObject hotSearch() {
        JsonObject hot = new JsonObject();
        JsonArray doctors = new JsonArray();
        JsonArray all = data.getAsJsonArray("doctors");
        for (int i = 0; i < Math.min(5, all.size()); i++) {
            JsonObject d = new JsonObject();
            d.add("id", all.get(i).getAsJsonObject().get("id"));
            d.add("name", all.get(i).getAsJsonObject().get("name"));
            doctors.add(d);
        }
        hot.add("popularDoctors", doctors);
        JsonArray banners = new JsonArray();
        for (JsonElement e : data.getAsJsonObject("topBanner").getAsJsonArray("list")) {
            JsonObject b = new JsonObject();
            b.add("imageUrl", e.getAsJsonObject().get("image"));
            b.add("linkUrl", e.getAsJsonObject().get("url"));
            banners.add(b);
        }
        hot.add("focusList", banners);
        JsonArray words = new JsonArray();
        for (JsonElement g : data.getAsJsonArray("bottomWords")) {
            if (g.getAsJsonObject().get("type").getAsInt() != 1) continue;
            for (JsonElement w : g.getAsJsonObject().getAsJsonArray("words")) {
                JsonObject k = new JsonObject();
                k.add("keyword", w);
                words.add(k);
            }
        }
        hot.add("keywordData", words);
        return hot;
    }

    /** Suggestions for what is typed: the experts whose name holds it, then the search words that do. */
    private static JsonObject suggest(String content) {
        JsonArray suggests = new JsonArray();
        if (!content.isEmpty()) {
            for (JsonElement e : data.getAsJsonArray("doctors")) {
                JsonElement name = e.getAsJsonObject().get("name");
                if (!name.getAsString().contains(content)) continue;
                JsonObject s = new JsonObject();
                s.add("suggest_content", name);
                JsonArray relations = new JsonArray();
                relations.add(name);
                s.add("suggest_relations", relations);
                JsonArray types = new JsonArray();
                types.add("doctor");
                s.add("suggest_types", types);
                suggests.add(s);
            }
            for (JsonElement g : data.getAsJsonArray("bottomWords")) {
                for (JsonElement w : g.getAsJsonObject().getAsJsonArray("words")) {
                    if (!w.getAsString().contains(content)) continue;
                    JsonObject s = new JsonObject();
                    s.add("suggest_content", w);
                    JsonArray types = new JsonArray();
                    types.add("word");
                    s.add("suggest_types", types);
                    suggests.add(s);
                }
            }
        }
        JsonObject result = new JsonObject();
        result.add("search_suggests", suggests);
        return result;
    }

    /** The stores of a city: its name, how many there are, the first STORES_LISTED, and the page of all; null when it has none. */
    private static JsonObject storesOf(String city) {
        JsonArray listed = new JsonArray();
        int count = 0;
        String cityName = null;
        for (JsonElement e : data.getAsJsonArray("stores")) {
            if (!e.getAsJsonObject().get("city").getAsString().equals(city)) continue;
            cityName = e.getAsJsonObject().get("cityName").getAsString();
            if (count++ < STORES_LISTED) listed.add(e.deepCopy());
        }
        if (count == 0) return null;
        JsonObject result = new JsonObject();
        result.addProperty("cityName", cityName);
        result.addProperty("storeNum", count);
        result.add("stores", listed);
        result.addProperty("bottomJumpUrl", "http://127.0.0.1:18080/h5/store/list?city=" + city);
        return result;
    }

    /**
     * The comprehensive search: each section keeps the entries that hold the keyword (experts also by
     * their tags' names), the encyclopedia gives its first matching entry, and the stores are those of
     * the city. When no section holds the keyword the reply is a recommendation (suggest_type
     * "recommend") of the first entry of each section.
     */
    private static JsonObject comprehensive(String keyword, String city) {
        JsonObject search = data.getAsJsonObject("search");
        JsonObject result = new JsonObject();
        result.add("sorts", search.get("sorts"));
        JsonArray counselors = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("doctors")) {
            JsonObject doctor = e.getAsJsonObject();
            if (doctor.get("name").getAsString().contains(keyword) || tagNamesOf(doctor).contains(keyword)) counselors.add(counselor(doctor, search));
        }
        String[] sections = {"listeners", "community", "articles", "courses", "topics", "fms", "evaluates"};
        java.util.Map<String, JsonArray> found = new java.util.LinkedHashMap<>();
        for (String section : sections) found.put(section, matching(search.getAsJsonArray(section), keyword));
        JsonArray tests = matching(search.getAsJsonArray("tests"), keyword);
        JsonObject wiki = null;
        for (JsonElement e : data.getAsJsonArray("wiki")) {
            String title = e.getAsJsonObject().get("title").getAsString();
            if (wiki == null && !keyword.isEmpty() && (title.contains(keyword) || keyword.contains(title))) wiki = e.getAsJsonObject();
        }
        boolean any = counselors.size() > 0 || tests.size() > 0 || wiki != null;
        for (JsonArray list : found.values()) any |= list.size() > 0;
        if (!any) {
            result.addProperty("suggest_type", "recommend");
            counselors.add(counselor(data.getAsJsonArray("doctors").get(0).getAsJsonObject(), search));
            for (String section : sections) found.get(section).add(search.getAsJsonArray(section).get(0));
            tests.add(search.getAsJsonArray("tests").get(0));
        }
        result.add("counselors", counselors);
        for (java.util.Map.Entry<String, JsonArray> e : found.entrySet()) result.add(e.getKey(), e.getValue());
        // the first test found leads the page; the others follow under their own title
        JsonArray top = new JsonArray();
        JsonArray rest = new JsonArray();
        for (int i = 0; i < tests.size(); i++) (i == 0 ? top : rest).add(tests.get(i));
        result.add("top_test_items", top);
        result.add("test_items", rest);
        if (wiki != null) result.add("wiki", wiki);
        JsonObject stores = storesOf(city);
        if (stores != null) result.add("store", stores);
        return result;
    }

    private static JsonArray matching(JsonArray entries, String keyword) {
        JsonArray list = new JsonArray();
        for (JsonElement e : entries) if (e.toString().contains(keyword)) list.add(e);
        return list;
    }

    /** An expert of the list as the search shows one: name, picture, title, city, tags' names and page. */
    private static JsonObject counselor(JsonObject doctor, JsonObject search) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Integer.parseInt(doctor.get("id").getAsString()));
        c.add("doctor_name", doctor.get("name"));
        c.add("head", doctor.get("head"));
        JsonArray titles = new JsonArray();
        titles.add(doctor.get("title"));
        c.add("job_title", titles);
        JsonElement cityName = search.getAsJsonObject("cityNames").get(doctor.get("city").getAsString());
        if (cityName != null) c.add("display_region", cityName);
        c.addProperty("consult_display_status", 1);
        c.addProperty("consult_display_status_desc", "可预约");
        JsonArray tags = new JsonArray();
        for (String name : tagNamesOf(doctor).split(",")) {
            if (name.isEmpty()) continue;
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_name", name);
            tags.add(tag);
        }
        c.add("feature_tags", tags);
        c.add("link_url", doctor.get("linkUrl"));
        return c;
    }

    static JsonObject error(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 400);
        reply.addProperty("msg", msg);
        return reply;
    }
}
