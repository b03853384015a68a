/*
 * Resolves data-binding classes for this module's two binding layouts. A layout resource id is
 * first mapped to a small local constant. The view's tag is then checked against the exact
 * "layout/<name>_0" string before the matching binding implementation is built. getLayoutId runs
 * the other way, from tag to resource id, and collectDependencies supplies the mappers of the base
 * adapters and common modules.
 */
package com.welreno.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welreno.course.databinding.AudioPlayViewBindingImpl;
import com.welreno.course.databinding.CourseImageTextPlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_AUDIOPLAYVIEW = 1;

  private static final int LAYOUT_COURSEIMAGETEXTPLAY = 2;

  /**
   * Maps layout resource ids to the local constants 1 and 2; SparseIntArray.get returns 0 for an
   * absent key, which is why the constants start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welreno.course.R.layout.audio_play_view, LAYOUT_AUDIOPLAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welreno.course.R.layout.course_image_text_play, LAYOUT_COURSEIMAGETEXTPLAY);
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
    // For a layout id this mapper does not hold, the lookup yields 0, the branch is skipped and
    // null is returned so another mapper can answer.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_AUDIOPLAYVIEW: {
          // The tag must equal this exact string; any other tag on the view ends in the
          // IllegalArgumentException below rather than a binding of the wrong kind.
          if("layout/audio_play_view_0".equals(tag)) {
            return new AudioPlayViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_play_view is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEIMAGETEXTPLAY: {
          if("layout/course_image_text_play_0".equals(tag)) {
            return new CourseImageTextPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_image_text_play is invalid. Received: " + tag);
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
    // An unknown tag is absent from the map and yields 0, the same result as a null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // For the multi-root case this only checks that the first view of a known layout carries a
    // tag, then returns null as it does for unknown layouts.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Each tag string maps back to its layout resource id; this table and
     * INTERNAL_LAYOUT_ID_LOOKUP must list the same layouts.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/audio_play_view_0", com.welreno.course.R.layout.audio_play_view);
      sKeys.put("layout/course_image_text_play_0", com.welreno.course.R.layout.course_image_text_play);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
