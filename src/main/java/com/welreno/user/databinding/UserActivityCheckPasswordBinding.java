/*
 * Gives typed access to the five child views of the user_activity_check_password layout, whose
 * root must be a FrameLayout. inflate builds the view tree, and bind resolves btn_next, edit_pass,
 * pb_load, text_phoneNumber and title_bar in that order. Only then does the private constructor
 * store them, so every public field is non-null once an instance exists.
 */
package com.welreno.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obtenia.ydlcommon.view.TitleBar;
import com.welreno.user.R;

public final class UserActivityCheckPasswordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final EditText editPass;

  @NonNull
  public final ProgressBar pbLoad;

  @NonNull
  public final TextView textPhoneNumber;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Reachable only from bind, which passes it views it has already checked for null.
   */
  private UserActivityCheckPasswordBinding(@NonNull FrameLayout rootView, @NonNull TextView btnNext,
      @NonNull EditText editPass, @NonNull ProgressBar pbLoad, @NonNull TextView textPhoneNumber,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.editPass = editPass;
    this.pbLoad = pbLoad;
    this.textPhoneNumber = textPhoneNumber;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the caller decides where getRoot()
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityCheckPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_activity_check_password, parent, false);
    // Attaching is done here rather than by the inflater, because with attach true the inflater
    // returns the parent instead of the layout's root, and bind would then search and cast the
    // wrong view. A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityCheckPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edit_pass;
      EditText editPass = ViewBindings.findChildViewById(rootView, id);
      if (editPass == null) {
        break missingId;
      }

      id = R.id.pb_load;
      ProgressBar pbLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbLoad == null) {
        break missingId;
      }

      id = R.id.text_phoneNumber;
      TextView textPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (textPhoneNumber == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new UserActivityCheckPasswordBinding((FrameLayout) rootView, btnNext, editPass,
          pbLoad, textPhoneNumber, titleBar);
    }
    // Reached only through a break, so id is the first lookup that came back null. getResourceName
    // turns that number into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
