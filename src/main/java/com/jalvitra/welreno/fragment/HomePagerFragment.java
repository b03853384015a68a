/*
 * Builds the home screen: a pull-to-refresh article list with a header view for pictures and the
 * day's FM, a footer, a service button in the title bar, and an animated GIF that opens the FM
 * being played. init wires the views, requests the pictures and FM, and posts an automatic refresh
 * whose onRefreshBegin requests the pictures, FM and articles again. Each response is stored in
 * its field (headList, toDayHomePagerFM, articlesData) and pushed into the header view or the
 * adapter. onResume reloads the articles and shows or hides the GIF depending on whether the
 * player is playing.
 */
package com.jalvitra.welreno.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.activity.ArticleDetailActivity_;
import com.jalvitra.welreno.activity.FMDetailActivity_;
import com.jalvitra.welreno.adapter.ArticleListAdapter;
import com.jalvitra.welreno.application.YDLApplication;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.item.HomePagerHeadView;
import com.jalvitra.welreno.item.HomePagerHeadView_;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.sharedpreferences.Config_;
import com.jalvitra.welreno.tool.LoginHelper;
import com.jalvitra.welreno.tool.MyPlayer;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;
import com.jalvitra.welreno.view.FootViewHomePager;
import com.jalvitra.welreno.view.FootViewHomePager_;
import com.jalvitra.welreno.view.gif.GifImageView;
import com.huanxin.ChatActivity;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_home_pager)
public class HomePagerFragment extends Fragment implements PtrHandler {

    @ViewById(R.id.store_house_ptr_frame)
    FixRequestDisallowTouchEventPtrFrameLayout store_house_ptr_frame;

    @ViewById(R.id.lv_article)
    ListView lv_article;

    @ViewById(R.id.tv_center_title)
    TextView tv_center_title;

    @ViewById(R.id.tv_right_text)
    TextView tv_right_text;

    @ViewById(R.id.gv_mygif)
    GifImageView gv_mygif;

    /**
     * The header view's picture list and FM view are filled by the two requests in getData.
     */
    HomePagerHeadView headView;
    FootViewHomePager footView;
    ResponseStruct.HomepagePicData headList;
    ResponseStruct.HomePagerFM toDayHomePagerFM;
    ResponseStruct.ArticlesData articlesData;

    ArticleListAdapter adapter;
    /**
     * Built once and shown when a user who is not logged in taps the service button.
     */
    CallCenterDialogFragment callCenterDialogFragment = CallCenterDialogFragment_.builder().build();

    Config_ mConfig;

