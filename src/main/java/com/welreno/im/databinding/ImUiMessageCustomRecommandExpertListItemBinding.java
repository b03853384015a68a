/*
 * Binds one item view of the `im_ui_message_custom_recommand_expert_list_item` layout, rooted at a
 * `RelativeLayout`, to eleven typed fields. Both `inflate` overloads inflate the layout and hand
 * its root to `bind`. `bind` searches for each child by ID in a fixed sequence, then casts the
 * root. It either returns a fully populated instance or throws, naming the first missing ID.
 * Unlike the sibling layouts, no field here aliases the root; every field other than `rootView`
 * comes from an ID lookup. The `CircleImageView` head view comes from a separate common module.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.CircleImageView;
import com.welreno.im.R;

public final class ImUiMessageCustomRecommandExpertListItemBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; it is set from the cast in `bind`, which runs only after all child
   * lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView recommendExpertGoodNumber;

  @NonNull
  public final TextView recommendExpertHelpNumber;

  @NonNull
  public final TextView recommendExpertHourNumber;

  @NonNull
  public final LinearLayout recommendExpertItemBottomCenter;

  @NonNull
  public final LinearLayout recommendExpertItemBottomLeft;

  @NonNull
  public final LinearLayout recommendExpertItemBottomRight;

  @NonNull
  public final View recommendExpertItemLineV;

  @NonNull
  public final TextView recommmendExpertGrade;

  /**
   * Typed as `CircleImageView`, so the view under `recommmend_expert_head` must be that class or a
   * subclass, or the assignment in `bind` throws `ClassCastException`.
   */
  @NonNull
  public final CircleImageView recommmendExpertHead;

  @NonNull
  public final TextView recommmendExpertName;

  @NonNull
  public final LinearLayout recommmendExpertTagsLl;

  /**
   * Private; `bind` supplies all twelve references and calls this only when none of them is null.
   */
  private ImUiMessageCustomRecommandExpertListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView recommendExpertGoodNumber,
      @NonNull TextView recommendExpertHelpNumber,
      @NonNull TextView recommendExpertHourNumber,
      @NonNull LinearLayout recommendExpertItemBottomCenter,
      @NonNull LinearLayout recommendExpertItemBottomLeft,
      @NonNull LinearLayout recommendExpertItemBottomRight, @NonNull View recommendExpertItemLineV,
      @NonNull TextView recommmendExpertGrade, @NonNull CircleImageView recommmendExpertHead,
      @NonNull TextView recommmendExpertName, @NonNull LinearLayout recommmendExpertTagsLl) {
    this.rootView = rootView;
    this.recommendExpertGoodNumber = recommendExpertGoodNumber;
    this.recommendExpertHelpNumber = recommendExpertHelpNumber;
    this.recommendExpertHourNumber = recommendExpertHourNumber;
    this.recommendExpertItemBottomCenter = recommendExpertItemBottomCenter;
    this.recommendExpertItemBottomLeft = recommendExpertItemBottomLeft;
    this.recommendExpertItemBottomRight = recommendExpertItemBottomRight;
    this.recommendExpertItemLineV = recommendExpertItemLineV;
    this.recommmendExpertGrade = recommmendExpertGrade;
    this.recommmendExpertHead = recommmendExpertHead;
    this.recommmendExpertName = recommmendExpertName;
    this.recommmendExpertTagsLl = recommmendExpertTagsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A standalone inflate with no parent: the root gets no layout params from a container and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `false` here keeps the inflater from attaching; attachment, if requested, happens through
    // `addView` on a `parent` that must then be non-null.
    View root = inflater.inflate(R.layout.im_ui_message_custom_recommand_expert_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImUiMessageCustomRecommandExpertListItemBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a missing one can be reported by name.
    int id;
    // Eleven lookups run in declaration order, and each one stores its ID before searching so a
    // failure can be reported; for example, a missing `recommend_expert_item_line_v` means the six
    // views before it were found and discarded, and the other four are never searched.
    missingId: {
      id = R.id.recommend_expert_good_number;
      // The generic return of `findChildViewById` is assigned to `TextView`, so a view of another
      // class under this ID fails with `ClassCastException` rather than the missing-view error.
      TextView recommendExpertGoodNumber = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertGoodNumber == null) {
        break missingId;
      }

      id = R.id.recommend_expert_help_number;
      TextView recommendExpertHelpNumber = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertHelpNumber == null) {
        break missingId;
      }

      id = R.id.recommend_expert_hour_number;
      TextView recommendExpertHourNumber = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertHourNumber == null) {
        break missingId;
      }

      id = R.id.recommend_expert_item_bottom_center;
      LinearLayout recommendExpertItemBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertItemBottomCenter == null) {
        break missingId;
      }

      id = R.id.recommend_expert_item_bottom_left;
      LinearLayout recommendExpertItemBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertItemBottomLeft == null) {
        break missingId;
      }

      id = R.id.recommend_expert_item_bottom_right;
      LinearLayout recommendExpertItemBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertItemBottomRight == null) {
        break missingId;
      }

      id = R.id.recommend_expert_item_line_v;
      View recommendExpertItemLineV = ViewBindings.findChildViewById(rootView, id);
      if (recommendExpertItemLineV == null) {
        break missingId;
      }

      id = R.id.recommmend_expert_grade;
      TextView recommmendExpertGrade = ViewBindings.findChildViewById(rootView, id);
      if (recommmendExpertGrade == null) {
        break missingId;
      }

      id = R.id.recommmend_expert_head;
      // Found among the descendants of `rootView`, not only its direct children, so a nested view
      // with this ID still satisfies the lookup.
      CircleImageView recommmendExpertHead = ViewBindings.findChildViewById(rootView, id);
      if (recommmendExpertHead == null) {
        break missingId;
      }

      id = R.id.recommmend_expert_name;
      TextView recommmendExpertName = ViewBindings.findChildViewById(rootView, id);
      if (recommmendExpertName == null) {
        break missingId;
      }

      id = R.id.recommmend_expert_tags_ll;
      LinearLayout recommmendExpertTagsLl = ViewBindings.findChildViewById(rootView, id);
      if (recommmendExpertTagsLl == null) {
        break missingId;
      }

      // The root is cast only at this point, after all eleven lookups; a root that is not a
      // `RelativeLayout` therefore throws `ClassCastException` even when every child exists.
      return new ImUiMessageCustomRecommandExpertListItemBinding((RelativeLayout) rootView,
          recommendExpertGoodNumber, recommendExpertHelpNumber, recommendExpertHourNumber,
          recommendExpertItemBottomCenter, recommendExpertItemBottomLeft,
          recommendExpertItemBottomRight, recommendExpertItemLineV, recommmendExpertGrade,
          recommmendExpertHead, recommmendExpertName, recommmendExpertTagsLl);
    }
    // `id` holds the last ID assigned before the `break`, which is the one that returned null, and
    // `getResourceName` makes it readable in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
