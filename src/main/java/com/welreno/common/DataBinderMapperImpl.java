/*
 * Resolves layout ids and binding-resource ids for data binding, and pulls in the base-adapters
 * mapper through collectDependencies. The layout tables are empty, so every tag and layout id
 * resolves to 0 and both getDataBinder overloads return null without building a binding. Id 0 is
 * the only binding-resource id with a name.
 */
package com.welreno.common;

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
    /**
     * Absent ids read as 0, the SparseIntArray default, which the checks below treat as unknown.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an unknown id, the view is never inspected and no tag error is raised.
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The tag check needs a non-empty array and a known layout, and it looks only at the first
        // view.
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Unknown tags fall back to 0, the same "no layout" value that getDataBinder rejects.
        Integer tmpVal = LayoutKeys.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int id) {
        // Id 0 yields "_all"; any other id gets null from SparseArray.get.
        return BrIdKeys.sKeys.get(id);
    }

    public static class BrIdKeys {
        public static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            sKeys.put(0, "_all");
        }

        private BrIdKeys() {
        }
    }

    public static class LayoutKeys {
        public static final HashMap<String, Integer> sKeys = new HashMap<>(0);

        private LayoutKeys() {
        }
    }
}
