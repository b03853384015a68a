/*
 * Maps layout resource ids and root-view tags to data-binding classes for three layouts.
 * getDataBinder turns a resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the root view's tag before it builds the matching binding. getLayoutId goes the
 * other way, from a tag string to a resource id. collectDependencies lists two further mappers,
 * and convertBrIdToString reads binding variable names from InnerBrLookup. Every table is filled
 * once when its class loads and only read after that.
 */
package com.welreno.im;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welreno.im.databinding.ImCalendarDialogBindingImpl;
import com.welreno.im.databinding.ImCalendarViewBindingImpl;
import com.welreno.im.databinding.ImNimUiTitleBarBottomBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_IMCALENDARDIALOG = 1;

  private static final int LAYOUT_IMCALENDARVIEW = 2;

  private static final int LAYOUT_IMNIMUITITLEBARBOTTOM = 3;

  /**
   * Keyed by R.layout id. SparseIntArray.get returns 0 for an unknown key, so the local constants
   * start at 1 and 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_calendar_dialog, LAYOUT_IMCALENDARDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_calendar_view, LAYOUT_IMCALENDARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.im_nim_ui_title_bar_bottom, LAYOUT_IMNIMUITITLEBARBOTTOM);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welreno.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0 here, so the method skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag names the layout variant the view was inflated from, so a view without one cannot
      // be matched.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_IMCALENDARDIALOG: {
          // Only the "_0" tag is accepted. Any other tag on a known layout throws rather than
          // returning null.
          if ("layout/im_calendar_dialog_0".equals(tag)) {
            return new ImCalendarDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_calendar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_IMCALENDARVIEW: {
          if ("layout/im_calendar_view_0".equals(tag)) {
            return new ImCalendarViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_calendar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_IMNIMUITITLEBARBOTTOM: {
          if ("layout/im_nim_ui_title_bar_bottom_0".equals(tag)) {
            return new ImNimUiTitleBarBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for im_nim_ui_title_bar_bottom is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper does not handle layoutId.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: "layout/im_calendar_view_0" gives R.layout.im_calendar_view, and an unknown tag
    // gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. No layout here is built from several root views, so
      // any call that passes this check still returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, and SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/im_calendar_dialog_0", R.layout.im_calendar_dialog);
      sKeys.put("layout/im_calendar_view_0", R.layout.im_calendar_view);
      sKeys.put("layout/im_nim_ui_title_bar_bottom_0", R.layout.im_nim_ui_title_bar_bottom);
    }

    private InnerLayoutIdLookup() {}
  }
}