    @AfterViews
    void init() {
        // Only a logged-in user's uid, nickname and head are saved through saveEaseMap, and
        // mConfig stays null otherwise.
        if (LoginHelper.getInstance().isLogin()) {
            mConfig = new Config_(getActivity());
            YDLApplication.saveEaseMap(LoginHelper.getInstance().getUid() + "", mConfig.nickName().get(), mConfig.userHead().get());
        }
        tv_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginHelper loginHelper = LoginHelper.getInstance();
                // A user who is not logged in gets the call-center dialog; a logged-in user opens
                // a chat with the service account, with orderStatus "0".
                if (loginHelper == null || !loginHelper.isLogin()) {
                    callCenterDialogFragment.show(getActivity().getFragmentManager(), callCenterDialogFragment.getClass().getName());
                } else {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", Constant.UID_SERVICE).putExtra("toName", getString(R.string.service))
                            .putExtra("docHead", Constant.HEAD_SERVICE).putExtra("orderStatus", "0").putExtra("type", Constant.TYPE_SERVICE);
                    startActivity(intent);
                }
            }
        });
        MaterialHeader header = new MaterialHeader(getActivity());
        int[] colors = getResources().getIntArray(R.array.ydl_colors);
        header.setColorSchemeColors(colors);
        // -1 and -2 are Android's MATCH_PARENT and WRAP_CONTENT.
        header.setLayoutParams(new PtrFrameLayout.LayoutParams(-1, -2));
        int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
        header.setPadding(0, padding, 0, padding);
        header.setPtrFrameLayout(store_house_ptr_frame);
        store_house_ptr_frame.setHeaderView(header);
        store_house_ptr_frame.setPtrHandler(this);
        store_house_ptr_frame.addPtrUIHandler(header);
        // autoRefresh(true) runs 100 ms later, which shows the header and starts onRefreshBegin,
        // so the first article load comes from there and from onResume.
        store_house_ptr_frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.autoRefresh(true);
            }
        }, 100);

        headView = HomePagerHeadView_.build(getActivity());
        footView = FootViewHomePager_.build(getContext());
        // Because the header is added to the list, item positions are shifted by one, which
        // itemClick undoes.
        lv_article.addHeaderView(headView);
        lv_article.addFooterView(footView);

        headView.fixTouch(store_house_ptr_frame);
        adapter = new ArticleListAdapter(getActivity());
        lv_article.setAdapter(adapter);

        // The picture and FM requests go out now and again when the posted auto refresh begins.
        getData();

        // The GIF bytes come from a raw resource and are read fully into memory before being
        // handed to the view.
        InputStream inputStream = getActivity().getResources().openRawResource(R.raw.music);
        gv_mygif.setBytes(streamToBytes(inputStream));
        gv_mygif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FMDetailActivity_.intent(getContext()).id(MyPlayer.getInstance().getFmId()).start();
            }
        });
    }

    /**
     * Reads in 1024-byte chunks until read returns -1, so a 2500-byte stream takes reads of 1024,
     * 1024 and 452; an IOException ends the loop and returns the bytes read so far.
     */
    private static byte[] streamToBytes(InputStream is) {
        ByteArrayOutputStream os = new ByteArrayOutputStream(1024);
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = is.read(buffer)) >= 0) {
                os.write(buffer, 0, len);
            }
        } catch (IOException e) {
        }
        return os.toByteArray();
    }

    /**
     * The two requests are independent, and their callbacks may arrive in either order.
     */
    private void getData() {
        Command.GetHomePagePicList get = new Command.GetHomePagePicList();
        Type toke = new BaseResponse<ResponseStruct.HomepagePicData>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(toke, get, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                try {
                    headList = (ResponseStruct.HomepagePicData) baseResponse.data;
                    // If the data or its list is missing, the exception is logged and the header
                    // keeps its previous pictures.
                    headView.vp_head_bar.setData(headList.list);
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });

        Command.GetHomePageFM getFM = new Command.GetHomePageFM();
        Type toke1 = new BaseResponse<ResponseStruct.HomePagerFM>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(toke1, getFM, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                try {
                    toDayHomePagerFM = (ResponseStruct.HomePagerFM) baseResponse.data;
                    headView.setFM(toDayHomePagerFM);
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @ItemClick(R.id.lv_article)
    void itemClick(int position) {
        // position includes the list header view
        int index = position - lv_article.getHeaderViewsCount();
        if (index < 0 || index >= adapter.getCount()) {
            return;
        }
        int articleId = ((ResponseStruct.Article) adapter.getItem(index)).id;
        ArticleDetailActivity_.intent(getActivity()).id(articleId).start();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, lv_article, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // The indicator closes after 1800 ms even if the requests are still running.
        frame.postDelayed(new Runnable() {
            @Override
            public void run() {
                store_house_ptr_frame.refreshComplete();
            }
        }, 1800);
        getData();
        getArticleData();
    }

    private void getArticleData() {
        Command.GetNewArticle getNewArticle = new Command.GetNewArticle(5);
        Type toke = new BaseResponse<ResponseStruct.ArticlesData>() {
        }.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(toke, getNewArticle, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand baseCommand, BaseResponse baseResponse) {
                try {
                    // A response with code 106 only shows a short toast and leaves the current
                    // articles; any other code replaces the list with the returned articles.
                    if (baseResponse.code == 106) {
                        ToastUtil.toastShort(getActivity(), "网络不给力");
                    } else {
                        articlesData = (ResponseStruct.ArticlesData) baseResponse.data;
                        adapter.setDataList(articlesData.articles);
                    }
                } catch (Exception e) {
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Articles are requested on every resume, so on the first showing they are loaded both
        // here and by the auto refresh.
        getArticleData();
        // The GIF is visible and animated only while the player reports it is playing, and is
        // hidden otherwise.
        if (MyPlayer.getInstance().isPlaying()) {
            gv_mygif.setVisibility(View.VISIBLE);
            gv_mygif.startAnimation();
        } else {
            gv_mygif.stopAnimation();
            gv_mygif.setVisibility(View.GONE);
        }
    }
}
