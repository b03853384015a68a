/*
 * Binds the confide_title_bar layout, rooted in a RelativeLayout, to typed fields for its four
 * image views, the llBarRoot ConstraintLayout and tvTitle. inflate builds the tree and passes its
 * root to bind. bind resolves each child in order and throws, naming the first one that is absent.
 * The root itself is exposed twice, through getRoot and as rlConfideTitleLayout.
 */
package com.obtenia.confide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.confide.R;

  public final class ConfideTitleBarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgCustomer;

    @NonNull
    public final ImageView imgHelp;

    @NonNull
    public final ImageView imgShare;

    @NonNull
    public final ConstraintLayout llBarRoot;

    /**
     * Same object as rootView, since bind assigns both from the one root.
     */
    @NonNull
    public final RelativeLayout rlConfideTitleLayout;

    @NonNull
    public final TextView tvTitle;

    private ConfideTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
        @NonNull ImageView imgCustomer, @NonNull ImageView imgHelp, @NonNull ImageView imgShare,
        @NonNull ConstraintLayout llBarRoot, @NonNull RelativeLayout rlConfideTitleLayout,
        @NonNull TextView tvTitle) {
      this.rootView = rootView;
      this.imgBack = imgBack;
      this.imgCustomer = imgCustomer;
      this.imgHelp = imgHelp;
      this.imgShare = imgShare;
      this.llBarRoot = llBarRoot;
      this.rlConfideTitleLayout = rlConfideTitleLayout;
      this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ConfideTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfideTitleBarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent lets the inflater give the root suitable layout params, and attaching happens
      // afterwards so that bind receives the title bar root. A true attachToParent needs a
      // non-null parent.
      View root = inflater.inflate(R.layout.confide_title_bar, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ConfideTitleBarBinding bind(@NonNull View rootView) {
      // Each lookup stores its ID first, so a missing view can be named in the exception.
      int id;
      missingId: {
        // The four image views are looked up before llBarRoot and tvTitle. The first null stops
        // the search, so only one missing ID is ever reported.
        id = R.id.img_back;
        ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
        if (imgBack == null) {
          break missingId;
        }

        id = R.id.img_customer;
        ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
        if (imgCustomer == null) {
          break missingId;
        }

        id = R.id.img_help;
        ImageView imgHelp = ViewBindings.findChildViewById(rootView, id);
        if (imgHelp == null) {
          break missingId;
        }

        id = R.id.img_share;
        ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
        if (imgShare == null) {
          break missingId;
        }

        id = R.id.ll_bar_root;
        ConstraintLayout llBarRoot = ViewBindings.findChildViewById(rootView, id);
        if (llBarRoot == null) {
          break missingId;
        }

        // Taken from the root itself rather than searched for among its children, so it has no
        // null check. The cast throws ClassCastException if the root is not a RelativeLayout.
        RelativeLayout rlConfideTitleLayout = (RelativeLayout) rootView;

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        return new ConfideTitleBarBinding((RelativeLayout) rootView, imgBack, imgCustomer, imgHelp,
            imgShare, llBarRoot, rlConfideTitleLayout, tvTitle);
      }
      // id holds whichever lookup failed. The line that casts the root sets no id, so a root of
      // the wrong type surfaces as a ClassCastException instead of this message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
