/*
 * Runs the home-page image banner. setData builds one page image and one indicator dot for each
 * HomePagePic. A daemon Timer, started at construction, ticks once a second, and on every fifth
 * tick it hops to the main thread to advance the pager. The page-change listener keeps countImg
 * and the dots in step with the page shown, whether the timer or a swipe brought it there.
 * stopBanner and startBanner pause and resume the ticks through a flag, onCancel ends the timer
 * for good, and a tap on a page logs analytics, reports the click and opens the entry's link.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.utils.LinkUrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxImageTool;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.jalvitra.welreno.view.DisallowParentTouchViewPager;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * 首页图像轮播
 */
public class HeadViewPager extends RelativeLayout {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // If a patch is registered in changeQuickRedirect, PatchProxy runs it instead of this body
        // and its result is returned; many methods here open with the same guard.
        if (PatchProxy.isSupport(new Object[]{ev}, this, changeQuickRedirect, false, 135, new Class[]{MotionEvent.class}, Boolean.TYPE)){
            return (Boolean)PatchProxy.accessDispatch(new Object[]{ev}, this, changeQuickRedirect, false, 135, new Class[]{MotionEvent.class}, Boolean.TYPE);
        }
        int action = ev.getAction();
        // A press raises the inner pager's disallowIntercept flag and a release clears it, so the
        // flag stays up for the whole gesture; the event still goes on to super either way.
        if(action == MotionEvent.ACTION_DOWN){
            LogUtil.d("action down");
            timeDown = System.currentTimeMillis();
            viewPager.disallowIntercept = true;

        }else if (action == MotionEvent.ACTION_UP){
            LogUtil.d("action up or cancel");
            timeUp = System.currentTimeMillis();
            viewPager.disallowIntercept = false;
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Called from the Timer thread, so the page change is posted through an Rx hop onto the main
     * thread, where the ViewPager may be touched.
     */
    void updateUI(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 136, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 136, new Class[0], Void.TYPE);
            return;
        }
        LogUtil.d("updateUI");
        Observable.just(0).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            public void accept(Object o) throws Exception {
                if ( PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false,25, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false,25, new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Skips ticks until setData has installed an adapter; before that, adapter is
                // still null.
                if (isInitFinish) {
                    // Advances one page and wraps: with 3 pages and countImg 2 the result is 3 % 3
                    // = 0. An empty adapter uses divisor 1, which gives 0 rather than a division
                    // by zero.
                    countImg = (++countImg) % (adapter.getCount() == 0 ? 1 : adapter.getCount());
                    // setCurrentItem fires onPageSelected, which writes the same position back
                    // into countImg and moves the highlighted dot.
                    viewPager.setCurrentItem(countImg);
                }
            }
        });
    }

    /**
     * Passes the enclosing FixRequestDisallowTouchEventPtrFrameLayout to the inner pager; this
     * relies on initView having already set viewPager.
     */
    public void fixTouch(FixRequestDisallowTouchEventPtrFrameLayout nestParent){
        if (PatchProxy.isSupport(new Object[]{nestParent}, this, changeQuickRedirect, false, 137, new Class[]{FixRequestDisallowTouchEventPtrFrameLayout.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{nestParent}, this, changeQuickRedirect, false, 137, new Class[]{FixRequestDisallowTouchEventPtrFrameLayout.class}, Void.TYPE);
            return;
        }
        viewPager.setNestParent(nestParent);
    }

    DisallowParentTouchViewPager viewPager;
    LinearLayout group;
    HeadPagerAdapter adapter;
    /**
     * Each constructor inflates the layout, binds the views and then starts the timer, so the
     * banner is ticking as soon as it exists, even before setData. initView must come first
     * because each tick reaches viewPager through updateUI.
     */
    public HeadViewPager(Context context) {
        super(context);
        inflate(context,R.layout.ui_head_view_pager,this);
        initView();
        init();
    }

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context,R.layout.ui_head_view_pager,this);
        initView();
        init();
    }

    public HeadViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context,R.layout.ui_head_view_pager,this);
        initView();
        init();
    }

    private void initView(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 133, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 133, new Class[0], Void.TYPE);
            return;
        }
        viewPager = (DisallowParentTouchViewPager)findViewById(R.id.viewPager);
        group = (LinearLayout)findViewById(R.id.index_viewGroup);
    }


    /**
     * Set true by setData once the adapter and listener are in place; updateUI reads it to decide
     * whether a tick may move the pager.
     */
    boolean isInitFinish = false;
    /**
     * Index of the shown page. updateUI writes it on timer ticks and onPageSelected writes it on
     * swipes, so automatic advance resumes from wherever the user left off.
     */
    int countImg = 0;

    void init(){
       if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 134, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 134, new Class[0], Void.TYPE);
            return;
        }

        // The timer is a daemon, so its thread alone does not keep the process alive. The period
        // of 1000 ms with a delay of 0 means the first run happens at once.
        mTimer = new Timer(true);
        // ticks every second, advances the banner every fifth tick
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 119, new Class[0], Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 119, new Class[0], Void.TYPE);
                    return;
                }
                // While stopped, dcTime is frozen as well, so after startBanner the count picks up
                // where it paused.
                if(isNeedStop){return;}
                dcTime++;
                // The first run makes dcTime 1, so the first advance comes on the fifth run, about
                // 4 s after construction, and then every 5 s.
                if(dcTime % 5 == 0) {
                    updateUI();
                }
            }
        }, 0, 1000);

    }

    ImageView[] tips;
    ImageView[] mImageViews;
    /**
     * Rebuilds the dots and pages from headList, which must be non-null; an empty list gives no
     * pages. isInitFinish is false during the rebuild and becomes true at the end.
     */
    public void setData(final List<HomePagePic> headList ){
        if (PatchProxy.isSupport(new Object[]{headList}, this, changeQuickRedirect, false, 138, new Class[]{List.class}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{headList}, this, changeQuickRedirect, false, 138, new Class[]{List.class}, Void.TYPE);
            return;
        }
        isInitFinish = false;
        int count = headList.size();
        tips = new ImageView[count];
        group.removeAllViews();
        // Dots are 4 dp high. The first is drawn selected and 14 dp wide, the rest 4 dp wide; the
        // margins of 5 are raw pixels, not dp.
        int width = 0;int height = RxImageTool.dp2px(4);
        for (int i=0;i<count;i++){
            ImageView imageView = new ImageView(getContext());
            //将小圆点的View添加到LinearLayout中
            if (i==0){
                width = RxImageTool.dp2px(14);
                tips[i]=imageView;
                tips[i].setBackgroundResource(R.drawable.tip_select);
            }else{
                width = RxImageTool.dp2px(4);
                tips[i]=imageView;
                tips[i].setBackgroundResource(R.drawable.tip_unselect);
            }
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            group.addView(imageView, lp);

        }

        mImageViews = new ImageView[count];
        for (int i=0;i<mImageViews.length;i++){
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            YDLImageCacheManager.showImage(getContext(), headList.get(i).image_url,imageView);

            // Copied into a final local so that each listener reads its own entry of headList.
            final int index = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 73, new Class[]{View.class}, Void.TYPE)){
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 73, new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Analytics are sent first; then the same entry's click is counted on the
                    // server and its link is opened.
                    BuryPointUtils.getInstance().createMap().put("banner_name",headList.get(index).title).put("banner_ID",
                            headList.get(index).focId).burryPoint("banner");
                    UMEventUtils.umEvent("首页banner点击","banner链接",headList.get(index).title);
                    UMEventUtils.um_ad(getContext());
                    HomePagePic homePagePic = headList.get(index);
                    if(null != homePagePic) {
                        int focId = homePagePic.focId;
                        focusClickCounter(focId);
                        // The link is routed by its link_type, with the share data and search name
                        // passed along.
                        LinkUrlUtils.Companion.homeBannerLink(getContext(),homePagePic.link_type,homePagePic.link_url,homePagePic.shareData,homePagePic.search_name);
                    }

                }
            });
            mImageViews[i] = imageView;
        }

        adapter = new HeadPagerAdapter(mImageViews);
        // The adapter is built over the freshly made image views, one page per entry.
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 120, new Class[]{Integer.TYPE}, Void.TYPE)){
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 120, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Keeps countImg on the visible page, so the next timer tick advances from here.
                countImg = position;
                // Maps the position onto a dot index; with as many pages as dots, this is the
                // position itself.
                setImageBackground(countImg % tips.length);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        isInitFinish = true;
        // Resets the counter so that the next tick moves to page 1.
        countImg = 0;
    }

    /**
     * Reports a banner click for focId to the server. The reply is unwrapped by RxUtils.resultData
     * and observed on the main thread, but both the success consumer and the error consumer
     * discard it, so nothing on screen changes.
     */
    private void focusClickCounter(int focId){
        if (PatchProxy.isSupport(new Object[]{new Integer(focId)}, this, changeQuickRedirect, false, 139, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(focId)}, this, changeQuickRedirect, false, 139, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        AppDataManager.INSTANCE.getHttp().focusClickCounter(new FocusClickCounterParam(focId, 2))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object s) throws Exception {
                        if ( PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false,51, new Class[]{Object.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false,51, new Class[]{Object.class}, Void.TYPE);
                            return;
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String msg) {
                    }
                });
    }

    /**
     * 设置选中的tip的背景
     *
     * @param selectItems
     */
    private void setImageBackground(int selectItems) {
        if (PatchProxy.isSupport(new Object[]{new Integer(selectItems)}, this, changeQuickRedirect, false, 140, new Class[]{Integer.TYPE}, Void.TYPE)){
            PatchProxy.accessDispatch(new Object[]{new Integer(selectItems)}, this, changeQuickRedirect, false, 140, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        int width = 0;int height = RxImageTool.dp2px(4);
        // Example with 3 dots and selectItems 1: the widths become 4, 14 and 4 dp. A value outside
        // 0 to tips.length-1 leaves every dot unselected.
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                width = RxImageTool.dp2px(14);
                tips[i].setBackgroundResource(R.drawable.tip_select);

            } else {
                width = RxImageTool.dp2px(4);
                tips[i].setBackgroundResource(R.drawable.tip_unselect);
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(width, height));
            lp.leftMargin = 5;
            lp.rightMargin = 5;
            // Fresh layout params go on every dot, so the width change takes effect and not only
            // the drawable.
            tips[i].setLayoutParams(lp);
        }
    }

    /**
     * Only stored and handed back by the accessors below.
     */
    private ArrayList<String> hotSearch;
    /**
     * 设置热门搜索关键字
     * @param hotSearch
     */
    public void setHotSearch(ArrayList<String> hotSearch){
        this.hotSearch=hotSearch;
    }

    public ArrayList<String> getHotSearch(){
        return hotSearch;
    }



    /**
     * Read by the timer thread on each tick; startBanner and stopBanner only flip this flag and
     * never touch the Timer itself.
     */
    private boolean isNeedStop = false;
    public void startBanner(){
        isNeedStop = false;
    }
    public void stopBanner(){
        isNeedStop = true;
    }



    private long timeDown;
    private long timeUp;
    /**
     * Counts timer runs made while not stopped; only its remainder mod 5 matters.
     */
    private int dcTime = 0;


    private Timer mTimer ;

    /**
     * A cancelled java.util.Timer cannot be rescheduled, and this timer is created only in init
     * from the constructors, so after this call startBanner no longer brings the ticks back.
     */
    public void onCancel(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 141, new Class[0], Void.TYPE)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 141, new Class[0], Void.TYPE);
            return;
        }
        if(mTimer!=null){
            LogUtil.d("timer cancel");
            mTimer.cancel();
        }
    }


    /**
     * Patch hook consulted by the PatchProxy guards at the head of the guarded methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
