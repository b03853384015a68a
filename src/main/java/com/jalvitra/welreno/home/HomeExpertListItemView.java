/*
 * Binds one online expert to a list row. The constructor inflates the row layout and caches its
 * child views, and setData fills them from an OnLineExpert, loading the avatar with Glide and
 * rebuilding the tag chips inside the FlowLayout.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.jalvitra.welreno.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxImageTool;
import com.obtenia.ydlcommon.view.CircleImageView;

public class HomeExpertListItemView extends RelativeLayout {


    CircleImageView imgHead;
    TextView textName;
    TextView textCity;
    FlowLayout linLab;
    TextView textCallNum;
    TextView textGoods;
    TextView textChat;
    Context context;
    public HomeExpertListItemView(Context context) {
        super(context);
        this.context=context;
        inflate(context, R.layout.item_home_expert_list, this);
        imgHead=(CircleImageView) findViewById(R.id.img_head);
        textName=(TextView) findViewById(R.id.text_name);
        textCity=(TextView) findViewById(R.id.text_city);
        linLab=(FlowLayout) findViewById(R.id.lin_lab);
        textCallNum=(TextView) findViewById(R.id.text_callNum);
        textGoods=(TextView) findViewById(R.id.text_goods);
        textChat=(TextView) findViewById(R.id.text_chat);
    }

    public void setData(OnLineExpert data){
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 128, new Class[]{OnLineExpert.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, 128, new Class[]{OnLineExpert.class}, Void.TYPE);
            return;
        }
        // Null data leaves the row showing whatever it showed before.
        if(null != data) {
            GlideApp.with(getContext())
                    .load(data.head)
                    .into(imgHead);
            textName.setText(data.name);
            // Province and city are joined by a hyphen; a null part prints as "null" through
            // string concatenation.
            textCity.setText(data.province + "-" + data.city);
            // Each label is followed directly by its value with no separator, for example 咨询次数12.
            textCallNum.setText("咨询次数" + data.zixun_order_num);
            textGoods.setText("好评率" + data.feedback_rate);
            // Old chips are cleared only when tags are present, so a null tags list keeps the
            // previous chips on a reused row.
            if (null != data.tags) {
                linLab.removeAllViews();
                for (String s : data.tags) {
                    TextView textView = new TextView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Leaves a 10 dp gap to the right of each chip. The padding below is in raw
                    // pixels, and the text size of 14 is in sp.
                    layoutParams.setMargins(0, 0, RxImageTool.dip2px(10), 0);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(getResources().getColor(R.color.color_grey_999999));
                    textView.setTextSize(14);
                    textView.setPadding(10, 5, 10, 5);
                    textView.setBackgroundResource(R.drawable.bg_radius_line_gray_20);
                    textView.setText(s);
                    linLab.addView(textView);
                }
            }
        }
    }
    public static ChangeQuickRedirect changeQuickRedirect;
}
