/*
 * Binds the home_hot_topic_view layout, whose root is a LinearLayout holding one RecyclerView, to
 * typed fields. Both inflate overloads end in bind. bind looks the RecyclerView up by id and
 * throws if it is absent, so a returned binding always holds both views.
 */
package com.welreno.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welreno.home.R;

/**
 * ViewBinding for home_hot_topic_view.xml.
 *
 * Usage:
 * <pre>
 * HomeHotTopicViewBinding binding = HomeHotTopicViewBinding.inflate(layoutInflater);
 * setContentView(binding.getRoot());
 * </pre>
 */
public final class HomeHotTopicViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView1;

  private HomeHotTopicViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView1) {
    this.rootView = rootView;
    this.recyclerView1 = recyclerView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeHotTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeHotTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false, so the parent only supplies LayoutParams. Attaching, when
    // asked for, is done next by addView, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.home_hot_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeHotTopicViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out with id still holding the id that failed.
    // The success path returns from inside the block.
    missingId: {
      id = R.id.recyclerView_1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type makes bind
      // throw ClassCastException.
      return new HomeHotTopicViewBinding((LinearLayout) rootView, recyclerView1);
    }
    // Reached only after a break. It turns the numeric id into its resource name, one ending in
    // id/recyclerView_1, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
