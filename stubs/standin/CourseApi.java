/*
 * Stand-in for the course back end: the study page and the courses with their chapters come from
 * stubs/standin/data/course.json, with the course home page and the learner's coupons; the
 * learning progress of each chapter is kept as reported, and so is the time each video was
 * watched. The course list, free or paid, shows the same courses. The course specials (each under the special that holds it) come from there too. The FM programmes come from the same file; each user's favourites are kept as marked.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class CourseApi {

    private static final Map<Integer, JsonObject> courses = new LinkedHashMap<>();
    /** chapterId -> seconds heard or watched */
    private static final Map<Integer, Long> progress = new LinkedHashMap<>();
    private static final Map<Integer, JsonObject> fms = new LinkedHashMap<>();
    /** chapterId -> seconds of video watched, as the player reported them */
    private static final Map<Integer, Long> watched = new LinkedHashMap<>();
    /** uid -> the ids of the FM programmes marked favourite */
    private static final Map<String, Set<Integer>> favourites = new LinkedHashMap<>();

    private CourseApi() {
    }

    public static synchronized void register() {
        JsonObject data = StandInServer.data("course.json").getAsJsonObject();
        JsonObject home = data.getAsJsonObject("studyHome");
        for (JsonElement e : data.getAsJsonArray("courses")) {
            JsonObject course = e.getAsJsonObject();
            int id = course.get("courseId").getAsInt();
            courses.put(id, course);
            StandInServer.route("/course/chapter/list/" + id, c -> MuseApi.ok(chapters(course)));
        }
        for (JsonElement e : data.getAsJsonArray("fms")) fms.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        StandInServer.route("/v3/fm/detail", c -> {
            JsonObject fm = fms.get(c.intParam("id", 0));
            return fm == null ? MuseApi.error("FM不存在") : MuseApi.ok(fmOf(c.param("uid", ""), fm));
        });
        StandInServer.route("/v3/fm/fav", c -> {
            int id = c.intParam("id", 0);
            if (!fms.containsKey(id)) return MuseApi.error("FM不存在");
            JsonObject result = new JsonObject();
            synchronized (favourites) {
                Set<Integer> mine = favourites.computeIfAbsent(c.param("uid", ""), k -> new TreeSet<>());
                if (!mine.remove(id)) mine.add(id);
                result.addProperty("isFav", mine.contains(id) ? 1 : 0);
            }
            return MuseApi.ok(result);
        });
        StandInServer.route("/api/auth/course/getList", CourseApi::coursePage);
        JsonArray specials = data.getAsJsonArray("specials");
        StandInServer.route("/api/course/special/list", c -> specialPage(specials, c));
        StandInServer.route("/api/fm/list", c -> fmPage(c, false));
        StandInServer.route("/api/fm/fav-list", c -> fmPage(c, true));
        StandInServer.route("/course/v1/course-watch-records/report", c -> {
            int chapterId = c.intParam("chapterId", 0);
            if (chapter(chapterId) == null) return MuseApi.error("no such chapter");
            synchronized (watched) {
                watched.merge(chapterId, Long.parseLong(c.param("watchTime", "0")), Long::sum);
            }
            return MuseApi.ok(null);
        });
        StandInServer.route("/course/v1/study/home", c -> MuseApi.ok(home));
        JsonArray homePage = data.getAsJsonArray("home");
        StandInServer.route("/course/v1/courses/home/page", c -> MuseApi.ok(homePage));
        JsonArray coupons = data.getAsJsonArray("coupons");
        StandInServer.route("/coupon/v1/hint", c -> {
            // the hint tells of the coupons not used yet and leads to their list
            JsonObject hint = new JsonObject();
            hint.addProperty("msg", coupons.size() == 0 ? "" : "你有" + coupons.size() + "张优惠券待使用：" + coupons.get(0).getAsJsonObject().get("name").getAsString());
            hint.addProperty("url", coupons.size() == 0 ? "" : coupons.get(0).getAsJsonObject().get("url").getAsString());
            JsonObject reply = MuseApi.ok(hint);
            reply.addProperty("code", 200);
            return reply;
        });
        StandInServer.route("/course/v1/study/unfinish", c -> {
            JsonObject result = new JsonObject();
            result.addProperty("unFinishCourseNum", unfinished());
            return MuseApi.ok(result);
        });
        StandInServer.route("/course/chapter/progress/report", c -> {
            int chapterId = c.intParam("chapterId", 0);
            JsonObject chapter = chapter(chapterId);
            if (chapter == null) return MuseApi.error("no such chapter");
            long seconds = Math.min(Long.parseLong(c.param("playTimes", "0")), chapter.get("resourcesDuration").getAsLong());
            synchronized (progress) {
                progress.merge(chapterId, seconds, Math::max);
            }
            return MuseApi.ok(null);
        });
    }

    private static JsonObject fmOf(String uid, JsonObject fm) {
        JsonObject item = fm.deepCopy();
        synchronized (favourites) {
            item.addProperty("isFav", favourites.getOrDefault(uid, Set.of()).contains(fm.get("id").getAsInt()) ? 1 : 0);
        }
        return item;
    }

    /** One page of the programmes (all, or the user's favourites). */
    private static JsonObject fmPage(StandInServer.Call c, boolean favouritesOnly) {
        String uid = c.param("uid", "");
        int page = Math.max(c.intParam("page", 1), 1);
        int rows = Math.max(c.intParam("perPageRows", 20), 1);
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonObject fm : fms.values()) {
            JsonObject item = fmOf(uid, fm);
            if (favouritesOnly && item.get("isFav").getAsInt() == 0) continue;
            if (index++ / rows == page - 1) list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return MuseApi.ok(result);
    }

    /** One page of the courses, free (isFree=1) or paid, all or the bought ones (purchased=1). */
    private static JsonObject coursePage(StandInServer.Call c) {
        boolean free = c.intParam("isFree", 1) == 1;
        boolean bought = c.intParam("purchased", 0) == 1;
        int page = Math.max(c.intParam("page", 1), 1);
        int rows = Math.max(c.intParam("size", 10), 1);
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonObject course : courses.values()) {
            if ("0".equals(course.get("price").getAsString()) != free) continue;
            if (bought && !course.get("purchased").getAsBoolean()) continue;
            if (index++ / rows != page - 1) continue;
            JsonObject item = course.deepCopy();
            item.remove("chapters");
            JsonArray titles = new JsonArray();
            for (JsonElement chapter : course.getAsJsonArray("chapters")) titles.add(chapter.getAsJsonObject().get("title"));
            item.add("chapterTitles", titles);
            list.add(item);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return MuseApi.ok(result);
    }

    /** One page of the specials that belong to the asked special (0: the top ones). */
    private static JsonObject specialPage(JsonArray specials, StandInServer.Call c) {
        int parent = c.intParam("specialId", 0);
        int page = Math.max(c.intParam("page", 1), 1);
        int rows = Math.max(c.intParam("perPageRows", 20), 1);
        JsonArray list = new JsonArray();
        int index = 0;
        for (JsonElement e : specials) {
            if (e.getAsJsonObject().get("specialId").getAsInt() != parent) continue;
            if (index++ / rows == page - 1) list.add(e);
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return MuseApi.ok(result);
    }

    /** A section (a playable part of a chapter) by its id. */
    private static JsonObject chapter(int chapterId) {
        for (JsonObject course : courses.values()) {
            for (JsonElement c : course.getAsJsonArray("chapters")) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("sections")) {
                    if (e.getAsJsonObject().get("chapterId").getAsInt() == chapterId) return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A course's chapters, each section with what the learner has done of it. */
    private static JsonArray chapters(JsonObject course) {
        JsonArray list = new JsonArray();
        for (JsonElement c : course.getAsJsonArray("chapters")) {
            JsonObject chapter = c.getAsJsonObject().deepCopy();
            JsonArray sections = new JsonArray();
            for (JsonElement e : chapter.getAsJsonArray("sections")) sections.add(section(course, e.getAsJsonObject()));
            chapter.add("sections", sections);
            chapter.addProperty("courseId", course.get("courseId").getAsInt());
            list.add(chapter);
        }
        return list;
    }

    private static JsonObject section(JsonObject course, JsonObject section) {
        JsonObject item = section.deepCopy();
        long done;
        synchronized (progress) {
            done = progress.getOrDefault(item.get("chapterId").getAsInt(), 0L);
        }
        long duration = item.get("resourcesDuration").getAsLong();
        item.addProperty("courseId", course.get("courseId").getAsInt());
        item.addProperty("purchased", course.get("purchased").getAsBoolean());
        item.addProperty("currentProgress", done);
        item.addProperty("completeRate", duration > 0 ? (int) (done * 100 / duration) : 0);
        return item;
    }

    /** Bought courses with a chapter not learned to its end. */
    private static int unfinished() {
        int count = 0;
        for (JsonObject course : courses.values()) {
            if (!course.get("purchased").getAsBoolean()) continue;
            boolean done = true;
            for (JsonElement c : chapters(course)) {
                for (JsonElement e : c.getAsJsonObject().getAsJsonArray("sections")) {
                    if (e.getAsJsonObject().get("completeRate").getAsInt() < 100) done = false;
                }
            }
            if (!done) count++;
        }
        return count;
    }
}
