/*
 * Wraps one inflated copy of R.layout.consultant_layout_progress_comprehensive_result and exposes
 * its child views as final fields, so callers read views directly instead of searching the tree
 * themselves. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * 119 required children: seventeen kinds of view, each repeated with no suffix and with the
 * suffixes 1 through 6. It either returns a binding that holds all of them or throws a
 * NullPointerException naming the first id it could not find. The binding has no mutable state of
 * its own, and its fields point at views that remain part of the inflated tree.
 */
package com.welreno.consultant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.consultant.R;

/**
 * Instances come only from bind, because the constructor is private. A caller keeps the binding
 * for as long as it needs the views and reaches the top of the tree through getRoot. Implementing
 * ViewBinding lets code that handles bindings in general get the root view without knowing this
 * class.
 */
public final class ConsultantLayoutProgressComprehensiveResultBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts its argument to LinearLayout before storing it here. A
   * root of any other class therefore fails with ClassCastException, but only after all 119 child
   * lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven TextViews are bound here: this one from R.id.consult_display_status_str and the ones
   * suffixed 1 to 6 from the ids with the matching suffix. Each is non-null because bind checks
   * every lookup before the constructor runs, so code reading these fields needs no null guard.
   */
  @NonNull
  public final TextView consultDisplayStatusStr;

  @NonNull
  public final TextView consultDisplayStatusStr1;

  @NonNull
  public final TextView consultDisplayStatusStr2;

  @NonNull
  public final TextView consultDisplayStatusStr3;

  @NonNull
  public final TextView consultDisplayStatusStr4;

  @NonNull
  public final TextView consultDisplayStatusStr5;

  @NonNull
  public final TextView consultDisplayStatusStr6;

  /**
   * CardViews bound from R.id.cv_head_view through R.id.cv_head_view6. The lookup result is
   * assigned to a CardView variable. A view that carries one of these ids but is not a CardView
   * therefore makes bind throw ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final CardView cvHeadView;

  @NonNull
  public final CardView cvHeadView1;

  @NonNull
  public final CardView cvHeadView2;

  @NonNull
  public final CardView cvHeadView3;

  @NonNull
  public final CardView cvHeadView4;

  @NonNull
  public final CardView cvHeadView5;

  @NonNull
  public final CardView cvHeadView6;

  /**
   * ImageViews bound from R.id.imgHead through R.id.imgHead6. These ids are already camelCase, so
   * the field names equal the id names. A field holds the same object as the tree, so setting an
   * image through it changes what the layout shows.
   */
  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgHead1;

  @NonNull
  public final ImageView imgHead2;

  @NonNull
  public final ImageView imgHead3;

  @NonNull
  public final ImageView imgHead4;

  @NonNull
  public final ImageView imgHead5;

  @NonNull
  public final ImageView imgHead6;

  /**
   * LinearLayouts bound from R.id.llServiceTimeOrder through R.id.llServiceTimeOrder6. Only the
   * containers themselves are bound. Children added to them at runtime get no field here and must
   * be reached through the container.
   */
  @NonNull
  public final LinearLayout llServiceTimeOrder;

  @NonNull
  public final LinearLayout llServiceTimeOrder1;

  @NonNull
  public final LinearLayout llServiceTimeOrder2;

  @NonNull
  public final LinearLayout llServiceTimeOrder3;

  @NonNull
  public final LinearLayout llServiceTimeOrder4;

  @NonNull
  public final LinearLayout llServiceTimeOrder5;

  @NonNull
  public final LinearLayout llServiceTimeOrder6;

  /**
   * LinearLayouts bound from R.id.ll_tags through R.id.ll_tags6. The field names drop the
   * underscore and capitalize the next letter, so ll_tags3 becomes llTags3. Renaming one of these
   * ids means updating both the R.id reference in bind and the field name that callers use.
   */
  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout llTags1;

  @NonNull
  public final LinearLayout llTags2;

  @NonNull
  public final LinearLayout llTags3;

  @NonNull
  public final LinearLayout llTags4;

  @NonNull
  public final LinearLayout llTags5;

  @NonNull
  public final LinearLayout llTags6;

  /**
   * TextViews bound from R.id.tvCity through R.id.tvCity6. The numeric suffix is the only thing
   * linking fields across groups: tvCity2, tvName2, imgHead2 and every other field ending in 2
   * come from ids ending in 2.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCity1;

  @NonNull
  public final TextView tvCity2;

  @NonNull
  public final TextView tvCity3;

  @NonNull
  public final TextView tvCity4;

  @NonNull
  public final TextView tvCity5;

  @NonNull
  public final TextView tvCity6;

  /**
   * TextViews bound from R.id.tvName through R.id.tvName6. Text set on them lives in the views,
   * not in the binding. Calling bind again on the same root gives a new binding whose fields point
   * at the same objects, so it shows the same text.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvName2;

  @NonNull
  public final TextView tvName3;

  @NonNull
  public final TextView tvName4;

  @NonNull
  public final TextView tvName5;

  @NonNull
  public final TextView tvName6;

  /**
   * TextViews bound from R.id.tv_recommendation through R.id.tv_recommendation6. The snake_case id
   * becomes a camelCase field, so tv_recommendation5 becomes tvRecommendation5.
   */
  @NonNull
  public final TextView tvRecommendation;

  @NonNull
  public final TextView tvRecommendation1;

  @NonNull
  public final TextView tvRecommendation2;

  @NonNull
  public final TextView tvRecommendation3;

  @NonNull
  public final TextView tvRecommendation4;

  @NonNull
  public final TextView tvRecommendation5;

  @NonNull
  public final TextView tvRecommendation6;

  /**
   * TextViews bound from R.id.tvSaleDurationForMonth through R.id.tvSaleDurationForMonth6. They
   * are separate from the Content group below, even though the names share a prefix.
   */
  @NonNull
  public final TextView tvSaleDurationForMonth;

  @NonNull
  public final TextView tvSaleDurationForMonth1;

  @NonNull
  public final TextView tvSaleDurationForMonth2;

  @NonNull
  public final TextView tvSaleDurationForMonth3;

  @NonNull
  public final TextView tvSaleDurationForMonth4;

  @NonNull
  public final TextView tvSaleDurationForMonth5;

  @NonNull
  public final TextView tvSaleDurationForMonth6;

  /**
   * TextViews bound from R.id.tvSaleDurationForMonthContent through
   * R.id.tvSaleDurationForMonthContent6. Each pairs by suffix with the tvSaleDurationForMonth
   * field of the same number, but the two use distinct ids and distinct lookups.
   */
  @NonNull
  public final TextView tvSaleDurationForMonthContent;

  @NonNull
  public final TextView tvSaleDurationForMonthContent1;

  @NonNull
  public final TextView tvSaleDurationForMonthContent2;

  @NonNull
  public final TextView tvSaleDurationForMonthContent3;

  @NonNull
  public final TextView tvSaleDurationForMonthContent4;

  @NonNull
  public final TextView tvSaleDurationForMonthContent5;

  @NonNull
  public final TextView tvSaleDurationForMonthContent6;

  /**
   * TextViews bound from R.id.tv_service_mode through R.id.tv_service_mode6. As with the other
   * snake_case ids, the underscores are removed in the field names.
   */
  @NonNull
  public final TextView tvServiceMode;

  @NonNull
  public final TextView tvServiceMode1;

  @NonNull
  public final TextView tvServiceMode2;

  @NonNull
  public final TextView tvServiceMode3;

  @NonNull
  public final TextView tvServiceMode4;

  @NonNull
  public final TextView tvServiceMode5;

  @NonNull
  public final TextView tvServiceMode6;

  /**
   * TextViews bound from R.id.tvTeamCertifications through R.id.tvTeamCertifications6. Each one is
   * required: if any of the seven is absent, bind throws instead of returning a partial binding.
   */
  @NonNull
  public final TextView tvTeamCertifications;

  @NonNull
  public final TextView tvTeamCertifications1;

  @NonNull
  public final TextView tvTeamCertifications2;

  @NonNull
  public final TextView tvTeamCertifications3;

  @NonNull
  public final TextView tvTeamCertifications4;

  @NonNull
  public final TextView tvTeamCertifications5;

  @NonNull
  public final TextView tvTeamCertifications6;

  /**
   * TextViews bound from R.id.tv_work_year_num through R.id.tv_work_year_num6. Do not confuse them
   * with the Tag group that follows: tvWorkYearNum3 and tvWorkYearNumTag3 are different views with
   * different ids.
   */
  @NonNull
  public final TextView tvWorkYearNum;

  @NonNull
  public final TextView tvWorkYearNum1;

  @NonNull
  public final TextView tvWorkYearNum2;

  @NonNull
  public final TextView tvWorkYearNum3;

  @NonNull
  public final TextView tvWorkYearNum4;

  @NonNull
  public final TextView tvWorkYearNum5;

  @NonNull
  public final TextView tvWorkYearNum6;

  /**
   * TextViews bound from R.id.tv_work_year_num_tag through R.id.tv_work_year_num_tag6. The
   * underscore before tag turns into the capital T in the field names.
   */
  @NonNull
  public final TextView tvWorkYearNumTag;

  @NonNull
  public final TextView tvWorkYearNumTag1;

  @NonNull
  public final TextView tvWorkYearNumTag2;

  @NonNull
  public final TextView tvWorkYearNumTag3;

  @NonNull
  public final TextView tvWorkYearNumTag4;

  @NonNull
  public final TextView tvWorkYearNumTag5;

  @NonNull
  public final TextView tvWorkYearNumTag6;

  /**
   * TextViews bound from R.id.tvZixinOrderNumContent through R.id.tvZixinOrderNumContent6. The
   * names are spelled exactly as the ids.
   */
  @NonNull
  public final TextView tvZixinOrderNumContent;

  @NonNull
  public final TextView tvZixinOrderNumContent1;

  @NonNull
  public final TextView tvZixinOrderNumContent2;

  @NonNull
  public final TextView tvZixinOrderNumContent3;

  @NonNull
  public final TextView tvZixinOrderNumContent4;

  @NonNull
  public final TextView tvZixinOrderNumContent5;

  @NonNull
  public final TextView tvZixinOrderNumContent6;

  /**
   * TextViews bound from R.id.tv_zixunOrderNum through R.id.tv_zixunOrderNum6. This id mixes an
   * underscore with camelCase, and the field keeps only the camelCase part. Its stem is spelled
   * differently from the tvZixinOrderNumContent fields, so searching for one spelling will not
   * find the other.
   */
  @NonNull
  public final TextView tvZixunOrderNum;

  @NonNull
  public final TextView tvZixunOrderNum1;

  @NonNull
  public final TextView tvZixunOrderNum2;

  @NonNull
  public final TextView tvZixunOrderNum3;

  @NonNull
  public final TextView tvZixunOrderNum4;

  @NonNull
  public final TextView tvZixunOrderNum5;

  @NonNull
  public final TextView tvZixunOrderNum6;

  /**
   * Plain Views bound from R.id.v_line through R.id.v_line6. Because the declared type is View, a
   * child of any class with one of these ids is accepted. This group can fail only when an id is
   * absent, never on its type.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vLine6;

  /**
   * Only bind calls this constructor, and it passes the 120 views positionally. Many neighbouring
   * parameters share the TextView type, so swapping two arguments at the call would still compile
   * but would put the wrong views into the fields. The parameter order must stay in step with the
   * argument list in bind.
   */
  private ConsultantLayoutProgressComprehensiveResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView consultDisplayStatusStr, @NonNull TextView consultDisplayStatusStr1,
      @NonNull TextView consultDisplayStatusStr2, @NonNull TextView consultDisplayStatusStr3,
      @NonNull TextView consultDisplayStatusStr4, @NonNull TextView consultDisplayStatusStr5,
      @NonNull TextView consultDisplayStatusStr6, @NonNull CardView cvHeadView,
      @NonNull CardView cvHeadView1, @NonNull CardView cvHeadView2, @NonNull CardView cvHeadView3,
      @NonNull CardView cvHeadView4, @NonNull CardView cvHeadView5, @NonNull CardView cvHeadView6,
      @NonNull ImageView imgHead, @NonNull ImageView imgHead1, @NonNull ImageView imgHead2,
      @NonNull ImageView imgHead3, @NonNull ImageView imgHead4, @NonNull ImageView imgHead5,
      @NonNull ImageView imgHead6, @NonNull LinearLayout llServiceTimeOrder,
      @NonNull LinearLayout llServiceTimeOrder1, @NonNull LinearLayout llServiceTimeOrder2,
      @NonNull LinearLayout llServiceTimeOrder3, @NonNull LinearLayout llServiceTimeOrder4,
      @NonNull LinearLayout llServiceTimeOrder5, @NonNull LinearLayout llServiceTimeOrder6,
      @NonNull LinearLayout llTags, @NonNull LinearLayout llTags1, @NonNull LinearLayout llTags2,
      @NonNull LinearLayout llTags3, @NonNull LinearLayout llTags4, @NonNull LinearLayout llTags5,
      @NonNull LinearLayout llTags6, @NonNull TextView tvCity, @NonNull TextView tvCity1,
      @NonNull TextView tvCity2, @NonNull TextView tvCity3, @NonNull TextView tvCity4,
      @NonNull TextView tvCity5, @NonNull TextView tvCity6, @NonNull TextView tvName,
      @NonNull TextView tvName1, @NonNull TextView tvName2, @NonNull TextView tvName3,
      @NonNull TextView tvName4, @NonNull TextView tvName5, @NonNull TextView tvName6,
      @NonNull TextView tvRecommendation, @NonNull TextView tvRecommendation1,
      @NonNull TextView tvRecommendation2, @NonNull TextView tvRecommendation3,
      @NonNull TextView tvRecommendation4, @NonNull TextView tvRecommendation5,
      @NonNull TextView tvRecommendation6, @NonNull TextView tvSaleDurationForMonth,
      @NonNull TextView tvSaleDurationForMonth1, @NonNull TextView tvSaleDurationForMonth2,
      @NonNull TextView tvSaleDurationForMonth3, @NonNull TextView tvSaleDurationForMonth4,
      @NonNull TextView tvSaleDurationForMonth5, @NonNull TextView tvSaleDurationForMonth6,
      @NonNull TextView tvSaleDurationForMonthContent,
      @NonNull TextView tvSaleDurationForMonthContent1,
      @NonNull TextView tvSaleDurationForMonthContent2,
      @NonNull TextView tvSaleDurationForMonthContent3,
      @NonNull TextView tvSaleDurationForMonthContent4,
      @NonNull TextView tvSaleDurationForMonthContent5,
      @NonNull TextView tvSaleDurationForMonthContent6, @NonNull TextView tvServiceMode,
      @NonNull TextView tvServiceMode1, @NonNull TextView tvServiceMode2,
      @NonNull TextView tvServiceMode3, @NonNull TextView tvServiceMode4,
      @NonNull TextView tvServiceMode5, @NonNull TextView tvServiceMode6,
      @NonNull TextView tvTeamCertifications, @NonNull TextView tvTeamCertifications1,
      @NonNull TextView tvTeamCertifications2, @NonNull TextView tvTeamCertifications3,
      @NonNull TextView tvTeamCertifications4, @NonNull TextView tvTeamCertifications5,
      @NonNull TextView tvTeamCertifications6, @NonNull TextView tvWorkYearNum,
      @NonNull TextView tvWorkYearNum1, @NonNull TextView tvWorkYearNum2,
      @NonNull TextView tvWorkYearNum3, @NonNull TextView tvWorkYearNum4,
      @NonNull TextView tvWorkYearNum5, @NonNull TextView tvWorkYearNum6,
      @NonNull TextView tvWorkYearNumTag, @NonNull TextView tvWorkYearNumTag1,
      @NonNull TextView tvWorkYearNumTag2, @NonNull TextView tvWorkYearNumTag3,
      @NonNull TextView tvWorkYearNumTag4, @NonNull TextView tvWorkYearNumTag5,
      @NonNull TextView tvWorkYearNumTag6, @NonNull TextView tvZixinOrderNumContent,
      @NonNull TextView tvZixinOrderNumContent1, @NonNull TextView tvZixinOrderNumContent2,
      @NonNull TextView tvZixinOrderNumContent3, @NonNull TextView tvZixinOrderNumContent4,
      @NonNull TextView tvZixinOrderNumContent5, @NonNull TextView tvZixinOrderNumContent6,
      @NonNull TextView tvZixunOrderNum, @NonNull TextView tvZixunOrderNum1,
      @NonNull TextView tvZixunOrderNum2, @NonNull TextView tvZixunOrderNum3,
      @NonNull TextView tvZixunOrderNum4, @NonNull TextView tvZixunOrderNum5,
      @NonNull TextView tvZixunOrderNum6, @NonNull View vLine, @NonNull View vLine1,
      @NonNull View vLine2, @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5,
      @NonNull View vLine6) {
    // Every parameter is stored as given. No view is read, changed or detached here, so building
    // the binding has no effect on the tree itself.
    this.rootView = rootView;
    this.consultDisplayStatusStr = consultDisplayStatusStr;
    this.consultDisplayStatusStr1 = consultDisplayStatusStr1;
    this.consultDisplayStatusStr2 = consultDisplayStatusStr2;
    this.consultDisplayStatusStr3 = consultDisplayStatusStr3;
    this.consultDisplayStatusStr4 = consultDisplayStatusStr4;
    this.consultDisplayStatusStr5 = consultDisplayStatusStr5;
    this.consultDisplayStatusStr6 = consultDisplayStatusStr6;
    this.cvHeadView = cvHeadView;
    this.cvHeadView1 = cvHeadView1;
    this.cvHeadView2 = cvHeadView2;
    this.cvHeadView3 = cvHeadView3;
    this.cvHeadView4 = cvHeadView4;
    this.cvHeadView5 = cvHeadView5;
    this.cvHeadView6 = cvHeadView6;
    this.imgHead = imgHead;
    this.imgHead1 = imgHead1;
    this.imgHead2 = imgHead2;
    this.imgHead3 = imgHead3;
    this.imgHead4 = imgHead4;
    this.imgHead5 = imgHead5;
    this.imgHead6 = imgHead6;
    this.llServiceTimeOrder = llServiceTimeOrder;
    this.llServiceTimeOrder1 = llServiceTimeOrder1;
    this.llServiceTimeOrder2 = llServiceTimeOrder2;
    this.llServiceTimeOrder3 = llServiceTimeOrder3;
    this.llServiceTimeOrder4 = llServiceTimeOrder4;
    this.llServiceTimeOrder5 = llServiceTimeOrder5;
    this.llServiceTimeOrder6 = llServiceTimeOrder6;
    this.llTags = llTags;
    this.llTags1 = llTags1;
    this.llTags2 = llTags2;
    this.llTags3 = llTags3;
    this.llTags4 = llTags4;
    this.llTags5 = llTags5;
    this.llTags6 = llTags6;
    this.tvCity = tvCity;
    this.tvCity1 = tvCity1;
    this.tvCity2 = tvCity2;
    this.tvCity3 = tvCity3;
    this.tvCity4 = tvCity4;
    this.tvCity5 = tvCity5;
    this.tvCity6 = tvCity6;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvName2 = tvName2;
    this.tvName3 = tvName3;
    this.tvName4 = tvName4;
    this.tvName5 = tvName5;
    this.tvName6 = tvName6;
    this.tvRecommendation = tvRecommendation;
    this.tvRecommendation1 = tvRecommendation1;
    this.tvRecommendation2 = tvRecommendation2;
    this.tvRecommendation3 = tvRecommendation3;
    this.tvRecommendation4 = tvRecommendation4;
    this.tvRecommendation5 = tvRecommendation5;
    this.tvRecommendation6 = tvRecommendation6;
    this.tvSaleDurationForMonth = tvSaleDurationForMonth;
    this.tvSaleDurationForMonth1 = tvSaleDurationForMonth1;
    this.tvSaleDurationForMonth2 = tvSaleDurationForMonth2;
    this.tvSaleDurationForMonth3 = tvSaleDurationForMonth3;
    this.tvSaleDurationForMonth4 = tvSaleDurationForMonth4;
    this.tvSaleDurationForMonth5 = tvSaleDurationForMonth5;
    this.tvSaleDurationForMonth6 = tvSaleDurationForMonth6;
    this.tvSaleDurationForMonthContent = tvSaleDurationForMonthContent;
    this.tvSaleDurationForMonthContent1 = tvSaleDurationForMonthContent1;
    this.tvSaleDurationForMonthContent2 = tvSaleDurationForMonthContent2;
    this.tvSaleDurationForMonthContent3 = tvSaleDurationForMonthContent3;
    this.tvSaleDurationForMonthContent4 = tvSaleDurationForMonthContent4;
    this.tvSaleDurationForMonthContent5 = tvSaleDurationForMonthContent5;
    this.tvSaleDurationForMonthContent6 = tvSaleDurationForMonthContent6;
    this.tvServiceMode = tvServiceMode;
    this.tvServiceMode1 = tvServiceMode1;
    this.tvServiceMode2 = tvServiceMode2;
    this.tvServiceMode3 = tvServiceMode3;
    this.tvServiceMode4 = tvServiceMode4;
    this.tvServiceMode5 = tvServiceMode5;
    this.tvServiceMode6 = tvServiceMode6;
    this.tvTeamCertifications = tvTeamCertifications;
    this.tvTeamCertifications1 = tvTeamCertifications1;
    this.tvTeamCertifications2 = tvTeamCertifications2;
    this.tvTeamCertifications3 = tvTeamCertifications3;
    this.tvTeamCertifications4 = tvTeamCertifications4;
    this.tvTeamCertifications5 = tvTeamCertifications5;
    this.tvTeamCertifications6 = tvTeamCertifications6;
    this.tvWorkYearNum = tvWorkYearNum;
    this.tvWorkYearNum1 = tvWorkYearNum1;
    this.tvWorkYearNum2 = tvWorkYearNum2;
    this.tvWorkYearNum3 = tvWorkYearNum3;
    this.tvWorkYearNum4 = tvWorkYearNum4;
    this.tvWorkYearNum5 = tvWorkYearNum5;
    this.tvWorkYearNum6 = tvWorkYearNum6;
    this.tvWorkYearNumTag = tvWorkYearNumTag;
    this.tvWorkYearNumTag1 = tvWorkYearNumTag1;
    this.tvWorkYearNumTag2 = tvWorkYearNumTag2;
    this.tvWorkYearNumTag3 = tvWorkYearNumTag3;
    this.tvWorkYearNumTag4 = tvWorkYearNumTag4;
    this.tvWorkYearNumTag5 = tvWorkYearNumTag5;
    this.tvWorkYearNumTag6 = tvWorkYearNumTag6;
    this.tvZixinOrderNumContent = tvZixinOrderNumContent;
    this.tvZixinOrderNumContent1 = tvZixinOrderNumContent1;
    this.tvZixinOrderNumContent2 = tvZixinOrderNumContent2;
    this.tvZixinOrderNumContent3 = tvZixinOrderNumContent3;
    this.tvZixinOrderNumContent4 = tvZixinOrderNumContent4;
    this.tvZixinOrderNumContent5 = tvZixinOrderNumContent5;
    this.tvZixinOrderNumContent6 = tvZixinOrderNumContent6;
    this.tvZixunOrderNum = tvZixunOrderNum;
    this.tvZixunOrderNum1 = tvZixunOrderNum1;
    this.tvZixunOrderNum2 = tvZixunOrderNum2;
    this.tvZixunOrderNum3 = tvZixunOrderNum3;
    this.tvZixunOrderNum4 = tvZixunOrderNum4;
    this.tvZixunOrderNum5 = tvZixunOrderNum5;
    this.tvZixunOrderNum6 = tvZixunOrderNum6;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vLine6 = vLine6;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast. It returns the same object that was passed to bind each
   * time it is called.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent. Without a parent, LayoutInflater cannot turn
   * the root's layout attributes into LayoutParams. The caller must therefore supply params when
   * it later adds the root to a container.
   */
  @NonNull
  public static ConsultantLayoutProgressComprehensiveResultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent together with false is the only valid pairing here. Passing true would make
    // the three-argument form call addView on null.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, or
   * parent.addView throws NullPointerException. When it is false, parent may still be given, so
   * the root gets LayoutParams suited to that container without being added to it.
   */
  @NonNull
  public static ConsultantLayoutProgressComprehensiveResultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way the return value is the layout's own
    // root rather than the parent, which is what bind needs to cast to LinearLayout. Attaching
    // through the inflater would return parent instead and break that cast.
    View root = inflater.inflate(R.layout.consultant_layout_progress_comprehensive_result, parent, false);
    // Attaching is done here as a separate step. The root keeps the LayoutParams the inflater
    // built from parent, so addView places it as the layout describes.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child fails here and throws to the caller of inflate. If attachToParent was
    // true, the root has already been added to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, including the root returned by inflate.
   * Lookups search only below rootView, so the view passed in must be the layout's root itself and
   * not one of its descendants. Otherwise the children above it are not found, and the first
   * lookup that misses ends in the exception.
   */
  @NonNull
  public static ConsultantLayoutProgressComprehensiveResultBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing ends in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the return with break. id is set before
    // each lookup, so after a break it still holds the id that was not found. Example: if tvCity3
    // is absent, the lookups through tvCity2 succeed, id stays at R.id.tvCity3, and the
    // message names that resource.
    missingId: {
      // The group order here matches the constructor's parameter order. findChildViewById searches
      // only the children of rootView, not rootView itself. A root with no children therefore
      // fails on this first call, and the message names consult_display_status_str.
      id = R.id.consult_display_status_str;
      TextView consultDisplayStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str1;
      TextView consultDisplayStatusStr1 = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr1 == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str2;
      TextView consultDisplayStatusStr2 = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr2 == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str3;
      TextView consultDisplayStatusStr3 = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr3 == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str4;
      TextView consultDisplayStatusStr4 = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr4 == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str5;
      TextView consultDisplayStatusStr5 = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr5 == null) {
        break missingId;
      }

      id = R.id.consult_display_status_str6;
      TextView consultDisplayStatusStr6 = ViewBindings.findChildViewById(rootView, id);
      if (consultDisplayStatusStr6 == null) {
        break missingId;
      }

      // Groups run in a fixed order, which decides which id gets reported. If both cv_head_view
      // and imgHead are absent, only cv_head_view is named. The imgHead problem surfaces on the
      // next run, after the first one is fixed.
      id = R.id.cv_head_view;
      CardView cvHeadView = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView == null) {
        break missingId;
      }

      id = R.id.cv_head_view1;
      CardView cvHeadView1 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView1 == null) {
        break missingId;
      }

      id = R.id.cv_head_view2;
      CardView cvHeadView2 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView2 == null) {
        break missingId;
      }

      id = R.id.cv_head_view3;
      CardView cvHeadView3 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView3 == null) {
        break missingId;
      }

      id = R.id.cv_head_view4;
      CardView cvHeadView4 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView4 == null) {
        break missingId;
      }

      id = R.id.cv_head_view5;
      CardView cvHeadView5 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView5 == null) {
        break missingId;
      }

      id = R.id.cv_head_view6;
      CardView cvHeadView6 = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadView6 == null) {
        break missingId;
      }

      // Each local is declared inside the labeled block, so it is out of scope once a break leaves
      // the block. That is why the exception path can report only the id and none of the views
      // already found.
      id = R.id.imgHead;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.imgHead1;
      ImageView imgHead1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead1 == null) {
        break missingId;
      }

      id = R.id.imgHead2;
      ImageView imgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.imgHead3;
      ImageView imgHead3 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead3 == null) {
        break missingId;
      }

      id = R.id.imgHead4;
      ImageView imgHead4 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead4 == null) {
        break missingId;
      }

      id = R.id.imgHead5;
      ImageView imgHead5 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead5 == null) {
        break missingId;
      }

      id = R.id.imgHead6;
      ImageView imgHead6 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead6 == null) {
        break missingId;
      }

      // Within each group the unsuffixed id is checked first, then 1 through 6 in ascending order.
      // For example, a missing llServiceTimeOrder4 is reported only after llServiceTimeOrder
      // through llServiceTimeOrder3 have been found.
      id = R.id.llServiceTimeOrder;
      LinearLayout llServiceTimeOrder = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder1;
      LinearLayout llServiceTimeOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder1 == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder2;
      LinearLayout llServiceTimeOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder2 == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder3;
      LinearLayout llServiceTimeOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder3 == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder4;
      LinearLayout llServiceTimeOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder4 == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder5;
      LinearLayout llServiceTimeOrder5 = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder5 == null) {
        break missingId;
      }

      id = R.id.llServiceTimeOrder6;
      LinearLayout llServiceTimeOrder6 = ViewBindings.findChildViewById(rootView, id);
      if (llServiceTimeOrder6 == null) {
        break missingId;
      }

      // If two descendants share one of these ids, findChildViewById asks each direct child of
      // rootView in turn and returns the first match. The view under the earliest child wins, and
      // the other copy stays unbound.
      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.ll_tags1;
      LinearLayout llTags1 = ViewBindings.findChildViewById(rootView, id);
      if (llTags1 == null) {
        break missingId;
      }

      id = R.id.ll_tags2;
      LinearLayout llTags2 = ViewBindings.findChildViewById(rootView, id);
      if (llTags2 == null) {
        break missingId;
      }

      id = R.id.ll_tags3;
      LinearLayout llTags3 = ViewBindings.findChildViewById(rootView, id);
      if (llTags3 == null) {
        break missingId;
      }

      id = R.id.ll_tags4;
      LinearLayout llTags4 = ViewBindings.findChildViewById(rootView, id);
      if (llTags4 == null) {
        break missingId;
      }

      id = R.id.ll_tags5;
      LinearLayout llTags5 = ViewBindings.findChildViewById(rootView, id);
      if (llTags5 == null) {
        break missingId;
      }

      id = R.id.ll_tags6;
      LinearLayout llTags6 = ViewBindings.findChildViewById(rootView, id);
      if (llTags6 == null) {
        break missingId;
      }

      // A successful lookup leaves the view untouched. bind only collects references, so
      // visibility, text and listeners remain exactly as the layout set them.
      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCity1;
      TextView tvCity1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity1 == null) {
        break missingId;
      }

      id = R.id.tvCity2;
      TextView tvCity2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity2 == null) {
        break missingId;
      }

      id = R.id.tvCity3;
      TextView tvCity3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity3 == null) {
        break missingId;
      }

      id = R.id.tvCity4;
      TextView tvCity4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity4 == null) {
        break missingId;
      }

      id = R.id.tvCity5;
      TextView tvCity5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity5 == null) {
        break missingId;
      }

      id = R.id.tvCity6;
      TextView tvCity6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCity6 == null) {
        break missingId;
      }

      // Each lookup walks the tree again from the root's children. The cost of bind therefore
      // grows with both the 119 ids and the size of the layout. Keeping one binding is cheaper
      // than calling bind again whenever the views are needed.
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvName1;
      TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvName1 == null) {
        break missingId;
      }

      id = R.id.tvName2;
      TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvName2 == null) {
        break missingId;
      }

      id = R.id.tvName3;
      TextView tvName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvName3 == null) {
        break missingId;
      }

      id = R.id.tvName4;
      TextView tvName4 = ViewBindings.findChildViewById(rootView, id);
      if (tvName4 == null) {
        break missingId;
      }

      id = R.id.tvName5;
      TextView tvName5 = ViewBindings.findChildViewById(rootView, id);
      if (tvName5 == null) {
        break missingId;
      }

      id = R.id.tvName6;
      TextView tvName6 = ViewBindings.findChildViewById(rootView, id);
      if (tvName6 == null) {
        break missingId;
      }

      // The local variable, the constructor parameter and the field share one name, which keeps
      // the long argument list at the end of this method easy to check against the fields.
      id = R.id.tv_recommendation;
      TextView tvRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation == null) {
        break missingId;
      }

      id = R.id.tv_recommendation1;
      TextView tvRecommendation1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation1 == null) {
        break missingId;
      }

      id = R.id.tv_recommendation2;
      TextView tvRecommendation2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation2 == null) {
        break missingId;
      }

      id = R.id.tv_recommendation3;
      TextView tvRecommendation3 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation3 == null) {
        break missingId;
      }

      id = R.id.tv_recommendation4;
      TextView tvRecommendation4 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation4 == null) {
        break missingId;
      }

      id = R.id.tv_recommendation5;
      TextView tvRecommendation5 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation5 == null) {
        break missingId;
      }

      id = R.id.tv_recommendation6;
      TextView tvRecommendation6 = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendation6 == null) {
        break missingId;
      }

      // The TextView type check accepts subclasses. A view such as a Button or EditText that
      // carries this id still passes and is bound as a TextView.
      id = R.id.tvSaleDurationForMonth;
      TextView tvSaleDurationForMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth1;
      TextView tvSaleDurationForMonth1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth1 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth2;
      TextView tvSaleDurationForMonth2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth2 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth3;
      TextView tvSaleDurationForMonth3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth3 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth4;
      TextView tvSaleDurationForMonth4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth4 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth5;
      TextView tvSaleDurationForMonth5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth5 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonth6;
      TextView tvSaleDurationForMonth6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonth6 == null) {
        break missingId;
      }

      // This is the tenth group. By the time it runs, nine groups of seven, or 63 lookups, have
      // already succeeded. A failure here therefore means everything listed above it is present in
      // the layout.
      id = R.id.tvSaleDurationForMonthContent;
      TextView tvSaleDurationForMonthContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent1;
      TextView tvSaleDurationForMonthContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent1 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent2;
      TextView tvSaleDurationForMonthContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent2 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent3;
      TextView tvSaleDurationForMonthContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent3 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent4;
      TextView tvSaleDurationForMonthContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent4 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent5;
      TextView tvSaleDurationForMonthContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent5 == null) {
        break missingId;
      }

      id = R.id.tvSaleDurationForMonthContent6;
      TextView tvSaleDurationForMonthContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleDurationForMonthContent6 == null) {
        break missingId;
      }

      // tv_service_mode ids are looked up here. A failure reports the full resource name, which is
      // what getResourceName returns at the end of the method.
      id = R.id.tv_service_mode;
      TextView tvServiceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode == null) {
        break missingId;
      }

      id = R.id.tv_service_mode1;
      TextView tvServiceMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode1 == null) {
        break missingId;
      }

      id = R.id.tv_service_mode2;
      TextView tvServiceMode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode2 == null) {
        break missingId;
      }

      id = R.id.tv_service_mode3;
      TextView tvServiceMode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode3 == null) {
        break missingId;
      }

      id = R.id.tv_service_mode4;
      TextView tvServiceMode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode4 == null) {
        break missingId;
      }

      id = R.id.tv_service_mode5;
      TextView tvServiceMode5 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode5 == null) {
        break missingId;
      }

      id = R.id.tv_service_mode6;
      TextView tvServiceMode6 = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceMode6 == null) {
        break missingId;
      }

      // The team certification views are checked in the same order as their fields: the unsuffixed
      // id first, then 1 to 6.
      id = R.id.tvTeamCertifications;
      TextView tvTeamCertifications = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications1;
      TextView tvTeamCertifications1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications1 == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications2;
      TextView tvTeamCertifications2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications2 == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications3;
      TextView tvTeamCertifications3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications3 == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications4;
      TextView tvTeamCertifications4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications4 == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications5;
      TextView tvTeamCertifications5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications5 == null) {
        break missingId;
      }

      id = R.id.tvTeamCertifications6;
      TextView tvTeamCertifications6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamCertifications6 == null) {
        break missingId;
      }

      // The work year views are checked before their Tag group. If both tv_work_year_num2 and
      // tv_work_year_num_tag2 are absent, the message names tv_work_year_num2.
      id = R.id.tv_work_year_num;
      TextView tvWorkYearNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num1;
      TextView tvWorkYearNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum1 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num2;
      TextView tvWorkYearNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum2 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num3;
      TextView tvWorkYearNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum3 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num4;
      TextView tvWorkYearNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum4 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num5;
      TextView tvWorkYearNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum5 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num6;
      TextView tvWorkYearNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNum6 == null) {
        break missingId;
      }

      // The Tag ids are distinct from the ids checked just above. The shared prefix has no effect
      // on the lookup, which matches whole ids only.
      id = R.id.tv_work_year_num_tag;
      TextView tvWorkYearNumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag1;
      TextView tvWorkYearNumTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag1 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag2;
      TextView tvWorkYearNumTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag2 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag3;
      TextView tvWorkYearNumTag3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag3 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag4;
      TextView tvWorkYearNumTag4 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag4 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag5;
      TextView tvWorkYearNumTag5 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag5 == null) {
        break missingId;
      }

      id = R.id.tv_work_year_num_tag6;
      TextView tvWorkYearNumTag6 = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkYearNumTag6 == null) {
        break missingId;
      }

      // tvZixinOrderNumContent ids, spelled exactly as the resource. Renaming the resource changes
      // the R.id constant, so these lines stop compiling until they are updated.
      id = R.id.tvZixinOrderNumContent;
      TextView tvZixinOrderNumContent = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent1;
      TextView tvZixinOrderNumContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent1 == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent2;
      TextView tvZixinOrderNumContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent2 == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent3;
      TextView tvZixinOrderNumContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent3 == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent4;
      TextView tvZixinOrderNumContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent4 == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent5;
      TextView tvZixinOrderNumContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent5 == null) {
        break missingId;
      }

      id = R.id.tvZixinOrderNumContent6;
      TextView tvZixinOrderNumContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixinOrderNumContent6 == null) {
        break missingId;
      }

      // tv_zixunOrderNum ids. Only presence and the TextView type are checked here. Any text
      // already present in the view is left as it was.
      id = R.id.tv_zixunOrderNum;
      TextView tvZixunOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum1;
      TextView tvZixunOrderNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum1 == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum2;
      TextView tvZixunOrderNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum2 == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum3;
      TextView tvZixunOrderNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum3 == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum4;
      TextView tvZixunOrderNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum4 == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum5;
      TextView tvZixunOrderNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum5 == null) {
        break missingId;
      }

      id = R.id.tv_zixunOrderNum6;
      TextView tvZixunOrderNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvZixunOrderNum6 == null) {
        break missingId;
      }

      // The v_line views are assigned to View, so these lookups can fail only when an id is
      // absent. There is no type mismatch possible in this group.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_line4;
      View vLine4 = ViewBindings.findChildViewById(rootView, id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = ViewBindings.findChildViewById(rootView, id);
      if (vLine5 == null) {
        break missingId;
      }

      // This is the 119th and last lookup. When it passes, every local is non-null and control
      // falls through to the return, so it never reaches the exception below.
      id = R.id.v_line6;
      View vLine6 = ViewBindings.findChildViewById(rootView, id);
      if (vLine6 == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups succeed. A root of another class
      // throws ClassCastException here instead of the missing-view message. The arguments follow
      // the constructor's parameter order exactly.
      return new ConsultantLayoutProgressComprehensiveResultBinding((LinearLayout) rootView,
          consultDisplayStatusStr, consultDisplayStatusStr1, consultDisplayStatusStr2,
          consultDisplayStatusStr3, consultDisplayStatusStr4, consultDisplayStatusStr5,
          consultDisplayStatusStr6, cvHeadView, cvHeadView1, cvHeadView2, cvHeadView3, cvHeadView4,
          cvHeadView5, cvHeadView6, imgHead, imgHead1, imgHead2, imgHead3, imgHead4, imgHead5,
          imgHead6, llServiceTimeOrder, llServiceTimeOrder1, llServiceTimeOrder2, llServiceTimeOrder3,
          llServiceTimeOrder4, llServiceTimeOrder5, llServiceTimeOrder6, llTags, llTags1, llTags2,
          llTags3, llTags4, llTags5, llTags6, tvCity, tvCity1, tvCity2, tvCity3, tvCity4, tvCity5,
          tvCity6, tvName, tvName1, tvName2, tvName3, tvName4, tvName5, tvName6, tvRecommendation,
          tvRecommendation1, tvRecommendation2, tvRecommendation3, tvRecommendation4,
          tvRecommendation5, tvRecommendation6, tvSaleDurationForMonth, tvSaleDurationForMonth1,
          tvSaleDurationForMonth2, tvSaleDurationForMonth3, tvSaleDurationForMonth4,
          tvSaleDurationForMonth5, tvSaleDurationForMonth6, tvSaleDurationForMonthContent,
          tvSaleDurationForMonthContent1, tvSaleDurationForMonthContent2,
          tvSaleDurationForMonthContent3, tvSaleDurationForMonthContent4,
          tvSaleDurationForMonthContent5, tvSaleDurationForMonthContent6, tvServiceMode,
          tvServiceMode1, tvServiceMode2, tvServiceMode3, tvServiceMode4, tvServiceMode5,
          tvServiceMode6, tvTeamCertifications, tvTeamCertifications1, tvTeamCertifications2,
          tvTeamCertifications3, tvTeamCertifications4, tvTeamCertifications5, tvTeamCertifications6,
          tvWorkYearNum, tvWorkYearNum1, tvWorkYearNum2, tvWorkYearNum3, tvWorkYearNum4,
          tvWorkYearNum5, tvWorkYearNum6, tvWorkYearNumTag, tvWorkYearNumTag1, tvWorkYearNumTag2,
          tvWorkYearNumTag3, tvWorkYearNumTag4, tvWorkYearNumTag5, tvWorkYearNumTag6,
          tvZixinOrderNumContent, tvZixinOrderNumContent1, tvZixinOrderNumContent2,
          tvZixinOrderNumContent3, tvZixinOrderNumContent4, tvZixinOrderNumContent5,
          tvZixinOrderNumContent6, tvZixunOrderNum, tvZixunOrderNum1, tvZixunOrderNum2,
          tvZixunOrderNum3, tvZixunOrderNum4, tvZixunOrderNum5, tvZixunOrderNum6, vLine, vLine1,
          vLine2, vLine3, vLine4, vLine5, vLine6);
    }
    // Reached only through a break, with id holding the resource that was not found.
    // getResourceName turns it into the package, type and entry name, for example the full name of
    // R.id.tvCity3.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the failure as a NullPointerException with a readable message rather than returning
    // null, so callers never receive a partly bound object. Only the first missing id is named;
    // any later missing ids are not checked on this call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
