/*
 * Maps course-category JSON onto plain objects through Gson. Each category carries a name, pinyin,
 * parent id, type and a nested ChildBean whose two strings come from the JSON keys "1" and "2".
 * Static factories on both classes parse either a whole string or the value stored under one key
 * of an outer JSON object, producing a single object or a list. Every static factory first asks
 * PatchProxy whether changeQuickRedirect takes over the call, and runs its own body only when it
 * does not. The getters and setters read and write the same public fields that Gson fills.
 */
package com.welreno.course.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseCategoryBean {
    /**
     * Read by every PatchProxy check in this class; nothing shown here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String name;//名字
    public String pinyin;
    /**
     * Stays 0 when the JSON has no parent_id, since Gson sets only the fields present in the
     * input; type behaves the same way.
     */
    public int parent_id;
    public int type;
    /**
     * Filled from the JSON key "child", which is the field name itself, because the field has no
     * SerializedName.
     */
    public ChildBean child;


    /**
     * Gson returns null for null or empty input, and throws JsonSyntaxException on malformed JSON,
     * which this method does not catch.
     */
    public static CourseCategoryBean objectFromData(String str) {
        // When PatchProxy reports that changeQuickRedirect handles this call, accessDispatch
        // supplies the result and the Gson body below is skipped; every factory in both classes
        // follows this pattern.
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 3392, new Class[]{String.class}, CourseCategoryBean.class)) {
            return (CourseCategoryBean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 3392, new Class[]{String.class}, CourseCategoryBean.class);
        } else {
            return new Gson().fromJson(str, CourseCategoryBean.class);

        }
    }

    /**
     * getString turns a nested object into its JSON text. For example, str
     * {"data":{"name":"Math","type":2}} with key "data" yields a bean with name Math and type 2.
     * Invalid outer JSON or a missing key throws JSONException, which is logged and ends in null.
     */
    public static CourseCategoryBean objectFromData(String str, String key) {
        if (PatchProxy.isSupport(new Object[]{str, key}, null, changeQuickRedirect, true, 3393, new Class[]{String.class, String.class}, CourseCategoryBean.class)) {
            return (CourseCategoryBean) PatchProxy.accessDispatch(new Object[]{str, key}, null, changeQuickRedirect, true, 3393, new Class[]{String.class, String.class}, CourseCategoryBean.class);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), CourseCategoryBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * A JSON array of categories becomes a list, but null or empty input gives null rather than an
     * empty list.
     */
    public static List<CourseCategoryBean> arrayCourseCategoryBeanFromData(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 3394, new Class[]{String.class}, List.class)) {
            return (List<CourseCategoryBean>) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 3394, new Class[]{String.class}, List.class);
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // CourseCategoryBean elements rather than maps.
            Type listType = new TypeToken<ArrayList<CourseCategoryBean>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }
    }

    public static List<CourseCategoryBean> arrayCourseCategoryBeanFromData(String str, String key) {
        if (PatchProxy.isSupport(new Object[]{str, key}, null, changeQuickRedirect, true, 3395, new Class[]{String.class, String.class}, List.class)) {
            return (List<CourseCategoryBean>) PatchProxy.accessDispatch(new Object[]{str, key}, null, changeQuickRedirect, true, 3395, new Class[]{String.class, String.class}, List.class);
        } else {
            // Unlike the single-object variant, a JSONException here ends in an empty ArrayList
            // instead of null.
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<CourseCategoryBean>>() {
                }.getType();

                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return new ArrayList<>();
        }
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChildBean getChild() {
        return child;
    }

    public void setChild(ChildBean child) {
        this.child = child;
    }

    /**
     * Holds a category's children as two strings read from JSON keys "1" and "2". Its four
     * factories mirror the outer class's, with the same null and empty-list outcomes on failure.
     */
    public static class ChildBean {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * SerializedName binds JSON key "1" to _$1 for both Gson reading and writing; key "2" maps
         * to _$2 the same way.
         */
        @SerializedName("1")
        public String _$1;
        @SerializedName("2")
        public String _$2;

        public static ChildBean objectFromData(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 3388, new Class[]{String.class}, ChildBean.class)) {
                return (ChildBean) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 3388, new Class[]{String.class}, ChildBean.class);
            } else {
                return new Gson().fromJson(str, ChildBean.class);
            }
        }

        public static ChildBean objectFromData(String str, String key) {
            if (PatchProxy.isSupport(new Object[]{str, key}, null, changeQuickRedirect, true, 3389, new Class[]{String.class, String.class}, ChildBean.class)) {
                return (ChildBean) PatchProxy.accessDispatch(new Object[]{str, key}, null, changeQuickRedirect, true, 3389, new Class[]{String.class, String.class}, ChildBean.class);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    return new Gson().fromJson(jsonObject.getString(key), ChildBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }

            }
        }

        public static List<ChildBean> arrayChildBeanFromData(String str) {
            if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 3390, new Class[]{String.class}, List.class)) {
                return (List<ChildBean>) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, 3390, new Class[]{String.class}, List.class);
            } else {
                Type listType = new TypeToken<ArrayList<ChildBean>>() {
                }.getType();

                return new Gson().fromJson(str, listType);
            }
        }

        public static List<ChildBean> arrayChildBeanFromData(String str, String key) {
            if (PatchProxy.isSupport(new Object[]{str, key}, null, changeQuickRedirect, true, 3391, new Class[]{String.class, String.class}, List.class)) {
                return (List<ChildBean>) PatchProxy.accessDispatch(new Object[]{str, key}, null, changeQuickRedirect, true, 3391, new Class[]{String.class, String.class}, List.class);
            } else {

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<ChildBean>>() {
                    }.getType();

                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }

            }
        }

        public String get_$1() {
            return _$1;
        }

        public void set_$1(String _$1) {
            this._$1 = _$1;
        }

        public String get_$2() {
            return _$2;
        }

        public void set_$2(String _$2) {
            this._$2 = _$2;
        }
    }
}
