/*
 * Fixed panel of six round-corner buttons inflated from a layout. It exposes the buttons as an
 * ordered list and offers a click callback that reports the tapped button's index. Each
 * constructor inflates the layout and looks up the buttons, then init builds the list and attaches
 * click handlers, so both are ready once construction ends. Callers label the buttons with
 * setTexts and restyle them through getChildList.
 */
package com.jalvitra.welreno.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvitra.welreno.R;
import com.obtenia.ydlcommon.view.RoundCornerButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe 充值界面的GridView
 */

public class RechargeGridView extends LinearLayout {

    /**
     * The order rcb_01…rcb_06 sets the position reported to the listener and the index used by
     * setTexts.
     */
    List<RoundCornerButton> mList = new ArrayList<>();
    RoundCornerButton rcb_01;
    RoundCornerButton rcb_02;
    RoundCornerButton rcb_03;
    RoundCornerButton rcb_04;
    RoundCornerButton rcb_05;
    RoundCornerButton rcb_06;
    private ItemClickListener itemClickListener;

    public RechargeGridView(Context context) {
        super(context);
        inflate(context, R.layout.ui_recharge_gv, this);
        initView();
        init();
    }

    public RechargeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ui_recharge_gv, this);
        initView();
        init();
    }

    public RechargeGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ui_recharge_gv, this);
        initView();
        init();
    }

    private void initView() {
        rcb_01 = (RoundCornerButton) findViewById(R.id.rcb_01);
        rcb_02 = (RoundCornerButton) findViewById(R.id.rcb_02);
        rcb_03 = (RoundCornerButton) findViewById(R.id.rcb_03);
        rcb_04 = (RoundCornerButton) findViewById(R.id.rcb_04);
        rcb_05 = (RoundCornerButton) findViewById(R.id.rcb_05);
        rcb_06 = (RoundCornerButton) findViewById(R.id.rcb_06);
    }

    void init() {
        // Clearing first keeps the list at six entries if init runs again.
        mList.clear();
        mList.add(rcb_01);
        mList.add(rcb_02);
        mList.add(rcb_03);
        mList.add(rcb_04);
        mList.add(rcb_05);
        mList.add(rcb_06);

        for (int i = 0; i < mList.size();i++){
            mList.get(i).setStroke(0,0);
        }

        setListener();
    }

    public void setFirstBg(int bg){
        rcb_01.setBg(bg);
    }

    /**
     * Each handler captures its index, and the listener field is read at click time. A listener
     * set after construction still receives clicks, and clicks made before one is set are ignored.
     */
    public void setListener() {
        for (int i = 0; i < mList.size(); i++) {
            final int finalI = i;
            mList.get(i).setOnClickListener(view -> {
                if (itemClickListener!= null){
                    itemClickListener.clickItem(view, finalI);
                }
            });
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 设置充值金额
     */
    public void setTexts(List<String> list) {
        // Loops over the six buttons, so the list needs at least six entries or get throws
        // IndexOutOfBoundsException; extra entries are unused.
        for (int i = 0; i < mList.size(); i++) {
            mList.get(i).setText(list.get(i));
        }
    }

    /**
     * Returns the live list, not a copy; RechargeActivity recolors buttons through it.
     */
    public List<RoundCornerButton> getChildList() {
        return mList;
    }


    /**
     * position is 0-based and matches the list index used by setTexts.
     */
    public interface ItemClickListener{
        void clickItem(View v, int position);
    }


}
