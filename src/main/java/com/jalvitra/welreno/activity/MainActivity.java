/*
 * Runs the app's main screen: a NoScrollViewPager of five fragment pages kept in step with a
 * bottom CommonTabLayout, plus startup work such as auto login, a delayed version check, red
 * packet prompts, a privacy dialog and the unlock screen. initDataAndEvent drives startup: it
 * registers with EventBus, may hand off to SplashActivity, then builds the pager, logs in from the
 * stored session and schedules delayed checks. A tab tap moves the pager, and a page change
 * updates the tab layout, so onPageSelected is the one place that handles tracking, red packet
 * visibility and screen lock state. EventBus onEvent handlers and onNewIntent select tabs and set
 * badges from outside. Flags such as destroyed, newComerPending and the static loginChecked tie
 * Handler and RxJava callbacks to the activity's lifecycle.
 */
package com.jalvitra.welreno.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.talletra.ydl_flutter_base.event.FlutterEvent;
import com.jalvitra.welreno.MainTabEvent;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.advertisepop.AdvertisePopQueueUtils;
import com.jalvitra.welreno.ScreenLockManager;
import bean.TabEntity;
import com.jalvitra.welreno.functions.UserManager;
import com.jalvitra.welreno.splash.SplashActivity;
import com.jalvitra.welreno.data.AppDataManager;
import com.welreno.ydlcommon.http.RxUtils;
import com.jalvitra.welreno.UpdateUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.smtt.sdk.CookieManager;
import com.obtenia.audioim.YDLavManager;
import com.obtenia.course.event.CourseEvent;
import com.obtenia.media.view.FloatPlayerManager;
import com.obtenia.ydl_router.manager.RouterManager;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.obtenia.ydlcommon.base.BaseActivity;
import com.obtenia.ydlcommon.base.delegate.FragmentDelegate;
import com.welreno.ydlcommon.data.VersionData;
import com.obtenia.ydlcommon.data.http.ThrowableConsumer;
import com.obtenia.ydlcommon.modular.ServiceLocator;
import com.obtenia.ydlcommon.utils.AppManager;
import com.obtenia.ydlcommon.utils.StatusBarUtils;
import com.obtenia.ydlcommon.utils.PrefUtils;
import com.obtenia.ydlcommon.utils.ImmersiveUtils;
import com.obtenia.ydlcommon.utils.HomeStatUtils;
import com.obtenia.ydlcommon.utils.TrackManager;
import com.obtenia.ydlcommon.utils.IntentExtras;
import com.obtenia.ydlcommon.utils.UpdateDialog;
import com.obtenia.ydlcommon.utils.tracker.EventTrackerHolder;
import com.welreno.common.tools.ToastUtils;
import com.obtenia.ydlcommon.view.NoScrollViewPager;
import com.welreno.common.tools.LogUtil;
import com.welreno.consultant.ExpertListFragment;
import com.welreno.consultant.api.IConsultantService;
import com.welreno.consultant.modular.singlton.ConsultantHolder;
import com.welreno.dynamic.fragment.CommunityFragment;
import com.welreno.home.api.event.HomeEvent;
import com.welreno.home.ui.fragment.YdlHomeFragment;
import com.welreno.im.api.event.ImMessageEvent;
import com.welreno.im.api.event.ImStatusEvent;
import com.welreno.im.api.event.ImUnreadEvent;
import com.welreno.im.helper.ImHelper;
import com.welreno.im.manager.ImManager;
import com.welreno.im.ui.page.NewMultiMessageFragment;
import com.welreno.user.UserSession;
import com.jalvitra.welreno.ValueHolder;
import com.welreno.user.UserCache;
import com.welreno.user.api.bean.LoginSession;
import com.welreno.user.api.event.LogoutEvent;
import com.welreno.user.mine.MineFragment;
import com.welreno.user.mine.data.MineRepository;
import com.welreno.user.safePrivate.FingerPrintCheckActivity;
import com.welreno.user.safePrivate.HandUnlockCheckActivity;
import com.welreno.user.safePrivate.SafePrivateManager;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.user.widget.PrivacyDialog;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/main/main")
public class MainActivity extends BaseActivity {
    /**
     * Hook of the Robust library: while it is null each guarded method simply runs its own body;
     * once set, PatchProxy.proxy is asked first, and when the returned result reports isSupported
     * the method returns that result and skips its body. Each anonymous and inner class below
     * keeps its own static field of the same kind.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created lazily in onResume the first time the privacy conditions hold, then reused on later
     * resumes; showPrivacyDialog shows it.
     */
    private PrivacyDialog privacyDialog;
    /**
     * Latest data delivered to the UpdateUtil listener in checkVersion; null means the check
     * returned nothing to compare.
     */
    VersionData versionData;
    private boolean hasUpdate;
    /**
     * Assigned in checkVersion, which runs about 3000 ms after startup, so it is null before then.
     */
    UpdateUtil versionChecker;
    /**
     * Starts at 0, so on the first back press the gap is larger than 1200 ms and onKeyDown shows
     * the toast rather than finishing.
     */
    private long lastBackPressTime; // 退出时时间

    /**
     * Assigned only by registerScreenReceiver, and onDestroy unregisters it only if it is
     * non-null.
     */
    private ScreenBroadcastReceiver screenReceiver;
    /**
     * This is set by onDestroy and logoutToLogin. onDelayedTab checks it before opening any
     * screen, and showPrivacyDialog before showing its dialog.
     */
    private boolean destroyed;

    /**
     * Assigned in initDataAndEvent; selectTab and the CourseEvent and FlutterEvent handlers call
     * it directly, so they rely on startup having passed the splash check.
     */
    NoScrollViewPager viewPager;

