/*
 * Gives typed access to the views of the activity_ai_model layout, so callers avoid repeated
 * findViewById lookups. Both inflate overloads end in bind, and bind can also be called on a view
 * the caller already inflated. bind looks up each required id under the root and builds the holder
 * only when every lookup succeeds. Otherwise it throws, naming the first missing id. Every field
 * is final and set once by the private constructor, which only bind calls, so a holder reflects
 * exactly one inflated tree.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.activity_ai_model.
 */
public final class ActivityAiModelBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as LinearLayout rather than plain
   * View; the cast in bind is what guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Binding of the included empty-data layout rather than a raw view, so that layout's inner views
   * are reached through include's own fields.
   */
  @NonNull
  public final IncludeDataEmptyBinding include;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvPlatform;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ScrollView sl;

  @NonNull
  public final TextView button;

  /**
   * Private, so a holder can only come out of bind after every argument has been checked non-null.
   */
  private ActivityAiModelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv, @NonNull IncludeDataEmptyBinding include, @NonNull TextView tvName, @NonNull TextView tvCountdown, @NonNull TextView tvDesc, @NonNull TextView tvTip, @NonNull ImageView ivShare, @NonNull TextView tvPlatform, @NonNull ImageView iv, @NonNull ImageView ivIcon, @NonNull ImageView ivLock, @NonNull ImageView ivClose, @NonNull ScrollView sl, @NonNull TextView button) {
    this.rootView = rootView;
    this.rv = rv;
    this.include = include;
    this.tvName = tvName;
    this.tvCountdown = tvCountdown;
    this.tvDesc = tvDesc;
    this.tvTip = tvTip;
    this.ivShare = ivShare;
    this.tvPlatform = tvPlatform;
    this.iv = iv;
    this.ivIcon = ivIcon;
    this.ivLock = ivLock;
    this.ivClose = ivClose;
    this.sl = sl;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive the root's layout params from it;
    // attachment is done by hand below instead. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_ai_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiModelBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was not
    // found. The lookups run in a fixed order, so if several ids are missing only the first in
    // this order is reported.
    missingId: {
      id = R.id.rv;
      // The lookup's result is cast to the declared type on assignment, so a view of another class
      // under this id fails with ClassCastException instead of breaking out.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is first found as a plain View by the include tag's id; a null here breaks out
      // before IncludeDataEmptyBinding.bind is reached.
      View includeView = ViewBindings.findChildViewById(rootView, id);
      if (includeView == null) {
        break missingId;
      }
      IncludeDataEmptyBinding include = IncludeDataEmptyBinding.bind(includeView);

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_platform;
      TextView tvPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatform == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.sl;
      ScrollView sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The cast requires the root to be
      // a LinearLayout; binding any other root fails here with ClassCastException.
      return new ActivityAiModelBinding((LinearLayout) rootView, rv, include, tvName, tvCountdown, tvDesc, tvTip, ivShare, tvPlatform, iv, ivIcon, ivLock, ivClose, sl, button);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view. This local may share the label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers get either a complete holder or an
    // exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
