/*
 * Stand-in for the community back end (voices, questions and answers, planets, topics, comments,
 * interactions) and for the AI chat service, on the local stand-in server. State starts from
 * stubs/standin/data/dynamic.json and changes with what the app posts. The AI chat streams a reply
 * (text/event-stream) that it builds from the words it was sent. A file uploaded (a voice's picture)
 * is kept and served back at the URL the upload answers.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

public final class DynamicApi {

    static final int VOICE = 1, QUESTION = 2, ANSWER = 3, COMMENT = 4, TOPIC = 11, PLANET = 20;

    private static final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> planets = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> voices = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> questions = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> answers = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> comments = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> aiModels = new LinkedHashMap<>();
    /** uid -> the ids of what the user liked, collected, blocked (per kind), and whom he follows. */
    private static final Map<String, Set<Integer>> marks = new LinkedHashMap<>();
    /** uid -> the AI chat records (user text, AI reply). */
    private static final Map<String, List<JsonObject>> chats = new LinkedHashMap<>();
    private static final Map<String, Integer> chatMinutes = new LinkedHashMap<>();
    /** topic id -> visits of its old topic page. */
    private static final Map<Integer, Integer> visits = new LinkedHashMap<>();
    private static final List<JsonObject> reports = new ArrayList<>();
    private static final AtomicInteger ids = new AtomicInteger(1000);
    private static final AtomicInteger chatIds = new AtomicInteger(1);
    private static JsonObject data;

    private DynamicApi() {
    }

    public static synchronized void register() {
        data = StandInServer.data("dynamic.json").getAsJsonObject();
        load("users", "uid", users);
        load("planets", "id", planets);
        load("topics", "id", topics);
        load("aspirations", "id", voices);
        load("questions", "id", questions);
        load("answers", "id", answers);
        load("comments", "id", comments);
        load("aiModels", "id", aiModels);

        StandInServer.route("/community/metadata", c -> ok(metadata()));
        StandInServer.route("/community/planet/recommend", c -> ok(planetList(c.param("type"))));
        StandInServer.route("/community/planet/search", c -> ok(page(c, new ArrayList<>(planetList(c.param("cateId")))
        )));
        StandInServer.route("/community/planet/content", c -> ok(page(c, contentOf(x -> x.get("planetId").getAsInt() == c.intParam("planetId", -1), uid(c)))));
        StandInServer.route("/community/topic/recommend", c -> ok(topicList(c.param("planetId"), uid(c))));
        StandInServer.route("/community/topic/search", c -> ok(page(c, new ArrayList<>(topicList(c.param("planetId"), uid(c))))));
        StandInServer.route("/community/topic/content", c -> ok(page(c, contentOf(x -> x.get("topicId").getAsInt() == c.intParam("topicId", c.intParam("id", -1)), uid(c)))));
        // One answer for the community's voice tabs (a page: list, total) and the home's
        // assuage-grief section (data: its questions, with the likes and follows HomeApi keeps).
        StandInServer.route("/community/aspiration/search", c -> {
            Map<String, Object> out = page(c, voiceList(c.intParam("type", 1), uid(c)));
            out.put("data", HomeApi.asks().get("data"));
            return ok(out);
        });
        StandInServer.route("/community/question/answer/search", c -> ok(page(c, qaList(c.intParam("type", 1), uid(c)))));
        StandInServer.route("/smart-rank/v1/search", DynamicApi::search);
        StandInServer.route("/community/question/answers", c -> ok(page(c, answersOf(c.intParam("questionId", -1), uid(c)))));
        StandInServer.route("/community/question/recommend", c -> ok(questionList(uid(c))));
        StandInServer.route("/community/question/top-answer-members", c -> ok(topMembers()));
        StandInServer.route("/community/comment/search", c -> ok(page(c, commentsOf(c.intParam("type", VOICE), c.intParam("entityId", -1), c.intParam("parentId", -1), uid(c)))));
        StandInServer.route("/community/comment/post", DynamicApi::postComment);
        StandInServer.route("/community/aspiration/post", DynamicApi::postVoice);
        StandInServer.route("/file/upload", DynamicApi::upload);
        StandInServer.route("/community/question/post", DynamicApi::postQuestion);
        StandInServer.route("/community/question/reply", DynamicApi::postAnswer);
        StandInServer.route("/community/interaction/favorite", c -> mark(c, true));
        StandInServer.route("/community/interaction/unfavorite", c -> mark(c, false));
        StandInServer.route("/community/interaction/block", c -> ok(block(uid(c), c.intParam("tid", -1), true)));
        StandInServer.route("/community/interaction/unblock", c -> ok(block(uid(c), c.intParam("tid", -1), false)));
        StandInServer.route("/community/interaction/report", DynamicApi::report);
        // tid is the member whose content is listed; contentType 5 asks for the voices only, 6 for the questions only
        StandInServer.route("/community/user/content", c -> ok(page(c, contentOf(x -> x.get("uid").getAsInt() == c.intParam("tid", uid(c))
                && (c.intParam("contentType", 0) != 5 || voices.containsValue(x)) && (c.intParam("contentType", 0) != 6 || questions.containsValue(x)), uid(c)))));
        StandInServer.route("/community/user/collect-aspirations", c -> ok(page(c, marked(uid(c), "collect" + VOICE, voices, VOICE))));
        StandInServer.route("/community/user/collect-questions", c -> ok(page(c, marked(uid(c), "collect" + QUESTION, questions, QUESTION))));
        StandInServer.route("/community/user/collect-answers", c -> ok(page(c, marked(uid(c), "collect" + ANSWER, answers, ANSWER))));
        StandInServer.route("/community/user/issue-comments", c -> ok(page(c, commentsBy(uid(c)))));
        StandInServer.route("/community/user/follow-members", c -> ok(page(c, follows(c.intParam("uid", uid(c))))));
        StandInServer.route("/campaign/touch/ssp/v1/advs/banners/availables", c -> ok(banners(c.param("postions", ""), c.param("part", ""))));
        StandInServer.route("/community/admin/getSensitive", c -> ok(sensitive(c.param("content", ""))));
        for (Integer id : new ArrayList<>(users.keySet())) routeUser(id);
        for (Integer id : planets.keySet()) StandInServer.route("/community/planet/" + id, c -> ok(planetOut(planets.get(id), uid(c))));
        for (Integer id : topics.keySet()) StandInServer.route("/community/topic/" + id, c -> ok(topicOut(id, uid(c))));
        // the old topic page: its header, who follows the topic (the same follows as the favorites above)
        StandInServer.route("/ask/topic-old", c -> oldTopic(c.intParam("topic_id", -1), uid(c)));
        // the old trends (sq-active): the voices in the old trends' form, their comments as the replies; a like
        // of type 2 is a home question's, of type 3 a reply's
        StandInServer.route("/sq-active/active-list", c -> trends(c.intParam("type", 1), c.intParam("user_id", 0),
                c.intParam("page", 1), c.intParam("limit", 10), uid(c)));
        StandInServer.route("/sq-active/zan", c -> "2".equals(c.param("type")) ? HomeApi.zan(c.param("id"))
                : trendZan("3".equals(c.param("type")) ? comments : voices, "like" + ("3".equals(c.param("type")) ? COMMENT : VOICE),
                c.intParam("id", -1), uid(c)));
        StandInServer.route("/sq-active/reply-detail", c -> replyDetail(c.intParam("reply_id", -1), uid(c)));
        for (Integer id : voices.keySet()) routeVoice(id);
        for (Integer id : questions.keySet()) routeQuestion(id);
        for (Integer id : answers.keySet()) routeAnswer(id);
        for (Integer id : comments.keySet()) routeComment(id);

        StandInServer.route("/aiChat/model/getAiModelList", c -> ok(aiModelList()));
        StandInServer.route("/aiChat/model/getAiModel", c -> ok(aiModels.get(c.intParam("id", aiModels.keySet().iterator().next()))));
        StandInServer.route("/aiChat/user/getUserInfo", c -> ok(aiUserInfo(uid(c))));
        StandInServer.route("/aiChat/aiChatTimeHeartbeat", c -> ok(heartbeat(uid(c), c.intParam("type", 0))));
        StandInServer.route("/aiChat/task/aiChatShareAction", c -> ok(share(uid(c))));
        StandInServer.route("/aichat/auth/v1/history", DynamicApi::history);
        StandInServer.route("/api/aichat/v2/chats", DynamicApi::chat);
    }

    // ---- state helpers

    private static void load(String key, String idKey, Map<Integer, JsonObject> into) {
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            into.put(o.get(idKey).getAsInt(), o);
            ids.set(Math.max(ids.get(), o.get(idKey).getAsInt()));
        }
    }

    static Map<String, Object> ok(Object payload) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("msg", "");
        out.put("data", payload);
        return out;
    }

    static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    /** The signed-in user: the uid header, else the uid parameter; 0 for a guest. */
    static int uid(StandInServer.Call c) {
        String h = c.header("uid");
        if (h == null || h.isEmpty()) h = c.param("uid");
        if (h == null || h.isEmpty()) h = c.param("userId");
        try {
            return h == null || h.isEmpty() ? 0 : Integer.parseInt(h);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static synchronized Set<Integer> set(int uid, String kind) {
        return marks.computeIfAbsent(uid + ":" + kind, k -> new HashSet<>());
    }

    private static JsonObject user(int uid, int viewer) {
        JsonObject u = users.get(uid);
        if (u == null) {
            u = new JsonObject();
            u.addProperty("uid", uid);
            u.addProperty("nickName", "用户" + uid);
            u.addProperty("avatar", "");
            u.addProperty("expert", false);
            u.add("tags", new JsonArray());
            users.put(uid, u);
            routeUser(uid);
        }
        JsonObject out = u.deepCopy();
        out.addProperty("loginUser", uid == viewer);
        out.addProperty("followed", set(viewer, "follow").contains(uid));
        out.addProperty("blacked", set(viewer, "block").contains(uid));
        out.addProperty("showChat", u.get("expert").getAsBoolean() && uid != viewer);
        out.addProperty("totalLikes", answers.values().stream().filter(a -> a.get("uid").getAsInt() == uid).mapToInt(a -> a.get("totalLikes").getAsInt()).sum());
        out.addProperty("totalHelps", answers.values().stream().filter(a -> a.get("uid").getAsInt() == uid).count());
        return out;
    }

    private static String timeDesc(long time) {
        long minutes = Math.max(0, (System.currentTimeMillis() - time) / 60000);
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 60 * 24) return minutes / 60 + "小时前";
        return minutes / (60 * 24) + "天前";
    }

    /** What every content item shows: poster, planet, topic, counts and the viewer's own marks. */
    private static JsonObject dress(JsonObject raw, int kind, int viewer) {
        JsonObject o = raw.deepCopy();
        int id = o.get("id").getAsInt();
        int owner = o.get("uid").getAsInt();
        boolean anonymous = o.has("anonymous") && o.get("anonymous").getAsBoolean();
        JsonObject poster = user(owner, viewer);
        if (anonymous && owner != viewer) {
            poster.addProperty("nickName", "匿名用户");
            poster.addProperty("avatar", "");
        }
        o.add(kind == ANSWER ? "answerer" : "poster", poster);
        if (o.has("planetId") && planets.containsKey(o.get("planetId").getAsInt())) o.add("planet", planets.get(o.get("planetId").getAsInt()));
        if (o.has("topicId") && topics.containsKey(o.get("topicId").getAsInt())) o.add("topic", topics.get(o.get("topicId").getAsInt()));
        long time = o.get("createTime").getAsLong();
        o.addProperty("createTimeDesc", timeDesc(time));
        o.addProperty("ipAddress", "本地");
        o.addProperty("contentType", kind);
        o.addProperty("liked", set(viewer, "like" + kind).contains(id));
        o.addProperty("isLike", set(viewer, "like" + kind).contains(id));
        o.addProperty("collected", set(viewer, "collect" + kind).contains(id));
        o.addProperty("followed", set(viewer, "follow").contains(owner));
        o.addProperty("blacked", set(viewer, "block").contains(owner));
        o.addProperty("totalFavorites", favorites("collect" + kind, id));
        o.addProperty("totalComments", comments.values().stream().filter(c -> c.get("type").getAsInt() == kind && c.get("entityId").getAsInt() == id).count());
        if (!o.has("totalLikes")) o.addProperty("totalLikes", 0);
        if (!o.has("totalViews")) o.addProperty("totalViews", 0);
        if (!o.has("albums")) o.add("albums", new JsonArray());
        if (kind == QUESTION) {
            o.addProperty("totalAnswers", answers.values().stream().filter(a -> a.get("questionId").getAsInt() == id).count());
        } else if (kind == ANSWER) {
            int question = o.get("questionId").getAsInt();
            o.addProperty("totalAnswers", answers.values().stream().filter(a -> a.get("questionId").getAsInt() == question).count());
        }
        return o;
    }

    /** How many users hold the id under this mark (collected it, for example). */
    private static synchronized long favorites(String kind, int id) {
        return marks.entrySet().stream().filter(e -> e.getKey().endsWith(":" + kind) && e.getValue().contains(id)).count();
    }

    private static boolean hidden(JsonObject raw, int viewer) {
        return set(viewer, "block").contains(raw.get("uid").getAsInt());
    }

    private static <T> List<T> newestFirst(List<T> list, java.util.function.ToLongFunction<T> time) {
        list.sort(Comparator.comparingLong(time).reversed());
        return list;
    }

    /** {list, total, pageNo, pageSize} of one page (pageNo from 1). */
    static Map<String, Object> page(StandInServer.Call c, List<?> all) {
        int pageNo = Math.max(1, c.intParam("pageNo", 1));
        int pageSize = Math.max(1, c.intParam("pageSize", 20));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("list", new ArrayList<>(all.subList(from, to)));
        out.put("total", all.size());
        out.put("pageNo", pageNo);
        out.put("pageSize", pageSize);
        return out;
    }

    // ---- community

    /** The community's settings: planet kinds, report reasons, length limits, answered questions. */
    private static Map<String, Object> metadata() {
        Map<String, Object> out = new LinkedHashMap<>();
        List<Map<String, Object>> cates = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("planetCates")) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("cateId", e.getAsJsonObject().get("cateId").getAsInt());
            c.put("cateName", e.getAsJsonObject().get("cateName").getAsString());
            cates.add(c);
        }
        out.put("cates", cates);
        out.put("reportReasons", data.getAsJsonArray("reportReasons"));
        out.put("contentMaxWordCount", data.get("contentMaxWordCount").getAsInt());
        out.put("answerMaxWordCount", data.get("answerMaxWordCount").getAsInt());
        out.put("totalQuestions", questions.values().stream()
                .filter(q -> answers.values().stream().anyMatch(a -> a.get("questionId").getAsInt() == q.get("id").getAsInt())).count());
        return out;
    }

    private static List<JsonObject> planetList(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : planets.values()) {
            if (type == null || type.isEmpty() || p.get("type").getAsString().equals(type)) out.add(planetOut(p, 0));
        }
        return out;
    }

    private static JsonObject planetOut(JsonObject p, int viewer) {
        JsonObject o = p.deepCopy();
        int id = o.get("id").getAsInt();
        o.addProperty("followed", set(viewer, "collect" + PLANET).contains(id));
        o.addProperty("totalAspirations", voices.values().stream().filter(v -> v.get("planetId").getAsInt() == id).count());
        o.addProperty("totalQuestions", questions.values().stream().filter(q -> q.get("planetId").getAsInt() == id).count());
        return o;
    }

    private static List<JsonObject> topicList(String planetId, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : topics.keySet()) {
            if (planetId == null || planetId.isEmpty() || topics.get(id).get("planetId").getAsString().equals(planetId)) out.add(topicOut(id, viewer));
        }
        return out;
    }

    private static JsonObject topicOut(int id, int viewer) {
        JsonObject t = topics.get(id).deepCopy();
        t.addProperty("followed", set(viewer, "collect" + TOPIC).contains(id));
        t.addProperty("totalAspirations", voices.values().stream().filter(v -> v.get("topicId").getAsInt() == id).count());
        t.addProperty("totalQuestions", questions.values().stream().filter(q -> q.get("topicId").getAsInt() == id).count());
        t.addProperty("totalContents", voices.values().stream().filter(v -> v.get("topicId").getAsInt() == id).count()
                + questions.values().stream().filter(q -> q.get("topicId").getAsInt() == id).count());
        if (planets.containsKey(t.get("planetId").getAsInt())) t.add("planet", planets.get(t.get("planetId").getAsInt()));
        return t;
    }

    /** The old topic page of one topic; each request counts as a visit. */
    private static synchronized Object oldTopic(int id, int viewer) {
        if (!topics.containsKey(id)) return fail(404, "话题不存在");
        JsonObject t = topicOut(id, viewer);
        visits.merge(id, 1, Integer::sum);
        JsonObject topic = new JsonObject();
        topic.addProperty("title", t.get("name").getAsString());
        topic.addProperty("description", t.get("intro").getAsString());
        topic.addProperty("cover", t.has("planet") && t.getAsJsonObject("planet").has("cover") ? t.getAsJsonObject("planet").get("cover").getAsString() : "");
        topic.addProperty("visitCount", visits.get(id));
        topic.addProperty("postsCount", t.get("totalContents").getAsLong());
        topic.addProperty("isFocused", t.get("followed").getAsBoolean() ? "1" : "0");
        JsonArray members = new JsonArray();
        for (Map.Entry<String, Set<Integer>> e : marks.entrySet()) {
            if (!e.getKey().endsWith(":collect" + TOPIC) || !e.getValue().contains(id)) continue;
            int uid = Integer.parseInt(e.getKey().substring(0, e.getKey().indexOf(':')));
            JsonObject m = new JsonObject();
            m.addProperty("uid", String.valueOf(uid));
            m.addProperty("head", user(uid, viewer).get("avatar").getAsString());
            members.add(m);
        }
        JsonObject share = new JsonObject();
        share.addProperty("title", topic.get("title").getAsString());
        share.addProperty("shareUrl", StandInServer.BASE_URL + "active/topic/" + id);
        share.addProperty("desc", topic.get("description").getAsString());
        share.addProperty("cover", topic.get("cover").getAsString());
        JsonObject out = new JsonObject();
        out.add("topic", topic);
        out.addProperty("totalMembers", members.size());
        out.add("members", members);
        out.add("share", share);
        out.add("top_data", new JsonArray());
        return ok(out);
    }

    /** Voices of one tab: type 1 the newest of all, any other type only that type. */
    private static List<JsonObject> voiceList(int type, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : voices.values()) {
            if (hidden(v, viewer) || !visible(v, viewer)) continue;
            if (type == 1 || v.get("type").getAsInt() == type) out.add(dress(v, VOICE, viewer));
        }
        return newestFirst(out, o -> o.get("createTime").getAsLong());
    }

    /**
     * The app's overall search, its 问答 page: the voices, then the questions (with their best answer),
     * that hold the words; ten at a time, the extras telling where the next page starts.
     */
    private static Object search(StandInServer.Call c) {
        JsonObject body = c.json();
        String words = body.has("filter") ? body.getAsJsonObject("filter").get("__keywords").getAsString() : "";
        JsonObject options = body.has("options") ? body.getAsJsonObject("options") : new JsonObject();
        int from = options.has("extras") && options.get("extras").isJsonObject() ? options.getAsJsonObject("extras").get("offset").getAsInt() : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject v : voiceList(1, uid(c))) if (v.get("content").getAsString().contains(words)) found.add(v);
        for (JsonObject q : qaList(1, uid(c))) {
            if (q.get("title").getAsString().contains(words) || q.get("content").getAsString().contains(words)) found.add(q);
        }
        JsonArray objects = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + 10); i++) objects.add(found.get(i));
        JsonObject extras = new JsonObject();
        extras.addProperty("offset", from + objects.size());
        JsonObject out = new JsonObject();
        out.add("objects", objects);
        out.add("extras", extras);
        return ok(out);
    }

    private static boolean visible(JsonObject v, int viewer) {
        int range = v.has("visibleRange") ? v.get("visibleRange").getAsInt() : 1;
        int owner = v.get("uid").getAsInt();
        if (range == 3) return owner == viewer;
        if (range == 2) return owner == viewer || set(owner, "follow").contains(viewer);
        return true;
    }

    /** Questions of one tab, each with its best answer (a quality one first, then the most liked). */
    private static List<JsonObject> qaList(int type, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions.values()) {
            if (hidden(q, viewer) || (type != 1 && q.get("type").getAsInt() != type)) continue;
            JsonObject best = null;
            for (JsonObject a : answers.values()) {
                if (a.get("questionId").getAsInt() != q.get("id").getAsInt() || hidden(a, viewer)) continue;
                if (best == null || score(a) > score(best)) best = a;
            }
            JsonObject item = dress(q, QUESTION, viewer);
            if (best != null) item.add("answer", dress(best, ANSWER, viewer));
            out.add(item);
        }
        return newestFirst(out, o -> o.get("createTime").getAsLong());
    }

    private static int score(JsonObject a) {
        return (a.get("isQuality").getAsBoolean() ? 100000 : 0) + a.get("totalLikes").getAsInt();
    }

    private static List<JsonObject> questionList(int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : questions.values()) if (!hidden(q, viewer)) out.add(dress(q, QUESTION, viewer));
        return newestFirst(out, o -> o.get("createTime").getAsLong());
    }

    private static List<JsonObject> answersOf(int questionId, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : answers.values()) {
            if (a.get("questionId").getAsInt() == questionId && !hidden(a, viewer)) out.add(dress(a, ANSWER, viewer));
        }
        out.sort(Comparator.comparingInt((JsonObject a) -> score(a)).reversed());
        return out;
    }

    private static List<JsonObject> topMembers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : users.values()) if (u.get("expert").getAsBoolean()) out.add(user(u.get("uid").getAsInt(), 0));
        out.sort(Comparator.comparingLong((JsonObject u) -> u.get("totalHelps").getAsLong()).reversed());
        return out;
    }

    /** Voices and questions that pass the test, newest first. */
    private static List<JsonObject> contentOf(Predicate<JsonObject> test, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : voices.values()) if (test.test(v) && visible(v, viewer) && !hidden(v, viewer)) out.add(dress(v, VOICE, viewer));
        for (JsonObject q : questions.values()) if (test.test(q) && !hidden(q, viewer)) out.add(dress(q, QUESTION, viewer));
        return newestFirst(out, o -> o.get("createTime").getAsLong());
    }

    private static List<JsonObject> commentsOf(int type, int entityId, int parentId, int viewer) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments.values()) {
            if (c.get("type").getAsInt() == type && c.get("entityId").getAsInt() == entityId
                    && c.get("parentId").getAsInt() == parentId && !hidden(c, viewer)) out.add(comment(c, viewer));
        }
        return newestFirst(out, o -> o.get("createTime").getAsLong());
    }

    private static List<JsonObject> commentsBy(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : comments.values()) if (c.get("uid").getAsInt() == uid) out.add(comment(c, uid));
        return newestFirst(out, o -> o.get("createTime").getAsLong());
    }

    private static JsonObject comment(JsonObject raw, int viewer) {
        JsonObject o = raw.deepCopy();
        int id = o.get("id").getAsInt();
        o.add("poster", user(o.get("uid").getAsInt(), viewer));
        o.addProperty("createTimeDesc", timeDesc(o.get("createTime").getAsLong()));
        o.addProperty("liked", set(viewer, "like" + COMMENT).contains(id));
        o.addProperty("totalReplies", comments.values().stream().filter(c -> c.get("parentId").getAsInt() == id).count());
        if (o.get("parentId").getAsInt() > 0 && comments.containsKey(o.get("parentId").getAsInt())) {
            o.add("prePoster", user(comments.get(o.get("parentId").getAsInt()).get("uid").getAsInt(), viewer));
        }
        // the app's comment types: 1 on a voice, 2 on an answer; the relation tells its type so
        int type = o.get("type").getAsInt();
        JsonObject on = type == VOICE ? voices.get(o.get("entityId").getAsInt())
                : type == 2 || type == ANSWER ? answers.get(o.get("entityId").getAsInt()) : null;
        if (on != null) {
            JsonObject relation = dress(on, type == VOICE ? VOICE : ANSWER, viewer);
            relation.addProperty("type", type);
            o.add("relation", relation);
        }
        return o;
    }

    private static List<JsonObject> marked(int uid, String kind, Map<Integer, JsonObject> from, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : set(uid, kind)) if (from.containsKey(id)) out.add(type == ANSWER ? inQuestion(dress(from.get(id), type, uid), uid) : dress(from.get(id), type, uid));
        return out;
    }

    /** An answer as the app shows it (its page, the collected answers): its question, with the answer in it. */
    private static JsonObject inQuestion(JsonObject answer, int viewer) {
        JsonObject question = questions.get(answer.get("questionId").getAsInt());
        if (question == null) return answer;
        JsonObject out = dress(question, QUESTION, viewer);
        out.add("answer", answer);
        return out;
    }

    private static List<JsonObject> follows(int uid) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : set(uid, "follow")) out.add(user(id, uid));
        return out;
    }

    private static Object postComment(StandInServer.Call c) {
        int uid = uid(c);
        String content = c.param("content", "").trim();
        if (uid == 0) return fail(401, "请先登录");
        if (content.isEmpty()) return fail(400, "评论内容不能为空");
        if (!sensitive(content).get("passed").getAsBoolean()) return fail(400, "内容含有敏感词");
        JsonObject o = new JsonObject();
        int id = ids.incrementAndGet();
        o.addProperty("id", id);
        o.addProperty("type", c.intParam("type", VOICE));
        o.addProperty("entityId", c.intParam("entityId", -1));
        o.addProperty("uid", uid);
        o.addProperty("content", content);
        o.addProperty("parentId", c.intParam("parentId", -1));
        o.addProperty("createTime", System.currentTimeMillis());
        comments.put(id, o);
        routeComment(id);
        return ok(comment(o, uid));
    }

    private static JsonObject newContent(StandInServer.Call c, int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("id", ids.incrementAndGet());
        o.addProperty("uid", uid);
        o.addProperty("content", c.param("content", "").trim());
        o.addProperty("planetId", c.intParam("planetId", 0));
        o.addProperty("topicId", c.intParam("topicId", 0));
        o.addProperty("anonymous", Boolean.parseBoolean(c.param("anonymous", "false")));
        o.addProperty("visibleRange", c.intParam("visibleRange", 1));
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("totalLikes", 0);
        o.addProperty("totalViews", 0);
        o.addProperty("type", 1);
        if (c.json().has("albums")) o.add("albums", c.json().get("albums"));
        return o;
    }

    private static Object postVoice(StandInServer.Call c) {
        int uid = uid(c);
        if (uid == 0) return fail(401, "请先登录");
        JsonObject o = newContent(c, uid);
        if (o.get("content").getAsString().isEmpty()) return fail(400, "内容不能为空");
        if (!sensitive(o.get("content").getAsString()).get("passed").getAsBoolean()) return fail(400, "内容含有敏感词");
        int id = o.get("id").getAsInt();
        voices.put(id, o);
        routeVoice(id);
        return ok(dress(o, VOICE, uid));
    }

    /** Keeps the file part of a multipart upload and answers the URL that serves it. */
    private static Object upload(StandInServer.Call c) {
        if (uid(c) == 0) return fail(401, "请先登录");
        if (c.files.isEmpty()) return fail(400, "请选择文件");
        byte[] file = c.files.get(0);
        String path = "file/" + ids.incrementAndGet();
        StandInServer.route(path, f -> file);
        return ok(StandInServer.BASE_URL + path);
    }

    private static Object postQuestion(StandInServer.Call c) {
        int uid = uid(c);
        if (uid == 0) return fail(401, "请先登录");
        JsonObject o = newContent(c, uid);
        o.addProperty("title", c.param("title", o.get("content").getAsString()).trim());
        if (o.get("title").getAsString().isEmpty()) return fail(400, "问题不能为空");
        if (!sensitive(o.get("title").getAsString() + o.get("content").getAsString()).get("passed").getAsBoolean()) return fail(400, "内容含有敏感词");
        int id = o.get("id").getAsInt();
        questions.put(id, o);
        routeQuestion(id);
        return ok(dress(o, QUESTION, uid));
    }

    private static Object postAnswer(StandInServer.Call c) {
        int uid = uid(c);
        int questionId = c.intParam("questionId", -1);
        if (uid == 0) return fail(401, "请先登录");
        if (!questions.containsKey(questionId)) return fail(404, "问题不存在");
        String content = c.param("content", "").trim();
        if (content.isEmpty()) return fail(400, "回答不能为空");
        if (!sensitive(content).get("passed").getAsBoolean()) return fail(400, "内容含有敏感词");
        JsonObject o = new JsonObject();
        int id = ids.incrementAndGet();
        o.addProperty("id", id);
        o.addProperty("questionId", questionId);
        o.addProperty("uid", uid);
        o.addProperty("content", content);
        o.addProperty("anonymous", false);
        o.addProperty("isQuality", false);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("totalLikes", 0);
        o.addProperty("totalViews", 0);
        answers.put(id, o);
        routeAnswer(id);
        return ok(dress(o, ANSWER, uid));
    }

    /**
     * The app's favorite target types: likes (25 voice, 21 question, 26 answer, 14 comment),
     * collections (22 voice, 23 question, 24 answer) and follows (5 member, 11 topic, 20 planet).
     */
    private static String markKey(int targetType) {
        switch (targetType) {
            case 25: return "like" + VOICE;
            case 21: return "like" + QUESTION;
            case 26: return "like" + ANSWER;
            case 14: return "like" + COMMENT;
            case 22: return "collect" + VOICE;
            case 23: return "collect" + QUESTION;
            case 24: return "collect" + ANSWER;
            case 5: return "follow";
            case 11: return "collect" + TOPIC;
            case 20: return "collect" + PLANET;
            default: return null;
        }
    }

    /** Marks or unmarks targetId for the user; a like also counts on the item. Answers whether it changed. */
    private static Object mark(StandInServer.Call c, boolean on) {
        int uid = uid(c);
        if (uid == 0) return fail(401, "请先登录");
        String key = markKey(c.intParam("targetType", 0));
        if (key == null) return fail(400, "未知的类型");
        int id = c.intParam("targetId", -1);
        // a follow from a content's page (a voice, a question, an answer) names the content: its poster is followed
        JsonObject content = "follow".equals(key) ? (voices.containsKey(id) ? voices : questions.containsKey(id) ? questions : answers).get(id) : null;
        if (content != null) id = content.get("uid").getAsInt();
        boolean changed = on ? set(uid, key).add(id) : set(uid, key).remove(id);
        if (changed && key.startsWith("like")) {
            int kind = Integer.parseInt(key.substring(4));
            JsonObject item = (kind == VOICE ? voices : kind == QUESTION ? questions : kind == ANSWER ? answers : comments).get(id);
            if (item != null) {
                int likes = item.has("totalLikes") ? item.get("totalLikes").getAsInt() : 0;
                item.addProperty("totalLikes", Math.max(0, likes + (on ? 1 : -1)));
            }
        }
        return ok(changed);
    }

    /**
     * A page of the old trends list: the visible voices (of one user when userId is above 0), type 2
     * the most liked first, else the newest (the later posted first among equals); each with its poster's
     * name and the viewer's like.
     */
    private static Map<String, Object> trends(int type, int userId, int page, int limit, int viewer) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : voices.values()) {
            if ((userId <= 0 || v.get("uid").getAsInt() == userId) && visible(v, viewer) && !hidden(v, viewer)) all.add(dress(v, VOICE, viewer));
        }
        all.sort(Comparator.<JsonObject>comparingLong(o -> type == 2 ? o.get("totalLikes").getAsLong() : o.get("createTime").getAsLong())
                .thenComparingInt(o -> o.get("id").getAsInt()).reversed());
        JsonArray data = new JsonArray();
        for (int i = Math.max(0, (page - 1) * limit); i < all.size() && data.size() < limit; i++) {
            JsonObject v = all.get(i);
            JsonObject t = new JsonObject();
            t.addProperty("id", v.get("id").getAsInt());
            t.addProperty("name", v.getAsJsonObject("poster").get("nickName").getAsString());
            t.addProperty("content", v.get("content").getAsString());
            t.addProperty("zan_num", v.get("totalLikes").getAsInt());
            t.addProperty("is_zan", v.get("liked").getAsBoolean() ? 1 : 0);
            data.add(t);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 0);
        out.put("msg", "");
        out.put("data", data);
        out.put("ext_data", new JsonArray());
        out.put("bannerResps", new JsonArray());
        return out;
    }

    /**
     * Likes a voice as a trend (or a comment as a trend's reply), or takes the like back: status 1
     * liked, 2 taken back, num its likes.
     */
    private static Object trendZan(Map<Integer, JsonObject> from, String kind, int id, int uid) {
        if (uid == 0) return fail(401, "请先登录");
        JsonObject voice = from.get(id);
        if (voice == null) return fail(404, "动态不存在");
        boolean liked = set(uid, kind).add(id);
        if (!liked) set(uid, kind).remove(id);
        int likes = Math.max(0, (voice.has("totalLikes") ? voice.get("totalLikes").getAsInt() : 0) + (liked ? 1 : -1));
        voice.addProperty("totalLikes", likes);
        JsonObject result = new JsonObject();
        result.addProperty("status", liked ? 1 : 2);
        result.addProperty("num", likes);
        return ok(result);
    }

    /** A comment on a voice as the old reply page shows it: the voice, the comment and the replies under it (oldest first). */
    private static Object replyDetail(int replyId, int viewer) {
        JsonObject raw = comments.get(replyId);
        JsonObject voice = raw == null || raw.get("type").getAsInt() != VOICE ? null : voices.get(raw.get("entityId").getAsInt());
        if (voice == null) return fail(404, "回复不存在");
        JsonObject v = dress(voice, VOICE, viewer);
        JsonObject trend = new JsonObject();
        trend.addProperty("user_id", String.valueOf(v.get("uid").getAsInt()));
        trend.addProperty("name", v.getAsJsonObject("poster").get("nickName").getAsString());
        trend.addProperty("expert", v.getAsJsonObject("poster").get("expert").getAsBoolean() ? 1 : 0);
        trend.addProperty("time", v.get("createTimeDesc").getAsString());
        trend.addProperty("content", v.get("content").getAsString());
        trend.addProperty("reply_num", v.get("totalComments").getAsInt());
        JsonArray replies = new JsonArray();
        comments.values().stream().filter(c -> c.get("parentId").getAsInt() == replyId && !hidden(c, viewer))
                .sorted(Comparator.comparingLong(c -> c.get("createTime").getAsLong()))
                .forEach(c -> replies.add(reply(c, viewer)));
        JsonObject out = new JsonObject();
        out.add("trend", trend);
        out.add("reply", reply(raw, viewer));
        out.add("replies", replies);
        return ok(out);
    }

    private static JsonObject reply(JsonObject raw, int viewer) {
        JsonObject c = comment(raw, viewer);
        JsonObject r = new JsonObject();
        r.addProperty("id", c.get("id").getAsInt());
        r.addProperty("user_id", String.valueOf(c.get("uid").getAsInt()));
        r.addProperty("name", c.getAsJsonObject("poster").get("nickName").getAsString());
        r.addProperty("time", c.get("createTimeDesc").getAsString());
        r.addProperty("content", c.get("content").getAsString());
        r.addProperty("zan_num", raw.has("totalLikes") ? raw.get("totalLikes").getAsInt() : 0);
        r.addProperty("is_zan", c.get("liked").getAsBoolean() ? 1 : 0);
        return r;
    }

    private static boolean block(int uid, int target, boolean on) {
        if (uid == 0 || target <= 0 || target == uid) return false;
        return on ? set(uid, "block").add(target) : set(uid, "block").remove(target);
    }

    private static Object report(StandInServer.Call c) {
        if (uid(c) == 0) return fail(401, "请先登录");
        JsonObject r = new JsonObject();
        r.addProperty("uid", uid(c));
        r.addProperty("targetId", c.intParam("targetId", -1));
        r.addProperty("targetType", c.intParam("targetType", 0));
        r.addProperty("reportType", c.intParam("reportType", 0));
        reports.add(r);
        return ok(true);
    }

    /** The banners of one booth (site) on one page, under top_banner_site as the app reads them. */
    private static JsonObject banners(String site, String page) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("site").getAsString().equals(site) && (page.isEmpty() || b.get("page").getAsString().equals(page))) list.add(b);
        }
        JsonObject booth = new JsonObject();
        booth.add("banner", list);
        JsonObject o = new JsonObject();
        o.add("top_banner_site", booth);
        return o;
    }

    private static JsonObject sensitive(String content) {
        int hits = 0;
        for (JsonElement w : data.getAsJsonArray("sensitiveWords")) if (content.contains(w.getAsString())) hits++;
        JsonObject o = new JsonObject();
        o.addProperty("passed", hits == 0);
        o.addProperty("level", hits);
        return o;
    }

    /** Deletes go to the item's own path with DELETE; GET reads it (a view counts once per read). */
    private static void routeItem(String path, Map<Integer, JsonObject> from, int id, int kind) {
        StandInServer.route(path + id, c -> {
            JsonObject o = from.get(id);
            if (o == null) return fail(404, "内容已删除");
            if ("DELETE".equals(c.method)) {
                if (o.get("uid").getAsInt() != uid(c)) return fail(403, "只能删除自己的内容");
                from.remove(id);
                return ok(true);
            }
            if (o.has("totalViews")) o.addProperty("totalViews", o.get("totalViews").getAsInt() + 1);
            if (kind == COMMENT) return ok(comment(o, uid(c)));
            JsonObject out = dress(o, kind, uid(c));
            return ok(kind == ANSWER ? inQuestion(out, uid(c)) : out);
        });
    }

    private static void routeVoice(int id) {
        routeItem("/community/aspiration/", voices, id, VOICE);
    }

    private static void routeQuestion(int id) {
        routeItem("/community/question/", questions, id, QUESTION);
    }

    private static void routeAnswer(int id) {
        routeItem("/community/question/answer/", answers, id, ANSWER);
    }

    private static void routeComment(int id) {
        routeItem("/community/comment/", comments, id, COMMENT);
    }

    private static void routeUser(int id) {
        StandInServer.route("/community/user/" + id, c -> ok(user(id, uid(c))));
    }

    // ---- AI chat

    /** The AI home: its title, the models and the one to start on (the first). */
    private static JsonObject aiModelList() {
        JsonObject o = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject m : aiModels.values()) list.add(m);
        o.addProperty("homeTitle", "AI倾听");
        o.add("list", list);
        if (!aiModels.isEmpty()) o.addProperty("selectedModelId", aiModels.keySet().iterator().next());
        return o;
    }

    private static synchronized int minutes(int uid) {
        return chatMinutes.computeIfAbsent(String.valueOf(uid), k -> data.get("aiChatMinutes").getAsInt());
    }

    private static JsonObject aiUserInfo(int uid) {
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("allCanChatTime", minutes(uid));
        o.addProperty("allChatTime", data.get("aiChatMinutes").getAsInt() - minutes(uid));
        o.addProperty("freeEDCanChatTimeDesc", "剩余" + minutes(uid) + "分钟");
        JsonArray tasks = new JsonArray();
        JsonObject share = new JsonObject();
        share.addProperty("taskId", 1);
        share.addProperty("taskName", "分享给好友");
        share.addProperty("taskDesc", "分享一次得10分钟");
        share.addProperty("taskBtnText", "去分享");
        share.addProperty("completeStatusFlag", set(uid, "aishare").contains(1));
        share.addProperty("completeProgress", set(uid, "aishare").size());
        share.addProperty("conditionTargetNum", 1);
        tasks.add(share);
        o.add("taskList", tasks);
        o.add("user", user(uid, uid));
        return o;
    }

    /** One heartbeat per chatting minute (type 1) uses a minute; type 0 only reads what is left. */
    private static synchronized JsonObject heartbeat(int uid, int type) {
        int left = minutes(uid);
        if (type == 1 && left > 0) chatMinutes.put(String.valueOf(uid), --left);
        JsonObject o = new JsonObject();
        o.addProperty("allCanChatTime", left);
        o.addProperty("canChat", left > 0);
        return o;
    }

    private static synchronized JsonObject share(int uid) {
        if (set(uid, "aishare").add(1)) chatMinutes.put(String.valueOf(uid), minutes(uid) + 10);
        return aiUserInfo(uid);
    }

    private static Object history(StandInServer.Call c) {
        JsonObject dto = c.json().has("dto") ? c.json().getAsJsonObject("dto") : new JsonObject();
        String user = dto.has("userId") ? dto.get("userId").getAsString() : String.valueOf(uid(c));
        int maxId = dto.has("maxId") ? dto.get("maxId").getAsInt() : 0;
        int size = dto.has("pageSize") ? dto.get("pageSize").getAsInt() : 20;
        List<JsonObject> all = chats.getOrDefault(user, new ArrayList<>());
        List<JsonObject> out = new ArrayList<>();
        // newest first; maxId > 0 asks for the records older than that id
        for (int i = all.size() - 1; i >= 0 && out.size() < size; i--) {
            if (maxId <= 0 || all.get(i).get("id").getAsInt() < maxId) out.add(all.get(i));
        }
        return ok(out);
    }

    /** Builds the reply from what the user wrote: it names the feeling words it finds and asks on. */
    static String reply(String input) {
        String text = input.trim();
        StringBuilder out = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("aiFeelings")) {
            JsonObject f = e.getAsJsonObject();
            if (text.contains(f.get("word").getAsString())) out.append(f.get("reply").getAsString());
        }
        String quote = text.length() > 20 ? text.substring(0, 20) + "…" : text;
        if (out.length() == 0) out.append("我听到你说“").append(quote).append("”。");
        if (text.endsWith("?") || text.endsWith("？")) out.append("这个问题你自己心里有倾向吗？");
        else out.append("能再多说说“").append(quote).append("”让你有什么感受吗？");
        return out.toString();
    }

    private static Object chat(StandInServer.Call c) {
        JsonObject dto = c.json().has("dto") ? c.json().getAsJsonObject("dto") : c.json();
        String input = dto.has("input") ? dto.get("input").getAsString() : "";
        String user = dto.has("userId") ? dto.get("userId").getAsString() : String.valueOf(uid(c));
        if (input.trim().isEmpty()) return new StandInServer.EventStream(event(0, "", "400"));
        String answer = reply(input);
        int id = chatIds.getAndIncrement();
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("userSide", input);
        record.addProperty("aiSide", answer);
        record.addProperty("favourite", 0);
        record.addProperty("conversationId", dto.has("conversationId") ? dto.get("conversationId").getAsString() : "");
        synchronized (chats) {
            chats.computeIfAbsent(user, k -> new ArrayList<>()).add(record);
        }
        StandInServer.route("/api/aichat/v2/chats/" + id, p -> {
            JsonObject body = p.json().has("dto") ? p.json().getAsJsonObject("dto") : p.json();
            if (body.has("favourite")) record.addProperty("favourite", body.get("favourite").getAsInt());
            return ok(record);
        });
        // the pieces carry id 0 (the answer is still coming), [DONE] the record's id
        StringBuilder stream = new StringBuilder();
        for (int i = 0; i < answer.length(); i += 6) {
            stream.append(event(0, answer.substring(i, Math.min(answer.length(), i + 6)), "200"));
        }
        stream.append(event(id, "[DONE]", "200"));
        return new StandInServer.EventStream(stream.toString());
    }

    private static String event(int id, String piece, String code) {
        JsonObject msg = new JsonObject();
        msg.addProperty("id", id);
        msg.addProperty("aiSide", piece);
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        if (!"200".equals(code)) o.addProperty("msg", "内容为空");
        else o.add("data", msg);
        return "data: " + o + "\n\n";
    }
}