    /**
     * Tab positions and pager indexes line up one to one, so the same index is used for both.
     */
    private CommonTabLayout tabLayout;

    /**
     * Assigned in setupViewPager; onAutoLoginSuccess calls refreshUserInfo on it once the user
     * info request succeeds.
     */
    private MineFragment mineFragment;

    /**
     * Kept apart from the fragments list so onResume can refresh its unread state while the IM
     * session is logged in.
     */
    private NewMultiMessageFragment messageFragment;
    /**
     * Updated only in onPause, so it holds the page shown at the last pause, not the page shown
     * just before the current one; onResume and onPageSelected read it to decide whether to check
     * for a new user gift.
     */
    private int lastPageIndex = 0;

    /**
     * True when the build's channel name starts with the prefix checked in initDataAndEvent; it
     * remaps the tab indexes and changes how onTabChanged tracks page 3.
     */
    private boolean expertChannel;

    /**
     * Page shown first: 0 by default, 1 on the expert channel, and replaced by the intent bundle's
     * selectTab when present; onNewIntent also uses it as the fallback tab.
     */
    private int initialTab = 0;

    private int trendsTabIndex = 1;

    /**
     * Compared with the selected index in onPageSelected and with lastPageIndex in onResume to
     * decide the home tab behaviour.
     */
    private int homeTabIndex = 0;

    /**
     * Used only to choose which page visit event onPageSelected tracks.
     */
    private int consultTabIndex = 2;

    /**
     * Target for unread badges, the first guide overlay and the double tap to top; on the expert
     * channel it becomes 2, the same page as mineTabIndex.
     */
    private int messageTabIndex = 3;

    /**
     * Tab that carries the update dot, set from the version check and the stored update flag; 2 on
     * the expert channel.
     */
    private int mineTabIndex = 4;

    /**
     * Read from the launch bundle before setupViewPager runs, because it is handed to
     * CommunityFragment when that page is built.
     */
    String trendTap;

    /**
     * First-time guide overlay: showGuideIfNeeded shows it and a tap anywhere on it hides it
     * again.
     */
    private RelativeLayout firstGuideLayout;

    /**
     * Small red packet icon, visible only while the user is logged out and the home page is
     * selected.
     */
    ImageView redPacketView;

    /**
     * Pager pages in order: home, community, expert list, message, mine. The adapter reads this
     * list directly, so a fragment's position here is its tab index.
     */
    private List<Fragment> fragments = new ArrayList<>(5);

    /**
     * Set by onPageSelected and read by updateRedPacketVisibility.
     */
    private boolean isHomeTab = true;

    /**
     * Gate for onRedPacketClick. It turns true after a delayed red packet tab, a found update, a
     * failed version check or a red packet check that shows nothing, and nothing in this class
     * sets it back to false.
     */
    private boolean newComerPending = false;


    /**
     * Registered recursively in onCreate, so it receives lifecycle callbacks for nested child
     * fragments as well as the pager's fragments.
     */
    private FragmentDelegate fragmentDelegate = new FragmentDelegate();


    /**
     * Builds the intent without starting it. The extras go into a nested Bundle under "bundle",
     * which is the key initDataAndEvent and onNewIntent read; CLEAR_TOP removes any activities
     * above an existing MainActivity in the task.
     */
    public static Intent newIntent(Context context, int selectTap, boolean animation) {
        if (quickRedirect != null) {
            // The boolean argument reaches the proxy boxed as a Byte of 1 or 0, matching the
            // Boolean.TYPE entry in the class array.
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(selectTap), new Byte(animation ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 27, new Class[]{Context.class, Integer.TYPE, Boolean.TYPE}, Intent.class);
            if (localPatchProxyResult.isSupported) {
                return (Intent) localPatchProxyResult.result;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle data = new Bundle();
        data.putInt("selectTab", selectTap);
        data.putBoolean("animation", animation);
        intent.putExtra("bundle", data);
        return intent;
    }

    /**
     * Starts with no extras, so initialTab keeps its default or expert-channel value.
     */
    public static void start(Context context) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context}, null, quickRedirect, true, 29, new Class[]{Context.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same bundle layout as newIntent, but the page is started at once and an optional tab tag for
     * the community page is added.
     */
    public static void startWithTab(Context context, int selectTap, String trendTap) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, Integer.valueOf(selectTap), trendTap}, null, quickRedirect, true, 28, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle data = new Bundle();
        data.putInt("selectTab", selectTap);
        // Only a non-empty tag is stored; otherwise bd.getString("trend_tap") later returns null
        // and CommunityFragment gets null.
        if (trendTap != null && !trendTap.equals("")) {
            data.putString("trend_tap", trendTap);
        }
        intent.putExtra("bundle", data);
        context.startActivity(intent);
    }

