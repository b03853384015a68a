package com.jalvitra.welreno.fragment;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.LoginActivity_;
import com.jalvitra.welreno.activity.MainActivity;
import com.jalvitra.welreno.activity.OtherMsgDetailActivity_;
import com.jalvitra.welreno.activity.SystemMsgDetailActivity_;
import com.jalvitra.welreno.adapter.MsgHomeAdapter;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.event.UpdateIsUnreadEvent;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.sharedpreferences.Config_;
import com.jalvitra.welreno.tool.LoginHelper;
import com.huanxin.ChatActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.loadmore.LoadMoreUIHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_message_new)
public class NewMessageFragment extends Fragment implements PtrHandler, LoadMoreHandler {
    @ViewById(R.id.lv_content)
    ListView lv_content;
    @ViewById(R.id.load_more_list_view_container)
    LoadMoreListViewContainer load_more_list_view_container;
    @ViewById(R.id.store_house_ptr_frame)
    PtrFrameLayout store_house_ptr_frame;
    @ViewById(R.id.ll_empty)
    View ll_empty;
    @ViewById(R.id.empty_info)
    TextView tv_empty_info;
    MsgHomeAdapter adapter;
    List<ResponseStruct.MsgHome> msgDatas;
    ProgressDialogFragment progressDialogFragment = ProgressDialogFragment_.builder().build();
    ResponseStruct.UserInfoData userInfoData;
    Config_ mConfig;

