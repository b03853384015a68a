/*
 * Holds typed references to the views of the fragment_my_voice_list layout: a LinearLayout root,
 * the voice list, an included empty-state block and a publish image. Both inflate overloads end in
 * bind, which checks three ids in a fixed order and throws on the first one that is absent.
 */
package com.welreno.dynamic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.welreno.dynamic.R;

/**
 * Views of R.layout.fragment_my_voice_list.
 */
public final class FragmentMyVoiceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceList;

  @NonNull
  public final IncludeDataEmptyBinding ilEmpty;

  @NonNull
  public final ImageView ivPublish;

  private FragmentMyVoiceListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvVoiceList, @NonNull IncludeDataEmptyBinding ilEmpty, @NonNull ImageView ivPublish) {
    this.rootView = rootView;
    this.rvVoiceList = rvVoiceList;
    this.ilEmpty = ilEmpty;
    this.ivPublish = ivPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVoiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVoiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it is added to parent by hand only when attachToParent is
    // true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_my_voice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVoiceListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing,
    // and the code below turns it into the resource name in the exception.
    missingId: {
      id = R.id.rv_voice_list;
      RecyclerView rvVoiceList = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceList == null) {
        break missingId;
      }

      id = R.id.il_empty;
      View ilEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (ilEmptyView == null) {
        break missingId;
      }
      // The include is bound before iv_publish is looked up, so a view missing inside the included
      // layout throws from IncludeDataEmptyBinding.bind, naming that inner id, even when
      // iv_publish is missing too.
      IncludeDataEmptyBinding ilEmpty = IncludeDataEmptyBinding.bind(ilEmptyView);

      id = R.id.iv_publish;
      ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
      if (ivPublish == null) {
        break missingId;
      }

      return new FragmentMyVoiceListBinding((LinearLayout) rootView, rvVoiceList, ilEmpty, ivPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
