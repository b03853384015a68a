/*
 * Shows one topic as a list row. The constructor inflates the row layout, caches its child views
 * in fields and wires two click handlers. setData then stores the TopicBean that those handlers
 * read and fills the views. Clicks before the first setData do nothing, because both handlers
 * check the stored bean for null. Tapping the body opens the topic detail screen. Tapping the
 * inner content block asks the dynamic service to open the linked post, and that block is shown
 * only when the bean has a nonzero active_id.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.dynamic.model.TopicBean;
import com.welreno.dynamic.topic.topicDetail.OldTopicDetailActivity;
import com.welreno.dynamic.api.IDynamicService;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.view.CircleImageView;

public class HomeTopicListItemView extends LinearLayout {

 /**
  * Static, so one value serves every instance; setData passes it to PatchProxy to decide whether a
  * redirected body runs instead of its own.
  */
 public static ChangeQuickRedirect changeQuickRedirect;
 /**
  * Set by setData and read by both click handlers; it stays null until the first setData call.
  */
 TopicBean infoBean;
 Context context;

 TextView title;
 TextView textTrendsNum;
 TextView textReadNum;
 TextView textGuanzhuNum;
 RelativeLayout relaBody;
 CircleImageView imgHead;
 TextView textName;
 TextView textTime;
 TextView textDes;
 RelativeLayout relaContent;
 ImageView imgBg;
 TextView textGuanzhu;
 TextView topic_trend_num_tv;

 public HomeTopicListItemView(Context mContext) {
  super(mContext);
  context = mContext;
  // Inflating with this view as the root attaches the layout's children here, which is what lets
  // the findViewById calls below find them.
  LayoutInflater.from(context).inflate(R.layout.item_home_topic_list, this);
  title = (TextView) findViewById(R.id.title);
  textGuanzhu = (TextView) findViewById(R.id.text_Guanzhu);
  textTrendsNum = (TextView) findViewById(R.id.text_trendsNum);
  textReadNum = (TextView) findViewById(R.id.text_ReadNum);
  textGuanzhuNum = (TextView) findViewById(R.id.text_guanzhuNum);
  relaBody = (RelativeLayout) findViewById(R.id.rela_body);
  imgHead = (CircleImageView) findViewById(R.id.img_head);
  textName = (TextView) findViewById(R.id.text_name);
  textTime = (TextView) findViewById(R.id.text_time);
  textDes = (TextView) findViewById(R.id.text_des);
  relaContent = (RelativeLayout) findViewById(R.id.rela_content);
  imgBg = (ImageView) findViewById(R.id.img_bg);
  topic_trend_num_tv = (TextView) findViewById(R.id.topic_trend_num_tv);
  relaBody.setOnClickListener(v -> {
   if (infoBean != null) {
    Intent intent = new Intent();
    intent.setClass(context, OldTopicDetailActivity.class);
    // Concatenating with an empty string sends the id as a String extra, so 42 becomes "42".
    intent.putExtra("topic_id", infoBean.topic_id + "");
    context.startActivity(intent);
   }
  });
  relaContent.setOnClickListener(v -> {
   if (infoBean != null) {
    try {
     // The view's own context is cast to Activity for this call. Any exception from the service
     // lookup or the call is caught and printed, so a failed tap only logs.
     ServiceLocator.getService(IDynamicService.class).startTrendsDetail((android.app.Activity) HomeTopicListItemView.this.getContext(), infoBean.active_id, false, false, false, false, 0);
    } catch (Exception e1) {
     e1.printStackTrace();
    }
   }
  });
 }

 public void setData(TopicBean infoBean) {
  // When PatchProxy reports a redirect for method index 15, the call is dispatched there and none
  // of the binding below runs.
  if (PatchProxy.isSupport(new Object[]{infoBean}, this, changeQuickRedirect, false, 15, new Class[]{TopicBean.class}, void.class)) {
   PatchProxy.accessDispatch(new Object[]{infoBean}, this, changeQuickRedirect, false, 15, new Class[]{TopicBean.class}, void.class);
  } else {
   this.infoBean = infoBean;
   // If the cover fails to load, the default drawable is shown instead.
   GlideApp.with(context).load(infoBean.topic_cover).error(R.drawable.default_img).into(imgBg);
   title.setText(infoBean.topic_title);
   textTrendsNum.setText(infoBean.describe);
   textReadNum.setText(infoBean.visit_count);
   textGuanzhuNum.setText(infoBean.focuse_count);
   topic_trend_num_tv.setText(infoBean.posts_count);
   // An active_id of 0 means there is no linked post. The content block is then hidden, and its
   // avatar, name, time and title keep whatever they held before.
   if (infoBean.active_id == 0) {
    relaContent.setVisibility(View.GONE);
   } else {
    relaContent.setVisibility(View.VISIBLE);
    GlideApp.with(context).load(infoBean.header).into(imgHead);
    textName.setText(infoBean.name);
    textTime.setText(infoBean.time_str);
    textDes.setText(infoBean.active_title);
   }
  }
 }
}
