/*
 * Gives typed access to the four required views of the activity_my_collect layout: a tab bar, a
 * refresh layout, an ArticleRl and a ViewPager. Both inflate overloads end in bind, which searches
 * for each id in a fixed order and builds the holder through the private constructor only when all
 * are found. Otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.obtenia.ydlcommon.view.like.ArticleRl;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_my_collect.
 */
public final class ActivityMyCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTabLayout iTab;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final ArticleRl articlerl;

  @NonNull
  public final ViewPager vp;

  /**
   * Private, so a holder only comes from bind after every argument has been checked for null.
   */
  private ActivityMyCollectBinding(@NonNull LinearLayout rootView, @NonNull CommonTabLayout iTab, @NonNull SmartRefreshLayout srl, @NonNull ArticleRl articlerl, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.iTab = iTab;
    this.srl = srl;
    this.articlerl = articlerl;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is attached below just when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCollectBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so a break leaves it on the missing view, and the earliest
    // missing id in this order is the one reported.
    missingId: {
      id = R.id.i_tab;
      // The lookup result is cast to CommonTabLayout on assignment, so a different class under
      // this id throws ClassCastException instead of breaking out.
      CommonTabLayout iTab = ViewBindings.findChildViewById(rootView, id);
      if (iTab == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.articlerl;
      ArticleRl articlerl = ViewBindings.findChildViewById(rootView, id);
      if (articlerl == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a LinearLayout fails at
      // this cast.
      return new ActivityMyCollectBinding((LinearLayout) rootView, iTab, srl, articlerl, vp);
    }
    // Converts the numeric id from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
