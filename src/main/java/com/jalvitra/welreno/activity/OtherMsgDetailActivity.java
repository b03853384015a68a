package com.jalvitra.welreno.activity;

import android.view.View;
import android.widget.ListView;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.adapter.MsgListAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.TitleBar;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.reflect.Type;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

/**
 * 消息页里一类消息（订单、活动等）的列表：标题是消息页那一行的标题，下拉重新加载
 */
@EActivity(R.layout.im_activity_other_msg_detail)
public class OtherMsgDetailActivity extends BaseActivity implements PtrHandler {

    @Extra String title;
    @Extra int type;

    @ViewById TitleBar title_bar;
    @ViewById ListView lv_content;
    @ViewById PtrFrameLayout store_house_ptr_frame;
    @ViewById View ll_empty;

    final MsgListAdapter adapter = new MsgListAdapter();

    @AfterViews
    void init() {
        title_bar.setTitle(title);
        lv_content.setAdapter(adapter);
        lv_content.setEmptyView(ll_empty);
        store_house_ptr_frame.setPtrHandler(this);
        getData();
    }

    /** 取这一类的消息（服务端同时把它们记为已读） */
    void getData() {
        Command.GetMsgList cmd = new Command.GetMsgList("" + LoginHelper.getInstance().getUid(), "1", type);
        Type type = new BaseResponse<List<ResponseStruct.MsgData>>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                store_house_ptr_frame.refreshComplete();
                if (resp.data != null) {
                    adapter.setDataList((List<ResponseStruct.MsgData>) resp.data);
                }
                return false;
            }
        });
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        getData();
    }
}
