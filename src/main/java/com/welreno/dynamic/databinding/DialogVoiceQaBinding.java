/*
 * Binds the dialog_voice_qa layout: a close ImageView, two LinearLayout containers and a
 * RecyclerView, all under a LinearLayout root. inflate inflates the layout and passes it to bind,
 * which resolves the four ids in order before constructing the binding. A missing id ends bind
 * with a NullPointerException that carries that id's resource name.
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
 * Views of R.layout.dialog_voice_qa.
 */
public final class DialogVoiceQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from R.id.ib_close but typed as ImageView. Any ImageView subclass placed under that id
   * binds here.
   */
  @NonNull
  public final ImageView ibClose;

  /**
   * Held as a LinearLayout container. Click listeners set on it cover the whole container area.
   */
  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final LinearLayout llQa;

  @NonNull
  public final RecyclerView recyclePlanet;

  /**
   * Private constructor reached only through bind. llVoice and llQa share a type, so swapping
   * their argument positions would compile and still bind the wrong view.
   */
  private DialogVoiceQaBinding(@NonNull LinearLayout rootView, @NonNull ImageView ibClose, @NonNull LinearLayout llVoice, @NonNull LinearLayout llQa, @NonNull RecyclerView recyclePlanet) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.llVoice = llVoice;
    this.llQa = llQa;
    this.recyclePlanet = recyclePlanet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, since attachToParent is not forwarded to the
    // inflater.
    View root = inflater.inflate(R.layout.dialog_voice_qa, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are checked as ib_close, ll_voice, ll_qa, recycle_planet, and the first missing
      // one is the one reported.
      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_voice;
      LinearLayout llVoice = ViewBindings.findChildViewById(rootView, id);
      if (llVoice == null) {
        break missingId;
      }

      id = R.id.ll_qa;
      LinearLayout llQa = ViewBindings.findChildViewById(rootView, id);
      if (llQa == null) {
        break missingId;
      }

      id = R.id.recycle_planet;
      RecyclerView recyclePlanet = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlanet == null) {
        break missingId;
      }

      // Only reached when all four children exist.
      return new DialogVoiceQaBinding((LinearLayout) rootView, ibClose, llVoice, llQa, recyclePlanet);
    }
    // Uses the id left by the failed lookup to name the missing view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