    @AfterViews
    void init() {
        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
        int padding = (int) getActivity().getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);
        ISLoadMoreFooterView footerView = new ISLoadMoreFooterView(getActivity());
        footerView.setVisibility(View.GONE);
        load_more_list_view_container.setLoadMoreView(footerView);
        load_more_list_view_container.setLoadMoreUIHandler(footerView);
        load_more_list_view_container.setLoadMoreHandler(this);
        adapter = new MsgHomeAdapter(getActivity());
        lv_content.setAdapter(adapter);
        lv_content.setEmptyView(ll_empty);
        mConfig = new Config_(getActivity());
        if (mConfig.user_type().get() == -1) {
            Command.GetUserInfo cmd = new Command.GetUserInfo(LoginHelper.getInstance().getUid() + "");
            Type type = new BaseResponse<ResponseStruct.UserInfoData>() {
            }.getClass().getGenericSuperclass();
            RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
                @Override
                public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                    try {
                        userInfoData = (ResponseStruct.UserInfoData) resp.data;
                        if (userInfoData.userInfo != null) {
                            mConfig.user_type().put(userInfoData.userInfo.user_type);
                            mConfig.userHead().put(userInfoData.userInfo.head);
                        }
                    } catch (Exception e) {
                        LogUtil.D(e.getMessage());
                    }
                    return false;
                }
            });
        }
        if (mConfig.user_type().get() == 2) {
            lv_content.setVisibility(View.GONE);
            tv_empty_info.setText("当前app仅支持普通用户查看消息 \n专家账号消息 请登录微信-壹点灵专家版查看");
            lv_content.setEmptyView(ll_empty);
        } else {
            if (!LoginHelper.getInstance().isLogin()) {
                adapter.clearData();
                msgDatas = new ArrayList<>();
                msgDatas.add(new ResponseStruct.MsgHome("http://static.example/mobile/images/avatar_girl_app.png", "小壹", "我是客服小壹，找我可以领红包哦", "-10", 2));
                adapter.setDataList(msgDatas);
            } else {
                progressDialogFragment.show(getActivity().getFragmentManager(), progressDialogFragment.getClass().getName());
                getMsgData();
            }
        }
    }

    public void getMsgData() {
        Command.MsgHome msghome = new Command.MsgHome("" + LoginHelper.getInstance().getUid());
        Type type = new BaseResponse<List<ResponseStruct.MsgHome>>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, msghome, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                EventBus.getDefault().post(new UpdateIsUnreadEvent());
                if (resp.code == 106) {
                    ToastUtil.toastShort(getActivity(), "网络不给力");
                    progressDialogFragment.dismiss();
                } else {

                    msgDatas = (List<ResponseStruct.MsgHome>) resp.data;
                    if (msgDatas != null && msgDatas.size() > 0) {

                        adapter.setDataList(msgDatas);
                    } else {
                        adapter.clearData();
                    }
                    boolean isShow = false;
                    if (msgDatas != null) {
                        for (int i = 0; i < msgDatas.size(); i++) {
                            if (msgDatas.get(i).orders != null) {
                                EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(msgDatas.get(i).orders.toUid, EaseCommonUtils.getConversationType(1), true);
                                if (emConversation != null && emConversation.getUnreadMsgCount() > 0) {
                                    if (getContext() != null) {
                                        ((MainActivity) getContext()).setMsgHint(true);
                                    }
                                    isShow = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isShow && getContext() != null) {
                        ((MainActivity) getContext()).setMsgHint(false);
                    }
                    progressDialogFragment.dismiss();
                }
                return false;
            }
        });
    }

    @ItemClick(R.id.lv_content)
    void itemclick(int position) {
        if (msgDatas != null) {
            ResponseStruct.MsgHome msgHome = msgDatas.get(position);
            if ("-10".equals(msgHome.type)) {
                LoginActivity_.intent(getActivity()).start();
            } else {
                switch (Integer.parseInt(msgHome.type)) {
                    case 1:
                        SystemMsgDetailActivity_.intent(getActivity()).type(Integer.parseInt(msgHome.type)).start();
                        break;
                    case 2:

                        OtherMsgDetailActivity_.intent(getActivity()).title(msgHome.title).type(Integer.parseInt(msgHome.type)).start();
                        break;
                    case 3:
                    case 6:
                        ResponseStruct.Orders orders = msgHome.orders;
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("userId", orders.toUid).
                                putExtra("toName", orders.toName).
                                putExtra("docHead", orders.docHead).
                                putExtra("doctorId", orders.doctorId).
                                putExtra("orderContent", orders.orderContent).
                                putExtra("orderStatus", orders.orderStatus).
                                putExtra("orderId", orders.orderId).putExtra("type", msgHome.type);
                        startActivity(intent);

                        break;
                    case 4:
                        OtherMsgDetailActivity_.intent(getActivity()).title(msgHome.title).type(Integer.parseInt(msgHome.type)).start();
                        break;
                    case 5:
                        OtherMsgDetailActivity_.intent(getActivity()).title(msgHome.title).type(Integer.parseInt(msgHome.type)).start();
                        break;
                }
            }
        }
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        if (LoginHelper.getInstance().isLogin()) {
            getMsgData();
        }
    }

    @Override
    public void onLoadMore(LoadMoreContainer loadMoreContainer) {
        load_more_list_view_container.loadMoreFinish(false, false);
    }

    class ISLoadMoreFooterView extends RelativeLayout implements LoadMoreUIHandler {

        private TextView mTextView;

        public ISLoadMoreFooterView(Context context) {
            super(context);
            setupViews();
        }

        private void setupViews() {
            LayoutInflater.from(getContext()).inflate(R.layout.cube_views_load_more_default_footer, this);
            mTextView = (TextView) findViewById(R.id.cube_views_load_more_default_footer_text_view);
            mTextView.setText("");
        }

        @Override
        public void onLoading(LoadMoreContainer container) {
            setVisibility(View.VISIBLE);
            mTextView.setText("正在加载...");
            mTextView.setTextColor(0xFF545454);
        }

        @Override
        public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
            if (!hasMore) {
                setVisibility(View.VISIBLE);
                if (empty) {
                    mTextView.setText("");
                    mTextView.setTextColor(0xFFC0C0C0);
                } else {
                    mTextView.setText("没有更多了");
                    mTextView.setTextColor(0xFFB6B6B6);
                }
            } else {
                setVisibility(View.VISIBLE);
                mTextView.setText("没有更多了");
                mTextView.setTextColor(0xFFB6B6B6);
            }
        }

        @Override
        public void onWaitToLoadMore(LoadMoreContainer container) {
            mTextView.setText("");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (LoginHelper.getInstance().isLogin()) {
            getMsgData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (LoginHelper.getInstance().isLogin()) {
            if (!hidden) {
                getMsgData();
            }
        }
    }
}
