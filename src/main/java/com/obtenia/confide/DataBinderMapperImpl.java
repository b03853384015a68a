/*
 * Maps layout resource ids and layout root tags to data binding classes for seven layouts in this
 * module, and hands other modules to the mappers from collectDependencies.
 * INTERNAL_LAYOUT_ID_LOOKUP first turns a layout id into a small local number that selects a case.
 * The view's tag must then match that layout's tag string before the binding is built.
 * InnerLayoutIdLookup goes the other way, from tag string to layout id, and InnerBrLookup turns
 * binding variable ids into names. The local numbers, the tag strings and both tables must stay in
 * step.
 */
package com.obtenia.confide;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtenia.confide.databinding.ActivityExpertIntroBindingImpl;
import com.obtenia.confide.databinding.ConfideCustomAdDialogBindingImpl;
import com.obtenia.confide.databinding.ConfideNewHomeActivityBindingImpl;
import com.obtenia.confide.databinding.DialogConfidePermissionBindingImpl;
import com.obtenia.confide.databinding.ItemConfideHomeRecentBindingImpl;
import com.obtenia.confide.databinding.ItemExpertIntroBindingImpl;
import com.obtenia.confide.databinding.ItemVideoShowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout it does not own.
   */
  private static final int LAYOUT_ACTIVITYEXPERTINTRO = 1;

  private static final int LAYOUT_CONFIDECUSTOMADDIALOG = 2;

  private static final int LAYOUT_CONFIDENEWHOMEACTIVITY = 3;

  private static final int LAYOUT_DIALOGCONFIDEPERMISSION = 4;

  private static final int LAYOUT_ITEMCONFIDEHOMERECENT = 5;

  private static final int LAYOUT_ITEMEXPERTINTRO = 6;

  private static final int LAYOUT_ITEMVIDEOSHOW = 7;

  /**
   * Keyed by R.layout id and valued by the local number. For example, R.layout.item_video_show
   * gives 7, which selects the LAYOUT_ITEMVIDEOSHOW case.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert_intro, LAYOUT_ACTIVITYEXPERTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confide_custom_ad_dialog, LAYOUT_CONFIDECUSTOMADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.confide_new_home_activity, LAYOUT_CONFIDENEWHOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_confide_permission, LAYOUT_DIALOGCONFIDEPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_confide_home_recent, LAYOUT_ITEMCONFIDEHOMERECENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expert_intro, LAYOUT_ITEMEXPERTINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_show, LAYOUT_ITEMVIDEOSHOW);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The two mappers returned cover the base adapters library and the com.welreno.common module,
    // whose layouts this class does not handle itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.welreno.common.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table reads as 0, so the method returns null without touching the view's
    // tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout this mapper owns must carry a tag, and a missing tag throws here rather than
      // giving a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXPERTINTRO: {
          // Each case accepts only the exact tag string for its layout. A view from a different
          // layout passed under this id throws IllegalArgumentException naming the tag it
          // received.
          if ("layout/activity_expert_intro_0".equals(tag)) {
            return new ActivityExpertIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIDECUSTOMADDIALOG: {
          if ("layout/confide_custom_ad_dialog_0".equals(tag)) {
            return new ConfideCustomAdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confide_custom_ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIDENEWHOMEACTIVITY: {
          if ("layout/confide_new_home_activity_0".equals(tag)) {
            return new ConfideNewHomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confide_new_home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCONFIDEPERMISSION: {
          if ("layout/dialog_confide_permission_0".equals(tag)) {
            return new DialogConfidePermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_confide_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONFIDEHOMERECENT: {
          if ("layout/item_confide_home_recent_0".equals(tag)) {
            return new ItemConfideHomeRecentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_confide_home_recent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPERTINTRO: {
          if ("layout/item_expert_intro_0".equals(tag)) {
            return new ItemExpertIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expert_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSHOW: {
          if ("layout/item_video_show_0".equals(tag)) {
            return new ItemVideoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_show is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, the tag layout/item_expert_intro_0 returns R.layout.item_expert_intro. On a
    // miss, the explicit null check avoids unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload. A known layout whose first view has no tag
    // throws, and every other path ends in null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold, so only 0 and 1 produce names, _all
    // and item.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Must list the same seven layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by the same tag strings
     * that the switch in getDataBinder checks.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_expert_intro_0", R.layout.activity_expert_intro);
      sKeys.put("layout/confide_custom_ad_dialog_0", R.layout.confide_custom_ad_dialog);
      sKeys.put("layout/confide_new_home_activity_0", R.layout.confide_new_home_activity);
      sKeys.put("layout/dialog_confide_permission_0", R.layout.dialog_confide_permission);
      sKeys.put("layout/item_confide_home_recent_0", R.layout.item_confide_home_recent);
      sKeys.put("layout/item_expert_intro_0", R.layout.item_expert_intro);
      sKeys.put("layout/item_video_show_0", R.layout.item_video_show);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
