/*
 * A view binding for the map_dialog_select_navi_app layout, which holds three map choice text
 * views and a cancel view under a LinearLayout root. bind looks up the four views by id in the
 * order declared, and it stops at the first one absent with an exception naming that id.
 */
package com.obtenia.ydl_map.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydl_map.R;

public final class MapDialogSelectNaviAppBinding implements ViewBinding {
  /**
   * The root LinearLayout, the view a dialog shows and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBaiduMap;

  @NonNull
  public final TextView tvGaodeMap;

  @NonNull
  public final TextView tvTencentMap;

  @NonNull
  public final TextView tvCancel;

  private MapDialogSelectNaviAppBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBaiduMap, @NonNull TextView tvGaodeMap, @NonNull TextView tvTencentMap, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.tvBaiduMap = tvBaiduMap;
    this.tvGaodeMap = tvGaodeMap;
    this.tvTencentMap = tvTencentMap;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapDialogSelectNaviAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapDialogSelectNaviAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.map_dialog_select_navi_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapDialogSelectNaviAppBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup under way, so a break reports that view.
    missingId: {
      id = R.id.tv_baidu_map;
      TextView tvBaiduMap = ViewBindings.findChildViewById(rootView, id);
      if (tvBaiduMap == null) {
        break missingId;
      }

      id = R.id.tv_gaode_map;
      TextView tvGaodeMap = ViewBindings.findChildViewById(rootView, id);
      if (tvGaodeMap == null) {
        break missingId;
      }

      id = R.id.tv_tencent_map;
      TextView tvTencentMap = ViewBindings.findChildViewById(rootView, id);
      if (tvTencentMap == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when all four views were found, and the root must be a LinearLayout.
      return new MapDialogSelectNaviAppBinding((LinearLayout) rootView, tvBaiduMap, tvGaodeMap, tvTencentMap, tvCancel);
    }
    // For example, with tv_cancel absent, the exception names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
