/*
 * Binds views from a TrendsReplyInfoActivity layout to the activity's fields, sends clicks on
 * eight of them to target.onclick, and undoes all of this in unbind. The constructor looks up each
 * view by id under the source view, casts it, and stores it on the activity. For each clickable
 * view it also keeps a reference here, so the listener can be detached later. Every click handler
 * and unbind first ask PatchProxy whether to redirect, and if so dispatch through it instead of
 * running their own body. Construct once on the UI thread after the layout exists; unbind may then
 * succeed only once.
 */
package com.welreno.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.R;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

public class TrendsReplyInfoActivity_ViewBinding implements Unbinder {
  /**
   * Shared by all instances of this class; unbind passes it to PatchProxy.isSupport to choose
   * between the redirected path and its own clearing code.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Held from construction until unbind; a null value marks the binding as already cleared, which
   * unbind checks to reject a second call.
   */
  private TrendsReplyInfoActivity target;

  /**
   * Each of the eight View fields keeps one clickable view so unbind can remove its listener even
   * after the activity's own field for that view has been nulled.
   */
  private View view2131493084;

  private View view2131493555;

  private View view2131493197;

  private View view2131493199;

  private View view2131493099;

  private View view2131493098;

  private View view2131493569;

  private View view2131493228;

  @UiThread
  public TrendsReplyInfoActivity_ViewBinding(TrendsReplyInfoActivity target) {
    // Uses the window's decor view as the lookup root, so every id below must already exist in the
    // activity's window, which means after the content view is set; otherwise findRequiredView
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrendsReplyInfoActivity_ViewBinding(final TrendsReplyInfoActivity target, View source) {
    this.target = target;

    // Reused as a scratch variable for each clickable lookup; it is copied into that view's
    // dedicated field before the next reassignment, or the listener could never be removed.
    View view;
    // The description string is only used in the error message when the id is missing; it names
    // both the field and the onclick method that needed it.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onclick'");
    // Lookup and cast are split here so the same untyped reference can also be kept in
    // view2131493084 for unbind.
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131493084 = view;
    // DebouncingOnClickListener only forwards a click to doClick when it is not being debounced,
    // so rapid repeated taps do not call onclick several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Each anonymous listener class has its own static redirect field, separate from the outer
      // class's, so one handler can be redirected without affecting the others.
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        // The argument is boxed into an Object[] along with its parameter types; when isSupport
        // returns true, accessDispatch runs and onclick is skipped for this click. Each handler
        // passes its own constant, 1087 through 1094, and unbind uses 1095.
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1087, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1087, new Class[]{View.class}, void.class);
        } else {
          // All eight handlers call the same onclick with the clicked view, so onclick has to tell
          // the sources apart from v itself, for example by its id.
          target.onclick(v);
        }
      }
    });
    // Views without a click handler use findRequiredViewAsType, which looks up and casts in one
    // step because no extra reference is kept here.
    target.tvCenterTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvCenterTitle'", TextView.class);
    target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
    target.relaToolBar = Utils.findRequiredViewAsType(source, R.id.rela_toolBar, "field 'relaToolBar'", RelativeLayout.class);
    target.itemRecommendTrendUserHead = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_head, "field 'itemRecommendTrendUserHead'", ImageView.class);
    target.imgSex = Utils.findRequiredViewAsType(source, R.id.img_sex, "field 'imgSex'", ImageView.class);
    // Second clickable view; like the first, it is stored in both the activity field and
    // view2131493197.
    view = Utils.findRequiredView(source, R.id.item_trend_user_head, "field 'itemTrendUserHead' and method 'onclick'");
    target.itemTrendUserHead = Utils.castView(view, R.id.item_trend_user_head, "field 'itemTrendUserHead'", RelativeLayout.class);
    view2131493197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1088, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1088, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_userName, "field 'textUserName'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    target.itemRecommendTrendUserRel = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_rel, "field 'itemRecommendTrendUserRel'", RelativeLayout.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.itemRecommendTrendZannumTv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_zannum_tv, "field 'itemRecommendTrendZannumTv'", TextView.class);
    target.recyIcoList = Utils.findRequiredViewAsType(source, R.id.recy_ico_list, "field 'recyIcoList'", RecyclerView.class);
    target.textTalkNum = Utils.findRequiredViewAsType(source, R.id.text_talk_num, "field 'textTalkNum'", TextView.class);
    target.itemRecommendTrendUserHeadIv = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_user_head_iv, "field 'itemRecommendTrendUserHeadIv'", ImageView.class);
    target.textZixunshi = Utils.findRequiredViewAsType(source, R.id.text_zixunshi, "field 'textZixunshi'", TextView.class);
    // The user-head container gets its own handler, separate from the one on item_trend_user_head,
    // though both reach the same onclick.
    view = Utils.findRequiredView(source, R.id.item_trend_user_head_rel, "field 'itemTrendUserHeadRel' and method 'onclick'");
    target.itemTrendUserHeadRel = Utils.castView(view, R.id.item_trend_user_head_rel, "field 'itemTrendUserHeadRel'", RelativeLayout.class);
    view2131493199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1089, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1089, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    target.textReplyUserName = Utils.findRequiredViewAsType(source, R.id.text_reply_userName, "field 'textReplyUserName'", TextView.class);
    target.comment_sex_iv = Utils.findRequiredViewAsType(source, R.id.comment_sex_iv, "field 'comment_sex_iv'", ImageView.class);
    target.textReplyTime = Utils.findRequiredViewAsType(source, R.id.text_reply_time, "field 'textReplyTime'", TextView.class);
    // The chat text is clickable and is kept in view2131493555 for later detaching.
    view = Utils.findRequiredView(source, R.id.text_chat, "field 'textChat' and method 'onclick'");
    target.textChat = Utils.castView(view, R.id.text_chat, "field 'textChat'", TextView.class);
    view2131493555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1090, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1090, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    target.textCommentContent = Utils.findRequiredViewAsType(source, R.id.text_comment_content, "field 'textCommentContent'", TextView.class);
    // Kept in view2131493228; the handler below passes 1091 to PatchProxy.
    view = Utils.findRequiredView(source, R.id.iv_shang, "field 'ivShang' and method 'onclick'");
    target.ivShang = Utils.castView(view, R.id.iv_shang, "field 'ivShang'", ImageView.class);
    view2131493228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1091, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1091, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    // The like and share images below follow the same pattern, each with its own debounced handler
    // and field.
    view = Utils.findRequiredView(source, R.id.img_comment_zan, "field 'imgCommentZan' and method 'onclick'");
    target.imgCommentZan = Utils.castView(view, R.id.img_comment_zan, "field 'imgCommentZan'", ImageView.class);
    view2131493099 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1092, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1092, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.img_comment_share, "field 'imgCommentShare' and method 'onclick'");
    target.imgCommentShare = Utils.castView(view, R.id.img_comment_share, "field 'imgCommentShare'", ImageView.class);
    view2131493098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1093, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1093, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    target.itemRecommendTrendZanRel = Utils.findRequiredViewAsType(source, R.id.item_recommend_trend_zan_rel, "field 'itemRecommendTrendZanRel'", RelativeLayout.class);
    // Last clickable view; after this, all eight listener references are set.
    view = Utils.findRequiredView(source, R.id.text_recver, "field 'textRecver' and method 'onclick'");
    target.textRecver = Utils.castView(view, R.id.text_recver, "field 'textRecver'", TextView.class);
    view2131493569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void doClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 1094, new Class[]{View.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 1094, new Class[]{View.class}, void.class);
        } else {
          target.onclick(v);
        }
      }
    });
    target.linContent = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'linContent'", LinearLayout.class);
    // The layout element must be a FixRequestDisallowTouchEventPtrFrameLayout or a subclass of it,
    // or the cast fails while binding.
    target.storeHousePtrFrame = Utils.findRequiredViewAsType(source, R.id.store_house_ptr_frame, "field 'storeHousePtrFrame'", FixRequestDisallowTouchEventPtrFrameLayout.class);
    target.imgTip = Utils.findRequiredViewAsType(source, R.id.img_tip, "field 'imgTip'", ImageView.class);
    target.relaNullTip = Utils.findRequiredViewAsType(source, R.id.rela_nullTip, "field 'relaNullTip'", RelativeLayout.class);
    target.linComment = Utils.findRequiredViewAsType(source, R.id.lin_comment, "field 'linComment'", LinearLayout.class);
    // If any lookup above threw, the fields and listeners bound before it stay in place, because
    // the constructor does no cleanup on failure.
    target.tvNullTip = Utils.findRequiredViewAsType(source, R.id.tv_null_tip, "field 'tvNullTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Same redirect check with no arguments; when redirected, none of the clearing below runs and
    // this.target stays set, so a later unbind would not throw.
    if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1095, new Class[]{}, void.class)) {
        PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1095, new Class[]{}, void.class);
    } else {
      // A local copy is needed because this.target is nulled next, before the activity's fields
      // are cleared through it.
      TrendsReplyInfoActivity target = this.target;
      // A second unbind, for example from two teardown paths, fails here with
      // IllegalStateException instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // After this, any later access from the activity, such as a callback arriving after
      // teardown, sees null for these views.
      target.imageBack = null;
      target.tvCenterTitle = null;
      target.imageRight = null;
      target.relaToolBar = null;
      target.itemRecommendTrendUserHead = null;
      target.imgSex = null;
      target.itemTrendUserHead = null;
      target.textUserName = null;
      target.textTime = null;
      target.itemRecommendTrendUserRel = null;
      target.textContent = null;
      target.itemRecommendTrendZannumTv = null;
      target.recyIcoList = null;
      target.textTalkNum = null;
      target.itemRecommendTrendUserHeadIv = null;
      target.textZixunshi = null;
      target.itemTrendUserHeadRel = null;
      target.textReplyUserName = null;
      target.comment_sex_iv = null;
      target.textReplyTime = null;
      target.textChat = null;
      target.textCommentContent = null;
      target.ivShang = null;
      target.imgCommentZan = null;
      target.imgCommentShare = null;
      target.itemRecommendTrendZanRel = null;
      target.textRecver = null;
      target.linContent = null;
      target.storeHousePtrFrame = null;
      target.imgTip = null;
      target.relaNullTip = null;
      target.linComment = null;
      target.tvNullTip = null;

      // Detaching in the same order as binding drops each view's reference to its anonymous
      // listener, and through it the reference to the target activity.
      view2131493084.setOnClickListener(null);
      view2131493084 = null;
      view2131493197.setOnClickListener(null);
      view2131493197 = null;
      view2131493199.setOnClickListener(null);
      view2131493199 = null;
      view2131493555.setOnClickListener(null);
      view2131493555 = null;
      view2131493228.setOnClickListener(null);
      view2131493228 = null;
      view2131493099.setOnClickListener(null);
      view2131493099 = null;
      view2131493098.setOnClickListener(null);
      view2131493098 = null;
      view2131493569.setOnClickListener(null);
      // From here on this binding holds no views and no target.
      view2131493569 = null;
    }
  }
}
