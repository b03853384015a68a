/*
 * Binds a user-information collection view that is inflated directly into a caller-supplied
 * container. It covers a date picker, a text input, gender choices, an age row, a question list
 * and action texts such as send, skip, start and finish. inflate adds the layout's views to the
 * parent and then binds that same parent, so getRoot returns the caller's container rather than a
 * view created from the layout. bind checks nineteen child ids in field order and throws on the
 * first one that is absent.
 */
package com.welreno.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.im.R;

import java.util.Objects;

public final class ImViewCollectUserInfomationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final DatePicker datePick;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlChooseItem;

  @NonNull
  public final RecyclerView rlQuestionStyle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAgeEnsure;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvGenderFomale;

  @NonNull
  public final TextView tvGenderMale;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  /**
   * The private constructor ensures a binding exists only when all nineteen children were found,
   * matching the NonNull promise on each field.
   */
  private ImViewCollectUserInfomationBinding(@NonNull View rootView, @NonNull DatePicker datePick,
      @NonNull EditText etInput, @NonNull ImageView ivClose, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llGender, @NonNull LinearLayout llInput, @NonNull RelativeLayout rlAge,
      @NonNull RelativeLayout rlChooseItem, @NonNull RecyclerView rlQuestionStyle,
      @NonNull ScrollView scrollView, @NonNull TextView title, @NonNull TextView tvAgeEnsure,
      @NonNull TextView tvFinish, @NonNull TextView tvGenderFomale, @NonNull TextView tvGenderMale,
      @NonNull TextView tvSend, @NonNull TextView tvSkip, @NonNull TextView tvStart,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.datePick = datePick;
    this.etInput = etInput;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.llGender = llGender;
    this.llInput = llInput;
    this.rlAge = rlAge;
    this.rlChooseItem = rlChooseItem;
    this.rlQuestionStyle = rlQuestionStyle;
    this.scrollView = scrollView;
    this.title = title;
    this.tvAgeEnsure = tvAgeEnsure;
    this.tvFinish = tvFinish;
    this.tvGenderFomale = tvGenderFomale;
    this.tvGenderMale = tvGenderMale;
    this.tvSend = tvSend;
    this.tvSkip = tvSkip;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImViewCollectUserInfomationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, because the
    // views must be inflated into it and it then serves as the root.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so the parent itself is what bind
    // searches next.
    inflater.inflate(R.layout.im_view_collect_user_infomation, parent);
    // There is no attachToParent option here. The views are already inside parent after the
    // previous call, and the returned binding's root is that parent.
    return bind(parent);
  }

  @NonNull
  public static ImViewCollectUserInfomationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The id is assigned before each lookup so the error path after the labelled block can name
      // the view that broke the chain.
      id = R.id.date_pick;
      DatePicker datePick = ViewBindings.findChildViewById(rootView, id);
      if (datePick == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_input;
      LinearLayout llInput = ViewBindings.findChildViewById(rootView, id);
      if (llInput == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_choose_item;
      RelativeLayout rlChooseItem = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseItem == null) {
        break missingId;
      }

      id = R.id.rl_question_style;
      RecyclerView rlQuestionStyle = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionStyle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // This lookup uses the id named title, which is separate from tv_title checked later, so the
      // layout must provide both.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_age_ensure;
      TextView tvAgeEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeEnsure == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_gender_fomale;
      TextView tvGenderFomale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFomale == null) {
        break missingId;
      }

      id = R.id.tv_gender_male;
      TextView tvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMale == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is applied to the root. Any View is accepted as long as every listed child is
      // found under it.
      return new ImViewCollectUserInfomationBinding(rootView, datePick, etInput, ivClose,
          llContent, llGender, llInput, rlAge, rlChooseItem, rlQuestionStyle, scrollView, title,
          tvAgeEnsure, tvFinish, tvGenderFomale, tvGenderMale, tvSend, tvSkip, tvStart, tvTitle);
    }
    // Example: if tv_skip is missing while every earlier id is found, id still holds tv_skip and
    // the message ends with its full resource name. Later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
