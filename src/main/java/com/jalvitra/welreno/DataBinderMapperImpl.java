/*
 * Root data binding mapper for this module. It owns no layouts of its own, so binding lookups
 * return null and are left to the eight module mappers listed in collectDependencies. Layout tags
 * resolve through the empty LayoutKeys map, and binding ids map to names through BrKeys.
 */
package com.jalvitra.welreno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> list = new ArrayList<>(8);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        list.add(new com.obtenia.confide.DataBinderMapperImpl());
        list.add(new com.obtenia.js.DataBinderMapperImpl());
        list.add(new com.welreno.common.DataBinderMapperImpl());
        list.add(new com.welreno.course.DataBinderMapperImpl());
        list.add(new com.welreno.home.DataBinderMapperImpl());
        list.add(new com.welreno.im.DataBinderMapperImpl());
        list.add(new com.welreno.user.DataBinderMapperImpl());
        return list;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // INTERNAL_LAYOUT_ID_LOOKUP is created empty, so get returns 0 for every layout id and the
        // method returns null; the tag check can only fire if the table gains entries.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    public int getLayoutId(String tag) {
        if(tag == null) {
            return 0;
        } else {
            // A null tag and an unknown tag both yield 0, because LayoutKeys holds no entries.
            Integer layoutId = LayoutKeys.sKeys.get(tag);
            return layoutId != null?layoutId.intValue():0;
        }
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Only the first view's tag is checked, and a null or empty array skips the check and
        // returns null.
        if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            return null;
        }
    }

    public String convertBrIdToString(int brId) {
        // Ids that BrKeys does not hold, such as 2, give null.
        return BrKeys.sKeys.get(brId);
    }

    public static class LayoutKeys {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private LayoutKeys() {
        }
    }

    public static class BrKeys {
        public static final SparseArray<String> sKeys = new SparseArray<>(2);

        private BrKeys() {
        }

        static {
            // Id 0 is the catch-all "_all" entry and id 1 is "item"; these are the only two names
            // this mapper can return.
            sKeys.put(0, "_all");
            sKeys.put(1, "item");
        }
    }
}
