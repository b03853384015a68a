/*
 * Maps this module's layout ids to data-binding classes. getDataBinder turns the resource id into
 * a local constant and requires the root view to carry a tag. It builds
 * HomeCourseItemViewBindingImpl only when that tag names home_course_item_view, and ids not
 * registered here yield null. getLayoutId and convertBrIdToString do the reverse lookups from tag
 * strings and binding ids. collectDependencies lists the base-adapters mapper and the common
 * module's mapper.
 */
package com.welreno.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welreno.home.databinding.HomeCourseItemViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Must stay above zero: SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
   * 0 as not registered here.
   */
  private static final int LAYOUT_HOMECOURSEITEMVIEW = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_course_item_view, LAYOUT_HOMECOURSEITEMVIEW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welreno.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMECOURSEITEMVIEW: {
          // A tag from another layout or variant throws instead of building a binding over the
          // wrong views.
          if ("layout/home_course_item_view_0".equals(tag)) {
            return new HomeCourseItemViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_course_item_view is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Null tags and unknown tags both come back as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays give null. Otherwise only the first view's tag is checked, and this
    // path returns null for every layout id once that check passes.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the data-binding "_all" entry; any other id returns null from SparseArray.get.
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/home_course_item_view_0", com.welreno.home.R.layout.home_course_item_view);
    }

    private InnerLayoutIdLookup() {}
  }
}
