/*
 * Binds R.layout.fragment_live_chat to a ConstraintLayout root and twelve typed children. Among
 * them are a SwitchMaterial, an EditText, two RecyclerViews (rv and rvInputFunction), a nested
 * ConstraintLayout (inputLayout) and a Space. inflate builds the tree and delegates to bind, which
 * looks the twelve ids up one after another and stops at the first missing one with a
 * NullPointerException naming it. Every field is checked before the private constructor runs, so
 * callers may use any field without null checks.
 */
package com.obtenia.m_live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.obtenia.m_live.R;

public final class FragmentLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial btnSwitch;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageButton ibReferDelete;

  /**
   * A second ConstraintLayout separate from the root. bind finds it by id like any other child,
   * not by position.
   */
  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGetCoupon;

  @NonNull
  public final LinearLayout layoutOnlyMain;

  @NonNull
  public final LinearLayout llReferMsg;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final RecyclerView rvInputFunction;

  /**
   * A Space view. bind still requires it, so removing it from the layout breaks binding even
   * though it draws nothing.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvReferContent;

  /**
   * Takes twelve children plus the root, and the argument order must match the call at the end of
   * bind.
   */
  private FragmentLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial btnSwitch, @NonNull EditText etInput,
      @NonNull ImageButton ibReferDelete, @NonNull ConstraintLayout inputLayout,
      @NonNull ImageView ivAdd, @NonNull ImageView ivGetCoupon,
      @NonNull LinearLayout layoutOnlyMain, @NonNull LinearLayout llReferMsg,
      @NonNull RecyclerView rv, @NonNull RecyclerView rvInputFunction, @NonNull Space space,
      @NonNull TextView tvReferContent) {
    this.rootView = rootView;
    this.btnSwitch = btnSwitch;
    this.etInput = etInput;
    this.ibReferDelete = ibReferDelete;
    this.inputLayout = inputLayout;
    this.ivAdd = ivAdd;
    this.ivGetCoupon = ivGetCoupon;
    this.layoutOnlyMain = layoutOnlyMain;
    this.llReferMsg = llReferMsg;
    this.rv = rv;
    this.rvInputFunction = rvInputFunction;
    this.space = space;
    this.tvReferContent = tvReferContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The branch below adds root to parent itself, so attachToParent
    // true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveChatBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id and report it.
    int id;
    // Ids are checked in field order from btnSwitch to tv_refer_content. The exception names only
    // the first gap, so a layout missing several of these views reveals them one at a time.
    missingId: {
      id = R.id.btnSwitch;
      SwitchMaterial btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ib_refer_delete;
      ImageButton ibReferDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibReferDelete == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      ConstraintLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivGetCoupon;
      ImageView ivGetCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGetCoupon == null) {
        break missingId;
      }

      id = R.id.layoutOnlyMain;
      LinearLayout layoutOnlyMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnlyMain == null) {
        break missingId;
      }

      // Example: if the first seven lookups succeed and ll_refer_msg is absent, id is
      // R.id.ll_refer_msg at the break. rv, rvInputFunction, space and tv_refer_content are then
      // never searched.
      id = R.id.ll_refer_msg;
      LinearLayout llReferMsg = ViewBindings.findChildViewById(rootView, id);
      if (llReferMsg == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvInputFunction;
      RecyclerView rvInputFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvInputFunction == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_refer_content;
      TextView tvReferContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReferContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the top view of the layout is
      // some other type.
      return new FragmentLiveChatBinding((ConstraintLayout) rootView, btnSwitch, etInput,
          ibReferDelete, inputLayout, ivAdd, ivGetCoupon, layoutOnlyMain, llReferMsg, rv,
          rvInputFunction, space, tvReferContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
