/*
 * A list row bound by setData to one listener's data and its index. A tap on the row reports that
 * index through SelectStateListener; the row does not mark itself, so the owner must store the
 * number and bind the rows again with it for the mark to move.
 */
package com.jalvitra.welreno.item;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * 电话倾诉的一位倾听者：头像、名字、介绍；点一下选中这一行（只有一行是选中的）
 */
@EViewGroup(R.layout.ui_phone_call_list)
public class PhoneCallListView extends LinearLayout {

    public interface SelectStateListener {
        void selectNum(int num);
    }

    @ViewById(R.id.sdv_head)
    SimpleDraweeView sdv_head;
    @ViewById(R.id.tv_name)
    TextView tv_name;
    @ViewById(R.id.tv_content)
    TextView tv_content;
    @ViewById(R.id.iv_select)
    ImageView iv_select;

    private SelectStateListener listener;
    /**
     * Index from the last setData; a tap before any binding reports 0.
     */
    private int position;

    public PhoneCallListView(Context context) {
        super(context);
    }

    public void setListener(SelectStateListener listener) {
        this.listener = listener;
    }

    public void setData(ResponseStruct.TellData data, int position, int selectNum) {
        this.position = position;
        // With no head URL the image is left as it was.
        if (!TextUtils.isEmpty(data.head)) {
            sdv_head.setImageURI(Uri.parse(data.head));
        }
        tv_name.setText(data.real_name);
        tv_content.setText(data.content);
        // Marked only when this row's index equals the selected number, e.g. rows 0 to 3 with
        // selectNum 2 mark just row 2; a selectNum that matches no row marks none.
        iv_select.setImageResource(position == selectNum ? R.drawable.ok_h : R.drawable.ok_n);
    }

    @Click(R.id.ll_item)
    void select() {
        if (listener != null) listener.selectNum(position);
    }
}
