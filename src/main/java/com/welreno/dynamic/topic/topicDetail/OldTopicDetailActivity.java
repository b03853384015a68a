/*
 * Shows one topic's detail screen: a collapsing header with the topic's cover, title, description,
 * counts, focus button, member avatars and pinned trends, above a two-page pager of
 * TrendListInFragment lists. onCreate binds views, resolves the topic id from intent extras, a
 * nested bundle or router params, builds the adapters and fragments, wires the pager and app bar
 * listeners, and then asks the presenter for the topic detail. The presenter answers through the
 * TopicDetailView callbacks: showTopicHeadDetail, showFocusResult and the loading, error and
 * progress methods. Pull-to-refresh reloads the header and sends a refresh message to whichever
 * handler the selected tab's fragment registered through setHandler. The app bar offset decides
 * whether refresh is enabled and how the toolbar looks, and the backgroundColor field remembers
 * the current look.
 */
package com.welreno.dynamic.topic.topicDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obtenia.webview.H5Params;
import com.obtenia.webview.NewH5Activity;
import com.obtenia.ydlcommon.actions.share.ShareUtils;
import com.obtenia.ydlcommon.base.BaseMvpActivity;
import com.obtenia.ydlcommon.ui.LogoLoadingView;
import com.obtenia.ydlcommon.utils.ImmersiveUtils;
import com.obtenia.ydlcommon.utils.TrackUtils;
import com.obtenia.ydl_router.manager.RouterManager;
import com.google.gson.JsonParser;
import com.welreno.dynamic.DynamicConstants;
import com.welreno.dynamic.R;
import com.welreno.dynamic.adapter.TopicDetailMemberAdapter;
import com.welreno.dynamic.publishTrend.PublishTrendActivity;
import com.welreno.dynamic.trendList.TrendListInFragment;
import com.welreno.dynamic.trendList.adapter.RecommendTopAdapter;
import com.welreno.dynamic.navigation.DynamicNavigator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bean.TopicDetailBean;

import org.json.JSONObject;

import config.UrlConfig;

import imageloader.ImageLoader2;

import trendmodel.FocusResult;
import ul.ToastUtil2;

/**
 * The router path lets a link open this screen, and in that case the topic id can arrive inside
 * the router params JSON that initDatas parses.
 */
@Route(path = "/topic/detail")
@Deprecated
public class OldTopicDetailActivity extends BaseMvpActivity<TopicDetailView, TopicDetailPresenterImpl> implements SwipeRefreshLayout.OnRefreshListener, TopicDetailView {
    private Toolbar mToolbar;
    private SwipeRefreshLayout mSwl;
    private ViewPager mTopicDetailVp;
    private AppBarLayout mAppBar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private ImageView mTopicDetailTopBgIv;
    private TextView mTopicDetailTitleTv;
    private TextView mTopicDetailSurveyTv;
    private TextView mTopicDetailVisitNumTv;
    private TextView mTopicDetailVisitZjTv;
    private TextView mTopicDetailTrendNumTv;
    private TextView mTopicDetailFocusTv;
    private TextView mTopicDetailUsersNumTv;
    private RecyclerView mTopicDetailUsersRcv;
    private RecyclerView topTrendsRcv;
    private View divideLine;
    private RelativeLayout mTopicDetailUsersRel;
    private RelativeLayout mTopicDetailTopRel;
    private TextView mItemTopicDetailNewTv;
    private View mItemTopicDetailNewHintTv;
    private RelativeLayout mItemTopicDetailNewRel;
    private TextView mItemTopicDetailHotTv;
    private View mItemTopicDetailHotHintTv;
    private RelativeLayout mItemTopicDetailHotRel;
    private LinearLayout mTopicDetailTypeLin;
    /**
     * Index of the highlighted tab, 0 or 1. It is written only by setTabSelection and read by
     * onRefresh to choose which fragment handler gets the refresh message.
     */
    private int selectTab;
    private FloatingActionButton mPublishTrendBtn;
    private TopicDetailMemberAdapter adapter;
    private RecommendTopAdapter mRecommendTopAdapter;
    /**
     * Resolved in initDatas and passed to both fragments, the presenter's detail and focus calls,
     * the members H5 URL, the publish screen and tracking.
     */
    public String topicId;
    public String topicTitle;
    /**
     * When true, back() opens the main screen before finishing, so leaving this screen does not
     * leave the task empty.
     */
    public boolean isSplash;
    /**
     * Seeded from the server's totalMembers in showTopicHeadDetail, then moved by one on each
     * focus result so the member label updates without a reload.
     */
    private int totalMembers;
    private ImageView mMineNextIv;
    private ImageView mTopicDetailTitleBackIv;
    private ImageView mTopicDetailTitleTopRightTv;
    /**
     * Color resource id currently applied to the toolbar, or -1 before the first offset callback.
     * The offset listener compares against it so that restyling and the fade run once per state
     * change rather than on every scrolled pixel.
     */
    private int backgroundColor;
    private static final String TOPIC_ID = "topic_id";
    private static final String IS_SPLASH = "isSplash";
    /**
     * Comes from the detail response and stays null until the first load, so the share click does
     * nothing before then.
     */
    private TopicDetailBean.Share share;
    /**
     * Pages of the pager: index 0 is the newest list and index 1 the hot list, matching the tab
     * indexes used by setTabSelection.
     */
    private Fragment[] mFragments;
    private LogoLoadingView vLoading;