    /**
     * The URI goes in as intent data; a fresh activity routes it 2 seconds after startup, while an
     * existing one routes it at once in onNewIntent.
     */
    public static void startWithUri(Context context, Uri uri) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, uri}, null, quickRedirect, true, 30, new Class[]{Context.class, Uri.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_main;
    }

    /**
     * White is used both here and for the navigation bar in onCreate.
     */
    @Override
    public int getDefaultBottomColor() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32, new Class[0], Integer.TYPE);
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }
        return Color.parseColor("#ffffff");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 31, new Class[]{Bundle.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        super.onCreate(savedInstanceState);
        // setNavigationBarColor exists only from API 21, hence the version check.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setNavigationBarColor(Color.parseColor("#ffffff"));
        }
        // The second argument true makes the delegate see child fragments created inside the
        // pager's fragments too.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentDelegate, true);
    }

    @Override
    public void initDataAndEvent() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 33, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Registration comes before the possible early return below, so the unregister in
        // onDestroy always has a matching register.
        EventBus.getDefault().register(this);

        ServiceLocator.get(IConsultantService.class).requestGuideData();

        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        tabLayout = (CommonTabLayout) findViewById(R.id.commontablayout);
        firstGuideLayout = (RelativeLayout) findViewById(R.id.first_guide_rl);
        // firstGuideLayout and redPacketView get their listeners before the splash check, so they
        // are set on both paths.
        firstGuideLayout.setOnClickListener(this::onGuideClick);

        redPacketView = (ImageView) findViewById(R.id.iv_small_red_packet);
        redPacketView.setOnClickListener(this::onRedPacketClick);

        // loginChecked is static and false until the first auto login succeeds. A stored access
        // token while isLogin() is false sends the user back through SplashActivity. This path
        // returns before registerScreenReceiver and setupUi, so screenReceiver, the pager and the
        // fragments are still unset when onDestroy runs.
        if (!loginChecked) {
            if (!UserManager.INSTANCE.isLogin()) {
                LoginSession info = UserManager.INSTANCE.getUserResponse();
                if (info != null && !TextUtils.isEmpty(info.getAccessToken())) {
                    startActivity(new Intent(this, SplashActivity.class));
                    finish();
                    return;
                }
            }
        }

        // On the expert channel page 1 opens first and both messageTabIndex and mineTabIndex point
        // at page 2, so message badges and the update dot land on the same tab.
        expertChannel = YdlCommonOut.Companion.getChannelName().startsWith("ATK_3");
        if (expertChannel) {
            initialTab = 1;
            messageTabIndex = 2;
            mineTabIndex = 2;
        }

        // The bundle overrides the channel defaults; for example startWithTab(context, 3, "x")
        // gives initialTab 3 and trendTap "x", and a missing selectTab key keeps the current
        // initialTab.
        Bundle bd = this.getIntent().getBundleExtra("bundle");
        if (bd != null) {
            trendTap = bd.getString("trend_tap");
            initialTab = bd.getInt("selectTab", initialTab);
        }

        // Called with false, it opens the hand unlock screen only when the lock is enabled and
        // loginChecked is already true from an earlier auto login in this process.
        lockIfNeeded(false);
        registerScreenReceiver();
        // setupUi must run before autoLogin's callback can fire, because onAutoLoginSuccess calls
        // into mineFragment, which setupViewPager assigns.
        setupUi();
        autoLogin();
        // Posts the version check 3000 ms ahead; the red packet check chains from its result.
        startDelayedChecks();
        AdvertisePopQueueUtils.INSTANCE.requestAdvertiseData(this);
        if (getIntent() != null && getIntent().getData() != null) {
            // Observable.timer emits on RxJava's computation scheduler by default, so
            // routeFromIntent runs off the main thread about 2 seconds after startup.
            Observable.timer(2, TimeUnit.SECONDS).subscribe(this::routeFromIntent);
        }
    }

    /**
     * new Handler() binds to the calling thread's looper; callers here run on the main thread, so
     * onDelayedTab runs there after 500 ms.
     */
    private void showRedPacketDelayed(int type) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, quickRedirect, false, 37, new Class[]{Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        new Handler().postDelayed(() -> onDelayedTab(type), 500);
    }

    /**
     * Runs 500 ms after showRedPacketDelayed. newComerPending is set before the destroyed check,
     * so the red packet icon becomes clickable even if no screen opens.
     */
    private void onDelayedTab(int tab){
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(tab)}, this, quickRedirect, false, 76, new Class[]{Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        newComerPending = true;
        if(destroyed){
            return;
        }
        // A coupon type goes through showRedPacket, any other type goes straight to openIntent;
        // both start RedPacketActivity with intentFor(this, tab).
        if (tab == RedPacketActivity.Companion.getTypeCoupon()) {
            showRedPacket(tab);
        } else {
            openIntent(RedPacketActivity.Companion.intentFor(this, tab));
        }
    }

    /**
     * Builds the five pages, wires the pager and the tab layout to each other, then selects
     * initialTab.
     */
    private void setupViewPager(){
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 41, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // The order of these adds fixes each page's index, which must match the order of the tab
        // titles and icons below.
        fragments.add(new YdlHomeFragment());
        fragments.add(new CommunityFragment().withTrendTap(trendTap));
        fragments.add(new ExpertListFragment());
        messageFragment = new NewMultiMessageFragment();
        fragments.add(messageFragment);
        mineFragment = new MineFragment();
        fragments.add(mineFragment);

        // The adapter keeps no state of its own; getCount and getItem read the fragments list, so
        // the list must be complete before setAdapter.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public int getCount() {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 81, new Class[0], Integer.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return (Integer) localPatchProxyResult.result;
                    }
                }
                return fragments.size();

            }

            @Override
            public Fragment getItem(int position) {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 80, new Class[]{Integer.TYPE}, Fragment.class);
                    if (localPatchProxyResult.isSupported) {
                        return (Fragment) localPatchProxyResult.result;
                    }
                }
                return fragments.get(position);
            }

        };
        viewPager.setAdapter(adapter);
        viewPager.setScanScroll(true);
        // A limit of 5 is at least the page count minus one, so all five fragments stay alive once
        // created instead of being torn down when off screen.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 82, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                // When the page changed by swiping or through selectTab, the tab layout is updated
                // to match; the check avoids resetting a tab the user just tapped.
                if (index != tabLayout.getCurrentTab()) {
                    tabLayout.setCurrentTab(index);
                    if (index == messageTabIndex) {
                    }
                }
                // Every arrival at the message page, by swipe or tap, gives the one-time guide a
                // chance to show.
                if (index == messageTabIndex) {
                    showGuideIfNeeded();
                }
                // Both branches refresh the red packet icon because its visibility depends on
                // isHomeTab.
                if (index != homeTabIndex) {
                    isHomeTab = false;
                    updateRedPacketVisibility();
                } else {
                    isHomeTab = true;
                    updateRedPacketVisibility();

                    // With lastPageIndex 2, for example, returning to home checks for a new user
                    // gift; with 0 it is skipped here because onResume already checks while home
                    // was the page last paused.
                    if (lastPageIndex != 0) {
                        showNewGiftIfNeeded();
                    }
                }

                // Screen lock is turned off only while the literal page 3 is selected and turned
                // back on for every other page.
                if (index == 3) {
                    ScreenLockManager.Companion.setLockEnabled(false);
                } else {
                    ScreenLockManager.Companion.setLockEnabled(true);
                }

                //首页
                if (index == homeTabIndex) {
                    EventTrackerHolder.track("main_page|main_page_visit", new String[0]);
                    //咨询
                } else if (index == consultTabIndex) {
                    EventTrackerHolder.track("main_page|app_consult_list_page_visit", new String[0]);
                }
                // Runs last, after the lock and visit tracking, for per-tab click and page
                // tracking.
                onTabChanged(index);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The three arrays are parallel and five long; entry i builds tab i from its title,
        // selected icon and unselected icon.
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = {"首页", "问答", "咨询", "消息", "我的"};
        int[] mIconUnselectIds = {R.drawable.tab_home, R.drawable.tab_ask_nor, R.drawable.tab_zixun_normal, R.drawable.tab_news, R.drawable.tab_my};
        int[] mIconSelectIds = {R.drawable.tab_home_sel, R.drawable.tab_ask_pre, R.drawable.tab_zixun_selected, R.drawable.tab_news_sel, R.drawable.tab_my_sel};
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        tabLayout.setTabData(mTabEntities);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onTabSelect(int position) {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 83, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                // The event name carries the tapped position, for example home_tab_2 for the third
                // tab.
                HomeStatUtils.track("home_tab_" + position, new String[0]);

                if (viewPager.getCurrentItem() != position) {
                    // Moving the pager fires onPageSelected, which then handles tracking, lock
                    // state and the red packet icon for the new page.
                    viewPager.setCurrentItem(position);
                }
                if (position == messageTabIndex) {
                    showGuideIfNeeded();
                }
            }

            /**
             * 点击重选tab时处发 此处我们用来实现消息页面二次点击跳转至顶部
             */
            @Override
            public void onTabReselect(int position) {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{position}, this, quickRedirect, false, 84, new Class[]{Integer.TYPE}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                // A reselect of the message tab within 500 ms of the last one scrolls the list to
                // the top; for example taps at 1000 and 1300 ms give a gap of 300, scroll, and
                // reset the stored time to 0, so a third tap at 1400 only stores 1400.
                if (position == messageTabIndex) {
                    if (position == messageTabIndex) {
                        showGuideIfNeeded();
                    }
                    if (System.currentTimeMillis() - lastTabReselectTime < 500) {
                        // On the expert channel messageTabIndex is 2, which holds
                        // ExpertListFragment, so this check returns before the cast.
                        if (!(fragments.get(messageTabIndex) instanceof NewMultiMessageFragment)) {
                            return;
                        }
                        ((NewMultiMessageFragment) fragments.get(messageTabIndex)).scrollToTop();
                        lastTabReselectTime = 0;
                    } else {
                        lastTabReselectTime = System.currentTimeMillis();
                    }
                }
            }
        });
        // Runs after both listeners are attached so that moving to initialTab reaches them.
        viewPager.setCurrentItem(initialTab);
    }

    private void setupUi() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 39, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        setupViewPager();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above the red packet icon gets the shared element transition name
            // "share".
            redPacketView.setTransitionName("share");
        }

        // Applied after the pager is built; the guide overlay's top padding in showGuideIfNeeded
        // is sized to the status bar height.
        applyStatusBar();


    }

    private void applyStatusBar() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 40, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Status bar handling applies from API 19 only; the light status bar call follows so
            // the bar text stays readable over light content.
            ImmersiveUtils.Companion.setTranslucent((Activity) this, (View) null);
            //设置状态栏字色
            ImmersiveUtils.Companion.setLightStatusBar(this);
        }

    }

    private void onTabChanged(int index) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 56, new Class[]{Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Page 1 only tracks; page 2 only calls selectTab; page 3 tracks as the mine page on the
        // expert channel and as the message page otherwise.
        switch (index) {
            case 0:
                TrackManager.getInstance().builder().put("tab_name", "晨光").track("tab_click");
                TrackManager.getInstance().trackPage(this, "晨光", "com.obtenia.home_module.ui.fragment.YdlHomeFragment");
                selectTab(0);
                break;
            case 1:
                TrackManager.getInstance().builder().put("tab_name", "动态").track("tab_click");
                TrackManager.getInstance().trackPage(this, "动态", "com.jalvitra.welreno.trends.trendsHome.TrendsHomeFragment");
                break;
            case 2:
                selectTab(2);
                break;
            case 3:
                if (expertChannel) {
                    TrackManager.getInstance().builder().put("tab_name", "我的").track("tab_click");
                    TrackManager.getInstance().trackPage(this, "我的", "com.jalvitra.welreno.me.fragment.MineFragment");
                    break;
                }
                TrackManager.getInstance().builder().put("tab_name", "消息").track("tab_click");
                TrackManager.getInstance().trackPage(this, "消息", "com.welreno.im.ui.fragment.NewMultiMessageFragment");
                break;
            case 4:
                TrackManager.getInstance().builder().put("tab_name", "我的").track("tab_click");
                TrackManager.getInstance().trackPage(this, "我的", "com.jalvitra.welreno.me.fragment.MineFragment");
                break;
        }
    }


    @SuppressLint("CheckResult")
    private void autoLogin() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 42, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // The stored session supplies the uid and token; with no session, or either value null, no
        // request is made and loginChecked stays false.
        final LoginSession userResponse = UserManager.INSTANCE.getUserResponse();

        if (userResponse == null) {
            return;
        }
        if (userResponse.getUid() == null || userResponse.getAccessToken() == null) {
            return;
        }
        // The user info request runs on the io scheduler and its result or error is delivered on
        // the main thread, where the success handler touches fragments.
        MineRepository.INSTANCE.getHttp().fetchUserInfo()
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    onAutoLoginSuccess(userResponse, result);
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    /**
                     * 登录失败处理
                     * @param result 错误的消息
                     */
                    @Override
                    public void accept(@NotNull String result) {
                        if (quickRedirect != null) {
                            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 85, new Class[]{String.class}, Void.TYPE);
                            if (localPatchProxyResult.isSupported) {
                                return;
                            }
                        }
                        // Any failure of the request logs the message and forces a logout to the
                        // login screen.
                        Log.e("自动登陆失败", result);
                        logoutToLogin();
                    }
                });
    }

    /**
     * Clears stored user info, opens the login screen and finishes every tracked activity; setting
     * destroyed stops pending delayed callbacks such as onDelayedTab and showPrivacyDialog from
     * opening screens.
     */
    private void logoutToLogin() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 43, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        UserManager.INSTANCE.clearUserInfo();
        RegisterAndLoginActivity.Companion.start(this);
        AppManager.Companion.finishAllActivity();
        destroyed = true;
    }

    /**
     * userResponse is the stored session, supplying the uid and IM password; response is the
     * freshly fetched one, supplying user info and the tracking id. Any exception in the login
     * steps is swallowed, so loginChecked is still set and the mine page still refreshes.
     */
    private void onAutoLoginSuccess(LoginSession userResponse, LoginSession response) throws Exception {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{userResponse, response}, this, quickRedirect, false, 75, new Class[]{LoginSession.class, LoginSession.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        try {
            //存储用户信息
            UserCache.Companion.getInstance().setUserInfo(response.getUserInfo());
            UserSession.onLogin();
            //im登录
            ImManager.INSTANCE.loginIm(userResponse.getUid(), userResponse.getHxpwd());
            // The audio IM login is skipped when the connection state is 3 (already connected).
            if (YDLavManager.Companion.getConnectionState() != 3) {
                YDLavManager.Companion.getInstance().loginRtm(userResponse.getUid());
            }
            TrackManager.setUserId(String.valueOf(response.getUid()));
        } catch (Exception e) {

        }

        // From here on, later starts of this activity in the same process skip the splash check
        // and may show the unlock screen at creation.
        loginChecked = true;
        mineFragment.refreshUserInfo();
    }

    /**
     * Static, and it reads the stored session when the timer fires rather than when the event
     * arrived; the Long is the timer tick and is ignored.
     */
    private static void reloginIm(Long aLong) throws Exception {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{aLong}, null, quickRedirect, true, 72, new Class[]{Long.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        LoginSession userResponse = UserManager.INSTANCE.getUserResponse();
        ImManager.INSTANCE.loginIm(userResponse.getUid(), userResponse.getHxpwd());
    }

    /**
     * Despite its name it fetches the global info and stores it in UserManager; an error is shown
     * as a toast. onResume calls it while the global info is still null, so each resume retries
     * until one request succeeds.
     */
    @SuppressLint("CheckResult")
    private void fetchUserInfo() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 45, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        AppDataManager.INSTANCE.getHttp().getGlobalInfo()
                .compose(RxUtils.resultData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserManager.INSTANCE::setGlobalInfo, new ThrowableConsumer() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void accept(@NotNull String result) {
                        if (quickRedirect != null) {
                            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{result}, this, quickRedirect, false, 86, new Class[]{String.class}, Void.TYPE);
                            if (localPatchProxyResult.isSupported) {
                                return;
                            }
                        }
                        ToastUtils.show(result);
                    }
                });
    }

    private void showGuideIfNeeded() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 34, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // The stored marker decides whether the overlay is shown; after showing it the key is
        // written with "hasShow" so the overlay appears once.
        String isShowedFirstMessageActivity = PrefUtils.getString("shouldShowGuide");
        if (isShowedFirstMessageActivity == "") {
            firstGuideLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(MainActivity.this), 0, 0);
            firstGuideLayout.setVisibility(View.VISIBLE);
            PrefUtils.putString("shouldShowGuide", "hasShow");
        }
    }

    /**
     * Only a logged-in user whose first-login flag is set qualifies; the flag is cleared at once,
     * so the coupon red packet is queued a single time.
     */
    private void showNewGiftIfNeeded() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 36, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        if (UserManager.INSTANCE.isLogin() && UserManager.INSTANCE.isFirstLogin()) {
            showRedPacketDelayed(RedPacketActivity.Companion.getTypeCoupon());
            UserManager.INSTANCE.setFirstLogin(false);
        }
    }

    /**
     * Reads the data of getIntent() when the timer fires; handleIntentTab's putExtras changes
     * extras only, so the data is still the one the activity was launched with.
     */
    private void routeFromIntent(Long aLong) throws Exception {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{aLong}, this, quickRedirect, false, 77, new Class[]{Long.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        RouterManager.Companion.router(getIntent().getData().toString());
    }

    private void updateRedPacketVisibility() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Logged out on the home page shows the icon; any other combination hides it.
        if (!UserManager.INSTANCE.isLogin() && isHomeTab) {
            redPacketView.setVisibility(View.VISIBLE);
        } else {
            redPacketView.setVisibility(View.GONE);
        }
    }


    private void onRedPacketClick(View view) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 78, new Class[]{View.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Clicks do nothing until newComerPending is true; a logged-in user then gets only the
        // tracking event and no red packet screen.
        if (newComerPending) {
            EventTrackerHolder.track("main_page_no_login_popup_layer_page|new_comer_click", new String[0]);
            if (!UserManager.INSTANCE.isLogin()) {
                TrackManager.getInstance().builder().put("type", "小").track("New_gift_click");
                openIntent(RedPacketActivity.Companion.intentFor(this, RedPacketActivity.Companion.getTypeNoLogin()));
            }
        }
    }

    private void checkVersion() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 47, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Results arrive through the listener: setUpdateData with the version data or onFailed
        // when the check fails.
        versionChecker = UpdateUtil.getInstance();
        versionChecker.setUpdateListener(this, new UpdateUtil.VersionUpdateListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void setUpdateData(VersionData data) {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 87, new Class[]{VersionData.class}, Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                versionData = data;
                // A null result counts as no update; otherwise needUpdate compares the given
                // version against the installed one.
                hasUpdate = versionData != null && versionChecker.needUpdate(getMContext(), versionData.ver);
                if (hasUpdate) {
                    // The mine tab gets the same -1 count that setMsgHint uses for its dot, and
                    // the flag stored next lets onResume restore the dot later.
                    tabLayout.showMsg(mineTabIndex, -1);
                    MineRepository.INSTANCE.getLocal().putUpdate(true);
                    // The dialog is not forced, so it can be dismissed; while it is shown no red
                    // packet check runs.
                    new UpdateDialog(getMContext())
                            .setData(versionData)
                            .setForce(false)
                            .show();
                    newComerPending = true;
                } else {
                    //走到这个判断说明当前版本不需要升级
                    checkRedPacket();
                    MineRepository.INSTANCE.getLocal().putUpdate(false);
                }
            }

            @Override
            public void onFailed() {
                if (quickRedirect != null) {
                    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 88, new Class[0], Void.TYPE);
                    if (localPatchProxyResult.isSupported) {
                        return;
                    }
                }
                newComerPending = true;
            }
        });
    }


    /**
     * Runs only on channels whose name starts with the prefix checked here; on other channels it
     * returns without touching newComerPending.
     */
    private void checkRedPacket() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 48, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        if (!YdlCommonOut.Companion.getChannelName().startsWith("android")) {
            return;
        }
        // Stored and compared in seconds, so 86400 is one day.
        long currentTime = System.currentTimeMillis() / 1000;
        // For example a stored time of 1000 and a current time of 90000 give 89000, more than
        // 86400, so the time is stored again and the logged-out red packet is queued; at 50000 the
        // gap is 49000 and only newComerPending is set.
        if (!UserManager.INSTANCE.isLogin() && currentTime - MineRepository.INSTANCE.getLocal().getRedPocketTime() > 86400) {
            MineRepository.INSTANCE.getLocal().putRedPocketTime(System.currentTimeMillis() / 1000);
            showRedPacketDelayed(RedPacketActivity.Companion.getTypeNoLogin());
            UserManager.INSTANCE.setFirstLogin(false);
        } else {
            newComerPending = true;
        }
    }

    // Event handlers

    @Override
    public void onNewIntent(Intent intent) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 64, new Class[]{Intent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        super.onNewIntent(intent);

        // An intent carrying the IM notification content extra always opens the message tab, and
        // the bundle is then ignored.
        if (intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") != null) {
            selectTab(messageTabIndex);
        } else {
            Bundle bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // A bundle without selectTab falls back to initialTab.
                selectTab(bundle.getInt("selectTab", initialTab), bundle.getBoolean("animation", false));
            }
        }

        if (intent != null && intent.getData() != null) {
            RouterManager.Companion.router(intent.getData().toString());
        }

        // Runs after the bundle handling, so its tab choice wins when both are present.
        handleIntentTab(this, intent);
    }

    /**
     * Static, so it survives this activity's recreation and is shared for the whole process; only
     * onAutoLoginSuccess sets it.
     */
    public static boolean loginChecked;

    @Override
    public void onResume() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 60, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        super.onResume();
        // The global info request repeats on each resume until it succeeds.
        if (UserManager.INSTANCE.getGlobalInfo() == null) {
            fetchUserInfo();
        }

        showExpertDialog();

        // The update dot follows the stored flag, so it persists across restarts until a check
        // stores false.
        if (MineRepository.INSTANCE.getLocal().hasUpdate()) {
            tabLayout.showMsg(mineTabIndex, -1);
        } else {
            tabLayout.hideMsg(mineTabIndex);
        }

        // viewPager is null on the splash path; otherwise the gift check runs when home was the
        // page last paused.
        if (viewPager != null && lastPageIndex == homeTabIndex) {
            showNewGiftIfNeeded();
        }

        // The privacy dialog is needed when the user is logged in, privacy data exists and its
        // agreement status is 0; it is built once from that data's content and time.
        if (UserManager.INSTANCE.isLogin() && UserManager.INSTANCE.getUserInfo().getPrivacyArr() != null && UserManager.INSTANCE.getUserInfo().getPrivacyAgreementStatus() == 0) {
            if (privacyDialog == null) {
                privacyDialog = new PrivacyDialog(this, UserManager.INSTANCE.getUserInfo().getPrivacyArr().getContent(), UserManager.INSTANCE.getUserInfo().getPrivacyArr().getTime());
            }
            if (!privacyDialog.isShowing()) {
                // Shown 3000 ms later; showPrivacyDialog checks destroyed so the post does nothing
                // after the activity is torn down.
                new Handler().postDelayed(() -> showPrivacyDialog(), 3000);
            }
        }
        updateRedPacketVisibility();
        LogUtil.log("MainActivity onResume:" + System.currentTimeMillis());

        // messageFragment is null on the splash path; unread counts refresh only while the IM
        // session is logged in.
        if (messageFragment != null) {
            if (ImManager.INSTANCE.isLogin()) {
                messageFragment.refreshUnread();
            }
        }
    }


    /**
     * Runs from the delayed post in onResume, which only happens after privacyDialog has been
     * assigned there.
     */
    private void showPrivacyDialog() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 73, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        if (!destroyed) {
            privacyDialog.show();
        }
    }


    private void showExpertDialog() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 66, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // For a logged-in user of type 2 a dialog that cannot be cancelled or dismissed by touch
        // is shown on resume, and its only button clears the session.
        if (UserManager.INSTANCE.isLogin() && UserManager.INSTANCE.getUserInfo().getUser_type() == 2) {

            AlertDialog.Builder builder =
                    new AlertDialog.Builder(this);
            builder.setTitle("请注意");
            builder.setMessage("专家账号，请下载晨光专家版app喔");
            builder.setPositiveButton("确定", (dialog, which) -> clearSessionData(dialog, which));
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    /**
     * Static and ignores its arguments: it clears ValueHolder, finishes every tracked activity and
     * clears IM helper data.
     */
    private static void clearSessionData(DialogInterface dialog, int which) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{dialog, Integer.valueOf(which)}, null, quickRedirect, true, 71, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        ValueHolder.clear();
        AppManager.Companion.finishAllActivity();
        ImHelper.clear();
    }


    /**
     * Stores the action of each screen on, screen off or user present broadcast in action.
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect quickRedirect;
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (quickRedirect != null) {
                PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{context, intent}, this, quickRedirect, false, 89, new Class[]{Context.class, Intent.class}, Void.TYPE);
                if (localPatchProxyResult.isSupported) {
                    return;
                }
            }
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) {
                //解锁
            }
        }
    }

    /**
     * Screen on and off broadcasts must be registered at runtime, so the filter is registered here
     * and removed in onDestroy.
     */
    private void registerScreenReceiver() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 62, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);

        screenReceiver = new ScreenBroadcastReceiver();
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onPause() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 61, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        super.onPause();
        // viewPager is null on the splash path, so lastPageIndex then stays 0.
        if(viewPager!=null){
            lastPageIndex=viewPager.getCurrentItem();
        }
    }

    /**
     * The old message page's dot on the message tab: shown while a consultation chat has unread
     * messages.
     */
    public void setMsgHint(boolean show) {
        // A count of -1 is passed, the same value used for the update dot on the mine tab.
        if (show) {
            tabLayout.showMsg(messageTabIndex, -1);
        } else {
            tabLayout.hideMsg(messageTabIndex);
        }
    }

    /**
     * Unread counts are capped for display: 150 shows as 99, 42 shows as 42, and 0 hides the
     * badge.
     */
    public void onEvent(ImUnreadEvent event) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 49, new Class[]{ImUnreadEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        if (event.getCount() != 0) {
            tabLayout.showMsg(messageTabIndex, event.getCount() <= 99 ? event.getCount() : 99);
        } else {
            tabLayout.hideMsg(messageTabIndex);
        }
    }

    public void onEvent(LogoutEvent event) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 50, new Class[]{LogoutEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // removeSessionCookie drops session cookies only; persistent cookies of the built-in
        // browser are left alone.
        CookieManager.getInstance().removeSessionCookie();//退出账号的时候 把内置浏览器cookie 清除
    }

    /**
     * Lets course pages turn pager swiping on or off; it assumes viewPager has been set.
     */
    public void onEvent(CourseEvent event) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 51, new Class[]{CourseEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        viewPager.setScanScroll(event.scanScroll);
    }

    /**
     * Same swipe toggle as for CourseEvent, driven by the Flutter side.
     */
    public void onEvent(FlutterEvent event) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 52, new Class[]{FlutterEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        viewPager.setScanScroll(event.scanScroll);
    }

    /**
     * 跳转首页的 tab
     */
    public void onEvent(HomeEvent homeEvent) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{homeEvent}, this, quickRedirect, false, 53, new Class[]{HomeEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // The event index goes straight to selectTab, so it must be a valid page index.
        selectTab(homeEvent.getIndex());
    }

    /**
     * The event's getUnread value is used as the page index to select.
     */
    public void onEvent(ImMessageEvent imMessageEvent) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{imMessageEvent}, this, quickRedirect, false, 54, new Class[]{ImMessageEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        selectTab(imMessageEvent.getUnread());
    }

    public void onEvent(MainTabEvent event) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 57, new Class[]{MainTabEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Exceptions from selectTab, such as an unset pager, are printed and dropped.
        try {
            selectTab(event.index);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 1: 在已登录时被踢下线；2: 已登录时延迟重新登录 IM
    public void onEvent(ImStatusEvent event) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 63, new Class[]{ImStatusEvent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // A kick-out acts only while the user is still logged in; the IM relogin waits 2000 ms on
        // an RxJava timer and then reads the current stored session.
        if (event.getType() == 1) {
            if (UserManager.INSTANCE.isLogin()) {
                AppManager.Companion.kickOut(this);
            }
        } else if (event.getType() == 2 && UserManager.INSTANCE.isLogin()) {
            Observable.timer(2000, TimeUnit.MILLISECONDS).subscribe(aLong -> reloginIm(aLong));
        }
    }

    /**
     * Returns the IM unread count straight from ImManager.
     */
    private int getUnreadNum() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 55, new Class[0], Integer.TYPE);
            if (localPatchProxyResult.isSupported) {
                return (Integer) localPatchProxyResult.result;
            }
        }

        return ImManager.INSTANCE.getInUnreadNum();
    }


    /**
     * 选择Tab
     */
    public void selectTab(int index) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{index}, this, quickRedirect, false, 58, new Class[]{Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        selectTab(index, true);
    }

    /**
     * 选择Tab
     * @param index Tab索引
     * @param animation 是否显示动画
     */
    public void selectTab(int index, boolean animation) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(index), new Byte(animation ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 59, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // The pager moves only when the index differs, so onPageSelected and its tracking fire
        // only on a real change.
        if (index != viewPager.getCurrentItem()) {
            viewPager.setCurrentItem(index);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(keyCode), msg}, this, quickRedirect, false, 67, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
            if (localPatchProxyResult.isSupported) {
                return (Boolean) localPatchProxyResult.result;
            }
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > 1200) {
                ToastUtils.show("再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {

                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, msg);
    }

    /**
     * From background, nothing happens while the splash, unlock, fingerprint or login screen is in
     * front, and the unlock screen opens only if the lock is needed now. At creation, it opens
     * only when the lock is enabled and loginChecked is true.
     */
    public void lockIfNeeded(boolean isFromBackground) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{new Byte(isFromBackground ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 68, new Class[]{Boolean.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        Intent intent;
        if (isFromBackground) {
            Activity activity = AppManager.getInstance().currentActivity();
            if (activity instanceof SplashActivity ||
                    (activity instanceof HandUnlockCheckActivity) ||
                    (activity instanceof FingerPrintCheckActivity) ||
                    (activity instanceof RegisterAndLoginActivity)) {
                return;
            }
            if (SafePrivateManager.INSTANCE.getState().isLockNeeded()) {
                intent = new Intent(AppManager.getInstance().currentActivity(), HandUnlockCheckActivity.class);
            } else {
                return;
            }
        } else {
            if (SafePrivateManager.INSTANCE.getState().isLockEnabled() && loginChecked) {
                intent = new Intent(this, HandUnlockCheckActivity.class);
            } else {
                return;
            }
        }
        // Both paths mark the unlock intent as coming from background, whatever the argument was.
        intent.putExtra("isFromBackground", true);
        this.startActivity(intent);
    }


    /**
     * Single point for starting the red packet screens.
     */
    private void openIntent(Intent intent) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 35, new Class[]{Intent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        startActivity(intent);
    }

    private void onGuideClick(View view) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 79, new Class[]{View.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Any tap on the overlay hides it; the stored marker stops it from coming back.
        firstGuideLayout.setVisibility(View.GONE);
    }

    void runVersionCheck() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 74, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        checkVersion();
    }

    @SuppressLint("WrongConstant")
    void startDelayedChecks() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 44, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Runs the version check 3000 ms after startup; a no-update result leads to
        // checkRedPacket, whose red packet then opens about 500 ms later.
        new Handler().postDelayed(() -> runVersionCheck(), 3000);

    }

    @SuppressLint("CheckResult")
    private void showRedPacket(int type) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(type)}, this, quickRedirect, false, 38, new Class[]{Integer.TYPE}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Opens the red packet screen for the given type, the coupon type on the path from
        // onDelayedTab.
        openIntent(RedPacketActivity.Companion.intentFor(this, type));
    }

    /**
     * Time of the last reselect of the message tab, or 0 after a double tap has scrolled to the
     * top.
     */
    long lastTabReselectTime = 0;

    /**
     * Selects the tab carried by the intent when its type extra asks for tab selection.
     * @param activity MainActivity
     * @param intent the new intent
     */
    void handleIntentTab(MainActivity activity, Intent intent) {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[]{activity, intent}, this, quickRedirect, false, 65, new Class[]{MainActivity.class, Intent.class}, Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }

        // Both the type and the tab default to 0 when their extras are missing; the extras are
        // merged into the current intent so later getIntent reads see them.
        int intentCode = intent.getIntExtra(IntentExtras.Companion.getKeyType(), 0);
        if (intentCode == IntentExtras.Companion.getTypeSelectTab()) {
            activity.getIntent().putExtras(intent);
            activity.selectTab(intent.getIntExtra(IntentExtras.Companion.getKeyTab(), 0));
        }
    }

    @Override
    public void onDestroy() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 69, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        super.onDestroy();
        FloatPlayerManager.Companion.dismiss();
        // destroyed is set before the rest of the cleanup so any delayed callback still pending
        // sees the flag.
        destroyed = true;
        EventBus.getDefault().unregister(this);
        ConsultantHolder.Companion.getInstance().release();
        // screenReceiver is null when startup returned early for the splash screen, so
        // unregistering only if it is set avoids unregistering a receiver that was never
        // registered.
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        if (quickRedirect != null) {
            PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 70, new Class[0], Void.TYPE);
            if (localPatchProxyResult.isSupported) {
                return;
            }
        }
        // Sends the user to the home screen in a new task, leaving this activity in place instead
        // of finishing it.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        startActivity(home);
    }
}
