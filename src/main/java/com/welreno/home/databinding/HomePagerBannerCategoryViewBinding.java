/*
 * Binds the category strip, whose layout is inflated straight into a caller's parent. bind then
 * finds the single RecyclerView by id and throws a NullPointerException naming the id if it is
 * absent. getRoot returns whatever view was bound, which is the parent when the binding is built
 * through inflate.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

import java.util.Objects;

/**
 * 分类
 */
public final class HomePagerBannerCategoryViewBinding implements ViewBinding {
  // 原始布局根视图
  @NonNull
  private final View rootView;
  
  // 子视图
  @NonNull
  public final RecyclerView homeModulePagerBannerFlRoot;
  
  private HomePagerBannerCategoryViewBinding(@NonNull View rootView,
                                          @NonNull RecyclerView homeModulePagerBannerFlRoot) {
    this.rootView = rootView;
    this.homeModulePagerBannerFlRoot = homeModulePagerBannerFlRoot;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: a null parent throws NullPointerException with the message "parent". The
   * layout's views are added into parent before parent itself is bound.
   */
  @NonNull
  public static HomePagerBannerCategoryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.home_pager_banner_category_view, parent);
    return bind(parent);
  }
  
  @NonNull
  public static HomePagerBannerCategoryViewBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if this id belongs to a view that is not a
    // RecyclerView.
    int id = R.id.homeModulePagerBannerFlRoot;
    RecyclerView homeModulePagerBannerFlRoot = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
    
    // 检查必要的视图是否存在
    if (homeModulePagerBannerFlRoot == null) {
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    return new HomePagerBannerCategoryViewBinding(rootView, homeModulePagerBannerFlRoot);
  }
}