    /**
     * Stores the handler under key "1" or "2", the same keys given as the first argument to the
     * two TrendListInFragment instances, and ignores any other key. tab must be non-null because
     * equals is called on it. onRefresh later sends to mHandler1 for tab 0 and to mHandler2 for
     * tab 1.
     */
    public void setHandler(Handler handler, String tab) {
        ToastUtil2.log("tab: " + tab);
        if (tab.equals("1")) {
            this.mHandler1 = handler;
        } else if (tab.equals("2")) {
            this.mHandler2 = handler;
        }
    }

    private Handler mHandler1,mHandler2;

    /**
     * Must run right after setContentView and before initViews, which dereferences these fields.
     * Every clickable view is routed to doClick, which dispatches on the view id.
     */
    private void bindView() {
        mTopicDetailTopBgIv = (ImageView) findViewById(R.id.topic_detail_top_bg_iv);
        mTopicDetailTitleTv = (TextView) findViewById(R.id.topic_detail_title_tv);
        mTopicDetailSurveyTv = (TextView) findViewById(R.id.topic_detail_survey_tv);
        mTopicDetailVisitNumTv = (TextView) findViewById(R.id.topic_detail_visit_num_tv);
        mTopicDetailVisitZjTv = (TextView) findViewById(R.id.topic_detail_visit_zj_tv);
        mTopicDetailTrendNumTv = (TextView) findViewById(R.id.topic_detail_trend_num_tv);
        mTopicDetailFocusTv = (TextView) findViewById(R.id.topic_detail_focus_tv);
        mTopicDetailUsersNumTv = (TextView) findViewById(R.id.topic_detail_users_num_tv);
        mTopicDetailUsersRcv = (RecyclerView) findViewById(R.id.topic_detail_users_rcv);
        mTopicDetailUsersRel = (RelativeLayout)findViewById(R.id.topic_detail_users_rel);
        mTopicDetailTopRel = (RelativeLayout) findViewById(R.id.topic_detail_top_rel);
        mItemTopicDetailNewTv = (TextView) findViewById(R.id.item_topic_detail_new_tv);
        mItemTopicDetailNewHintTv = findViewById(R.id.item_topic_detail_new_hint_tv);
        mItemTopicDetailNewRel = (RelativeLayout) findViewById(R.id.item_topic_detail_new_rel);
        mItemTopicDetailHotTv = (TextView) findViewById(R.id.item_topic_detail_hot_tv);
        mItemTopicDetailHotHintTv = findViewById(R.id.item_topic_detail_hot_hint_tv);
        mItemTopicDetailHotRel = (RelativeLayout) findViewById(R.id.item_topic_detail_hot_rel);
        mTopicDetailTypeLin = (LinearLayout) findViewById(R.id.topic_detail_type_lin);
        mAppBar = (AppBarLayout) findViewById(R.id.app_bar);
        mTopicDetailVp = (ViewPager) findViewById(R.id.topic_detail_vp);
        mSwl = (SwipeRefreshLayout) findViewById(R.id.swl);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbarLayout);
        mMineNextIv = (ImageView) findViewById(R.id.mine_next_iv);
        mTopicDetailTitleBackIv = (ImageView) findViewById(R.id.topic_detail_title_back_iv);
        mTopicDetailTitleTopRightTv = (ImageView) findViewById(R.id.topic_detail_title_top_right_tv);
        mPublishTrendBtn = findViewById(R.id.publish_trend_btn);
        topTrendsRcv = findViewById(R.id.top_trends_rcv);
        divideLine = findViewById(R.id.divide_line);
        vLoading = (LogoLoadingView) findViewById(R.id.v_loading);
        mItemTopicDetailNewRel.setOnClickListener(view -> doClick(view));
        mItemTopicDetailHotRel.setOnClickListener(view -> doClick(view));
        mPublishTrendBtn.setOnClickListener(view -> doClick(view));
        mTopicDetailFocusTv.setOnClickListener(view -> doClick(view));
        mTopicDetailUsersRel.setOnClickListener(view -> doClick(view));
        mTopicDetailTitleTopRightTv.setOnClickListener(view -> doClick(view));
        mTopicDetailTitleBackIv.setOnClickListener(view -> doClick(view));
    }

    private void doClick(View view) {
        //最新
        if (view.getId() == R.id.item_topic_detail_new_rel) {
            // Changing the page also fires onPageSelected, which calls setTabSelection(0) again.
            // The repeat is harmless because setTabSelection only moves the pager when the page
            // differs.
            mTopicDetailVp.setCurrentItem(0);
            setTabSelection(0);
            //热门
        } else if (view.getId() == R.id.item_topic_detail_hot_rel) {
            mTopicDetailVp.setCurrentItem(1);
            setTabSelection(1);
            //发布
        } else if (view.getId() == R.id.publish_trend_btn) {
            //发布动态未登录情况下去登录
            boolean isLogin = DynamicNavigator.INSTANCE.loginByOneKeyLogin(OldTopicDetailActivity.this, true);
            // Publishing continues only when the login check returns true, and otherwise the click
            // ends here.
            if (isLogin) {
                Intent intent = new Intent();
                intent.setClass(OldTopicDetailActivity.this, PublishTrendActivity.class);
                Bundle bundle = new Bundle();
                // The extras are packed in a nested Bundle under the key "bundle", the same shape
                // that initDatas reads for this screen.
                bundle.putString("publish_type", "topic_publish");
                bundle.putString("topic_id", topicId);
                bundle.putString("topic_title", topicTitle);
                intent.putExtra("bundle", bundle);
                startActivity(intent);
            }
            //关注
        } else if (view.getId() == R.id.topic_detail_focus_tv) {
            boolean isLogin = DynamicNavigator.INSTANCE.loginByOneKeyLogin(this, true);
            if (isLogin) {
                // The presenter reports back through showFocusResult, or through showFocusError if
                // the call fails.
                getMPresenter().focusTopic(topicId);
            }
            //参与人数
        } else if (view.getId() == R.id.topic_detail_users_rel) {
            // The topic id is appended directly to the configured base URL, with no separator
            // added here.
            String url = UrlConfig.Companion.getTOPIC_DETAIL_H5() + topicId;
            NewH5Activity.start(getMContext(), new H5Params(url, null));
            //主题分享
        } else if (view.getId() == R.id.topic_detail_title_top_right_tv) {
            // Guards the window before showTopicHeadDetail has stored a share block.
            if (share == null) return;
            ShowCustomShareDialog(share.title, share.shareUrl, share.desc, share.cover);
            //返回
        } else if (view.getId() == R.id.topic_detail_title_back_iv) {
            back();
        }
    }

    /**
     * Shared by the title back icon and the hardware back key, so both follow the splash rule.
     */
    private void back() {
        if (isSplash) {
            DynamicNavigator.INSTANCE.mainIntent(OldTopicDetailActivity.this);
        }
        finish();
    }

    /**
     * Resets the tab, toolbar and member state and then resolves topicId in three steps: plain
     * extras first, then a nested bundle that overrides them, then router params only if the id is
     * still null. For example, newIntent(ctx, false, "7") gives "7", and a router launch with
     * params {"id":"9"} and no extras gives "9". Because onRetry calls this again, the adapters
     * and fragments are rebuilt each time.
     */
    private void initDatas() {
        selectTab = 0;
        backgroundColor = -1;
        totalMembers = 0;
        topicId = getIntent().getStringExtra(TOPIC_ID);
        isSplash = getIntent().getBooleanExtra(IS_SPLASH, false);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // When a bundle is present it always wins, and a missing key yields "44" instead of
            // null, so the router params below are never consulted in that case.
            topicId = bundle.getString(TOPIC_ID, "44");
            isSplash = bundle.getBoolean(IS_SPLASH, false);
        }
        // A link (ydl-user://topic/detail?id=) brings the id in the router's params.
        String routerParam = getIntent().getStringExtra(RouterManager.ROUTER_PARAMS);
        // Reached only when neither the extras nor a bundle supplied an id. The params must be a
        // JSON object with an "id" member.
        if (topicId == null && routerParam != null) topicId = JsonParser.parseString(routerParam).getAsJsonObject().get("id").getAsString();
        adapter = new TopicDetailMemberAdapter(this);
        // Both lists are created up front for the same topic. The keys "1" and "2" tie each
        // fragment to the handler slot it fills through setHandler.
        mFragments = new Fragment[]{
                TrendListInFragment.newInstance("1", topicId, "default", "0"),
                TrendListInFragment.newInstance("2", topicId, "default", "0")
        };
        mRecommendTopAdapter = new RecommendTopAdapter(this);
    }

    private void initViews() {
        setSupportActionBar(mToolbar);
        mSwl.setOnRefreshListener(this);
        mSwl.setColorSchemeResources(R.color.platform_main_theme);
        //参数一：是否有放大缩小效果；参数二：加载出现的位置；参数三：手指下拉多高才出现加载
        mSwl.setProgressViewOffset(false, 0, 200);

        topTrendsRcv.setLayoutManager(new LinearLayoutManager(this));
        topTrendsRcv.setAdapter(mRecommendTopAdapter);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mTopicDetailUsersRcv.setLayoutManager(linearLayoutManager);
        mTopicDetailUsersRcv.setAdapter(adapter);
        // Returns the preallocated fragments by position, so the page count is always
        // mFragments.length.
        mTopicDetailVp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.length;
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments[position];
            }
        });
        mTopicDetailVp.setOffscreenPageLimit(2);//设置缓存的页面数量为2
        mTopicDetailVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    setTabSelection(0);
                } else if (position == 1) {
                    setTabSelection(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //区别于toolbar的滑动背景色变化
        mAppBar.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                        // Pull-to-refresh is allowed only when the app bar is fully expanded at
                        // offset 0, so a downward drag on a collapsed header scrolls it instead of
                        // refreshing.
                        if (offset == 0) {
                            mSwl.setEnabled(true);
                        } else {
                            mSwl.setEnabled(false);
                        }
                        ToastUtil2.log("tool bar size: " + mToolbar.getHeight());
                        //离完全折叠不到半个toolbar高度时
                        if (offset <= -appBarLayout.getTotalScrollRange() + mToolbar.getHeight() / 2) {
                            // Restyles only on entering this band. The title and its colors below
                            // are reapplied on every callback in the band.
                            if (backgroundColor != R.color.dynamic_white) {
                                mToolbar.setBackgroundColor(getResources().getColor(R.color.dynamic_white));
                                alPhaAnimation(mToolbar, 0, 1.f, null);

                                mTopicDetailTitleBackIv.setImageResource(R.drawable.platform_common_back);
                                mTopicDetailTitleTopRightTv.setImageResource(R.drawable.platform_common_notice_more_un);
                                backgroundColor = R.color.dynamic_white;
                            }
                            collapsingToolbarLayout.setTitle(topicTitle);
                            collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(R.color.dynamic_transparent));
                            collapsingToolbarLayout.setCollapsedTitleTextColor(getResources().getColor(R.color.dynamic_black));
                        }
                        else if (offset >= -appBarLayout.getTotalScrollRange() / 5) {
                            collapsingToolbarLayout.setTitle("");
                            if (backgroundColor != R.color.dynamic_transparent) {
                                // The transparent background and the light icons are applied only
                                // when the fade ends. Alpha is then restored to 1 so that the
                                // icons stay visible on the now-transparent bar.
                                alPhaAnimation(mToolbar, 1, 0, new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        mToolbar.setBackgroundColor(getResources().getColor(R.color.dynamic_transparent));
                                        mToolbar.setAlpha(1);
                                        mTopicDetailTitleBackIv.setImageResource(R.drawable.dynamic_titlebar_back2);
                                        mTopicDetailTitleTopRightTv.setImageResource(R.drawable.dynamic_more_green2);
                                    }
                                });
                                // Set at once rather than at the end of the animation, so later
                                // callbacks during the 200 ms fade do not start another fade.
                                backgroundColor = R.color.dynamic_transparent;
                            }
                        } else {
                            // In the middle band the toolbar snaps to transparent without
                            // animating, and the title is cleared.
                            if (backgroundColor != R.color.dynamic_transparent) {
                                mToolbar.setBackgroundColor(getResources().getColor(R.color.dynamic_transparent));
                                mToolbar.setAlpha(1);
                                mTopicDetailTitleBackIv.setImageResource(R.drawable.dynamic_titlebar_back2);
                                mTopicDetailTitleTopRightTv.setImageResource(R.drawable.dynamic_more_green2);
                                backgroundColor = R.color.dynamic_transparent;
                            }
                            collapsingToolbarLayout.setTitle("");
                        }
                    }
                });
    }

    /**
     * Runs a 200 ms fade of the view's alpha from the first value to the second. The optional
     * listener receives the animation's end, where callers apply the final styling.
     */
    private void alPhaAnimation(View view, float from, float to, @Nullable AnimatorListenerAdapter listener) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", from, to);
        animator.setDuration(200);
        animator.start();
        if (listener != null) {
            animator.addListener(listener);
        }
    }

    /**
     * Puts the id and splash flag under the plain keys that initDatas reads first.
     */
    public static Intent newIntent(Context context, boolean isSplash, String id) {
        Intent intent = new Intent(context, OldTopicDetailActivity.class);
        intent.putExtra(IS_SPLASH, isSplash);
        intent.putExtra(TOPIC_ID, id);
        return intent;
    }

    /**
     * Clears both tabs to gray text with a white indicator. setTabSelection calls it before
     * highlighting one tab.
     */
    private void resetText() {
        mItemTopicDetailNewTv.setTextColor(getResources().getColor(R.color.dynamic_text_gray));
        mItemTopicDetailNewHintTv.setBackgroundColor(getResources().getColor(R.color.dynamic_white));
        mItemTopicDetailHotTv.setTextColor(getResources().getColor(R.color.dynamic_text_gray));
        mItemTopicDetailHotHintTv.setBackgroundColor(getResources().getColor(R.color.dynamic_white));
    }

    /**
     * Highlights tab 0 or 1 and records it in selectTab. Any other index leaves both tabs cleared
     * and selectTab unchanged. The current-item checks stop this method and onPageSelected from
     * setting the same page repeatedly.
     */
    private void setTabSelection(int index) {
        resetText();
        switch (index) {
            case 0:
                if (mTopicDetailVp.getCurrentItem() != 0) {
                    mTopicDetailVp.setCurrentItem(0);
                }
                selectTab = index;
                //点击按钮文字颜色
                mItemTopicDetailNewTv.setTextColor(getResources().getColor(R.color.platform_main_theme));
                mItemTopicDetailNewHintTv.setBackgroundColor(getResources().getColor(R.color.platform_main_theme));
                break;
            case 1:
                if (mTopicDetailVp.getCurrentItem() != 1) {
                    mTopicDetailVp.setCurrentItem(1);
                }
                selectTab = index;
                mItemTopicDetailHotTv.setTextColor(getResources().getColor(R.color.platform_main_theme));
                mItemTopicDetailHotHintTv.setBackgroundColor(getResources().getColor(R.color.platform_main_theme));
                break;
            default:
                break;
        }
    }

    /**
     * Shows a dialog with four share targets and a return-home entry. Each share entry sends the
     * same title, URL, description and cover through ShareUtils and then dismisses the dialog.
     */
    private void ShowCustomShareDialog(String title, String target_url, String content, String cover) {
        //填充对话框的布局
        View inflate = getLayoutInflater().inflate(R.layout.dynamic_share_select_dialog, null);
        //初始化控件
        LinearLayout ll_share_weichat = (LinearLayout) inflate.findViewById(R.id.share_weichat);
        LinearLayout ll_share_pyq = (LinearLayout) inflate.findViewById(R.id.share_pyq);
        LinearLayout ll_share_qqzone = (LinearLayout) inflate.findViewById(R.id.share_qqzone);
        LinearLayout ll_share_qq = (LinearLayout) inflate.findViewById(R.id.share_qq);
        LinearLayout ll_share_back_home = (LinearLayout) inflate.findViewById(R.id.share_back_home);
        //将布局设置给Dialog
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        //设置Dialog从窗体底部弹出
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.x = 0;
        //获得窗体的高度
        attributes.y = getWindowManager().getDefaultDisplay().getHeight();
        //设置窗口宽度为充满全屏
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置窗口高度为包裹内容
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes back to the dialog window so the position and size take
        // effect.
        dialog.onWindowAttributesChanged(attributes);
        //设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        // Shows the dialog only while the activity is not finishing, so it is not attached to a
        // window that is closing.
        if (!this.isFinishing()) {
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
        //weichat listener
        ll_share_weichat.setOnClickListener(view -> {
            ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.WEIXIN, OldTopicDetailActivity.this, title, target_url, content, cover);
            dialog.dismiss();
        });
        //pyq listener
        ll_share_pyq.setOnClickListener(view -> {
            ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.WEIXIN_CIRCLE, OldTopicDetailActivity.this, title, target_url, content, cover);
            dialog.dismiss();
        });
        //qqzone listener
        ll_share_qqzone.setOnClickListener(view -> {
            ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.QZONE, OldTopicDetailActivity.this, title, target_url, content, cover);
            dialog.dismiss();
        });
        //qq listener
        ll_share_qq.setOnClickListener(view -> {
            ShareUtils.INSTANCE.shareTo(SHARE_MEDIA.QQ, OldTopicDetailActivity.this, title, target_url, content, cover);
            dialog.dismiss();
        });
        //back_home listener
        ll_share_back_home.setOnClickListener(view -> {
            // Opens the main screen without finishing this activity.
            DynamicNavigator.INSTANCE.mainIntent(OldTopicDetailActivity.this);
            dialog.dismiss();
        });
    }

    @Override
    public int layoutResId() {
        // Returns 0 because onCreate calls setContentView with the topic layout itself.
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the layout comes before bindView, and initDatas comes before
        // initViews because initViews attaches the adapters and fragments that initDatas creates.
        // fetchDatas needs the resolved topicId.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_activity_topic_detail);
        bindView();
        initDatas();
        initViews();
        fetchDatas();
        initNetLossView();
        ImmersiveUtils.setTranslucent(this, mToolbar);
    }

    @Override
    public void onRefresh() {
        // Reloads the header and tells the selected tab's fragment to reload through its handler,
        // passing topicId as the message object. hideProgressView stops the spinner.
        mSwl.setRefreshing(true);
        fetchDatas();
        if (selectTab == 0) {
            ToastUtil2.log("send to refresh");
            mHandler1.obtainMessage(DynamicConstants.TOPIC_DETAIL_NEW_REFRESH,topicId).sendToTarget();
        } else if (selectTab == 1) {
            ToastUtil2.log("send to refresh");
            mHandler2.obtainMessage(DynamicConstants.TOPIC_DETAIL_HOT_REFRESH,topicId).sendToTarget();
        }
    }

    private void fetchDatas() {
        // The result arrives in showTopicHeadDetail, and the loading and error callbacks handle
        // the states in between.
        getMPresenter().getTopicDetail(topicId);
    }

    private void initNetLossView() {
        vLoading.setListener(new LogoLoadingView.Listener() {
            @Override
            public void onRetry() {
                vLoading.setVisibility(View.VISIBLE);
                vLoading.showState(1, null);
                initDatas();
                initViews();
                fetchDatas();
            }

            @Override
            public void onCancel() {
                // Cancelling from the loading view closes the screen.
                finish();
            }
        });
    }

    @NonNull
    @Override
    public TopicDetailPresenterImpl createPresenter() {
        return new TopicDetailPresenterImpl();
    }

    @Override
    public void showTopicHeadDetail(TopicDetailBean topicHeadDetailBean) {
        // Fills the header from the response and stores the title, member count and share block
        // that later clicks and focus results rely on.
        TopicDetailBean.Topic topic1 = topicHeadDetailBean.topic;
        topicTitle = topic1.title;
        totalMembers = topicHeadDetailBean.totalMembers;
        String title = topic1.title;
        String isFocused = topic1.isFocused;
        String cover = topicHeadDetailBean.topic.cover;
        mTopicDetailTitleTv.setText(title);
        mTopicDetailSurveyTv.setText(topicHeadDetailBean.topic.description);
        mTopicDetailVisitNumTv.setText(topicHeadDetailBean.topic.visitCount + "");
        mTopicDetailTrendNumTv.setText(topicHeadDetailBean.topic.postsCount + "");
        ImageLoader2.with(this).load(cover).placeholder(R.drawable.dynamic_default_img)
                .error(R.drawable.dynamic_default_img).into(mTopicDetailTopBgIv);
        // An isFocused value of "1" selects the focused style. Any other value, including null,
        // shows the unfocused "+" label.
        mTopicDetailFocusTv.setBackgroundResource("1".equals(isFocused) ? R.drawable.dynamic_focused_topic_detail_bg : R.drawable.dynamic_focus_topic_detail_bg);
        mTopicDetailFocusTv.setTextColor(getResources().getColor("1".equals(isFocused) ? R.color.platform_white : R.color.platform_but_text_color));
        mTopicDetailFocusTv.setText("1".equals(isFocused) ? getString(R.string.dynamic_trend_foucused) : "+" + getString(R.string.dynamic_trend_foucus));
        // The focus button is made visible for every topic id except "2". For "2" it keeps
        // whatever visibility the layout gives it.
        if (!"2".equals(topicId)) {
            mTopicDetailFocusTv.setVisibility(View.VISIBLE);
        }

        adapter.setDatas(topicHeadDetailBean.members);
        mTopicDetailUsersNumTv.setText(topicHeadDetailBean.totalMembers + "人");

        share = topicHeadDetailBean.share;

        List<TopicDetailBean.TopData> top_data = topicHeadDetailBean.top_data;
        // The pinned-trend list and its divider are hidden when top_data is null or empty.
        // Otherwise they are shown and the adapter is refreshed.
        if (top_data == null || top_data.size() <= 0) {
            divideLine.setVisibility(View.GONE);
            topTrendsRcv.setVisibility(View.GONE);
        } else {
            divideLine.setVisibility(View.VISIBLE);
            topTrendsRcv.setVisibility(View.VISIBLE);
            mRecommendTopAdapter.setExtData(topicHeadDetailBean.top_data);
            mRecommendTopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFocusResult(FocusResult focusResult) {
        // The status is compared as text. "1" counts as focused and every other value counts as
        // unfocused. A focus adds one to the counter, logs a tracking event and puts the current
        // user's avatar first in the member row.
        if ("1".equals(String.valueOf(focusResult.status))) {
            Map<String, String> track = new HashMap<>();
            track.put("theme_name", topicTitle);
            track.put("theme_ID", topicId);
            // The tracking event carries the topic title and id under the keys theme_name and
            // theme_ID.
            TrackUtils.track("Theme_attention", new JSONObject(track));
            totalMembers++;
            mTopicDetailUsersNumTv.setText(totalMembers + "人");
            mTopicDetailFocusTv.setBackgroundResource(R.drawable.dynamic_focused_topic_detail_bg);
            mTopicDetailFocusTv.setText(getString(R.string.dynamic_trend_foucused));
            TopicDetailBean.Member member = new TopicDetailBean.Member();
            member.head = DynamicNavigator.INSTANCE.getUserInfo().getHead();
            member.uid = DynamicNavigator.INSTANCE.getUserInfo().getUid() + "";
            adapter.addData(0, member);
        } else {
            // An unfocus subtracts one from the counter, restores the "+" label and drops the
            // member entries whose uid matches the current user.
            totalMembers--;
            mTopicDetailUsersNumTv.setText(totalMembers + "人");
            mTopicDetailFocusTv.setBackgroundResource(R.drawable.dynamic_focus_topic_detail_bg);
            mTopicDetailFocusTv.setText("+" + getString(R.string.dynamic_trend_foucus));
            if (adapter.getDatas() != null && adapter.getDatas().size() > 0) {
                for (TopicDetailBean.Member member : adapter.getDatas()) {
                    if (member.uid.equals(DynamicNavigator.INSTANCE.getUserInfo().getUid())) {
                        adapter.removeData(member);
                    }
                }
            }
        }
    }

    @Override
    public void showLoadingView(String msg) {
        // While the pull-to-refresh spinner is showing, the full-screen loading view is skipped so
        // the two indicators do not stack.
        if (mSwl.isRefreshing()) {
            return;
        }
        vLoading.setVisibility(View.VISIBLE);
        vLoading.showState(1, null);
    }

    @Override
    public void hideLoadingView() {
        vLoading.setVisibility(View.GONE);
    }

    @Override
    public void showErrorView() {
        // Shows state 2 with a network message. The listener set in initNetLossView handles retry
        // or cancel from there.
        vLoading.setVisibility(View.VISIBLE);
        vLoading.showState(2, "哎呦，网络开小差了");
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void hideProgressView() {
        vLoading.setVisibility(View.GONE);
        if (mSwl.isRefreshing()) {
            mSwl.setRefreshing(false);
        }
    }

    @Override
    public void showFocusError(Throwable e) {
        vLoading.setVisibility(View.VISIBLE);
        vLoading.showState(2, "哎呦，网络开小差了");
    }
}
