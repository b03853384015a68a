/*
 * Hosts a web page inside a pull-to-refresh frame and shows a music icon while any of three
 * players is active. The URL comes from the fragment arguments and gets suffix parameters from the
 * JavaScript bridge in initDataAndEvent. It is then loaded when init runs on lazy stub inflation.
 * onAttach must run first, because it builds the bridge that both the URL suffix and the page
 * scripts rely on. Setup and first-load timings are uploaded once, with the sampled network speed.
 * EventBus events refresh the icon and reload the page after login changes.
 */
package com.jalvitra.welreno.discovery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import app.AppContextProvider;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.tool.MyPlayer;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.obtenia.webview.ProgressWebView;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;
import com.obtenia.ydlcommon.base.BaseFragment;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.fm.FMDetailActivity;
import com.welreno.ydlcommon.course.CoursePlayer;
import com.welreno.ydlcommon.event.LoginStateEvent;
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent;
import com.welreno.ydlcommon.h5.JavascriptHandler;
import com.welreno.ydlcommon.h5.WebViewClientClickListener;
import com.welreno.ydlcommon.http.UploadWebViewTimeUtils;
import com.welreno.ydlcommon.router.YdlCommonRouterManager;
import com.welreno.ydlcommon.utils.NetWorkSpeedUtils;

import de.greenrobot.event.EventBus;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.header.MaterialHeader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import player.MusicPlayer;

import urlutil.UrlUtils;

/**
 * Acts as its own pull-to-refresh handler, which initHead registers on the frame.
 */
public class DiscoveryFragment extends BaseFragment implements PtrHandler {

  /**
   * Holds the rewritten page URL, which is also the reference host for isSameHost and the URL
   * reported with load timings.
   */
  private String url;
  private ImageView ivMusic;
  private PtrFrameLayout storeHousePtrFrame;
  protected JavascriptHandler jtoJHandle;
  /**
   * Set when a load fails and the error page is shown, so the next refresh goes back instead of
   * reloading, then clears it.
   */
  private boolean faild;
  private ProgressWebView wvContent;

  /**
   * Stores the URL under "url" in the arguments so it survives re-creation; initDataAndEvent reads
   * it back.
   */
  public static DiscoveryFragment newInstance(String url) {
    DiscoveryFragment faXianFragment = new DiscoveryFragment();
    Bundle bundle = new Bundle();
    bundle.putString("url", url);
    faXianFragment.setArguments(bundle);
    return faXianFragment;
  }

  /**
   * Times are in milliseconds: initStartTime is set on attach, initDuration at the end of init,
   * loadStartTime just before loadUrl, and loadDuration at the first onPageFinished.
   */
  private long loadStartTime = 0;
  private long initStartTime = 0;
  private long initDuration =0;
  private long loadDuration = 0;
  /**
   * Guards the timing upload so only the first finished page is reported; reloads do not report
   * again.
   */
  private boolean hasLoad = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initStartTime = System.currentTimeMillis();
    // The bridge is created here so it exists before initDataAndEvent asks it for suffix
    // parameters.
    WebViewClientClickListener webListener = YdlCommonRouterManager.INSTANCE.getYdlCommonRoute().getDiscoveryWebListener(getActivity());
    jtoJHandle = new JavascriptHandler(webListener);
  }

  @Override
  public int layoutResId() {
    return R.layout.fragment_discovery;
  }

  @Override
  public void initDataAndEventLazy() {
    // The web view lives in a ViewStub so it is created only on lazy init; a ViewStub can be
    // inflated just once.
    ViewStub viewStub = (ViewStub) getView().findViewById(R.id.view_web);
    View view = viewStub.inflate();
    init(view);
  }

  @Override
  public void initDataAndEvent() {
    ivMusic = (ImageView) getView().findViewById(R.id.ivMusic);
    // A null URL skips the rewriting below and reaches loadUrl as is.
    url = getArguments().getString("url");
    if (url != null) {
      // Doubled question marks are collapsed before suffix parameters are appended, e.g.
      // "page??a=1" becomes "page?a=1".
      url = UrlUtils.getSuffix(url.replace("??", "?"), jtoJHandle.getSuffixParams());
    }
    // Paired with the unregister in onDestroyView.
    EventBus.getDefault().register(this);
    ivMusic.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // A tap opens the FM detail for the current fm id, or else the course player screen. If
        // neither is playing, the icon hides, even when only MusicPlayer kept it visible.
        if (MyPlayer.getInstance().isPlaying()) {
          Intent intent = new Intent(getActivity(), FMDetailActivity.class);
          Bundle bundle = new Bundle();
          bundle.putInt("id", MyPlayer.getInstance().getFmId());
          intent.putExtra("bundle", bundle);
          startActivity(intent);
        } else if (CoursePlayer.INSTANCE.isPlaying()) {
          CoursePlayer.INSTANCE.startCoursePlayActivity(getActivity(), 1);
        } else {
          ivMusic.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  public void onResume() {
    super.onResume();
    updateRightIcon();
  }

  /**
   * Delivered on the main thread, so touching ivMusic here is allowed.
   */
  public void onEventMainThread(UpdatePlayStatusEvent event) {
    updateRightIcon();
  }

  private void updateRightIcon() {
    if (MyPlayer.getInstance().isPlaying() || CoursePlayer.INSTANCE.isPlaying() || MusicPlayer.getInstance().isPlaying()) {
      SimpleImageOpConfiger configer = new SimpleImageOpConfiger();
      configer.loadingPic = R.drawable.music;
      ivMusic.setVisibility(View.VISIBLE);
    } else {
      ivMusic.setVisibility(View.GONE);
    }

  }

  @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
  private void init(View view) {
    wvContent = (ProgressWebView) view.findViewById(R.id.wv_content);
    storeHousePtrFrame = (PtrFrameLayout) view.findViewById(R.id.store_house_ptr_frame);

    WebSettings setting = wvContent.getSettings();
    setting.setJavaScriptEnabled(true);
    // Used for pages that declare no encoding of their own.
    setting.setDefaultTextEncodingName("GBK");
    setting.setDomStorageEnabled(true);
    String appCachePath = AppContextProvider.getAppContext().getCacheDir().getAbsolutePath();
    setting.setAppCachePath(appCachePath);
    // File URLs may not read other file URLs, although general file access stays enabled two lines
    // below.
    setting.setAllowFileAccessFromFileURLs(false);
    setting.setAppCacheEnabled(true);
    setting.setAllowFileAccess(true);
    setting.setBlockNetworkImage(false);
    setting.setUseWideViewPort(true);
    setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    setting.setLoadWithOverviewMode(true);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // http content in an https page only where browsers allow it (images, not scripts)
      setting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
    }
    wvContent.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    // Page scripts reach the bridge under the name "javascriptHandler".
    wvContent.addJavascriptInterface(jtoJHandle, "javascriptHandler");
    wvContent.setWebViewClient(new WebViewClient() {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The router gets the first chance. Returning true means the WebView never navigates on
        // its own: same-host URLs are loaded explicitly, other http/https URLs open in an external
        // app, and other schemes the router declines are dropped.
        if (!YDLRouterManager.Companion.router(url)) {
          if (isSameHost(url)) {
            view.loadUrl(url);
          } else if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          }
        }
        return true;
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        if(!hasLoad) {
          hasLoad = true;
          loadDuration = System.currentTimeMillis() - loadStartTime;
          LogUtil.e("initDuration:"+initDuration+",loadDuration:"+loadDuration);
          // Reports the fragment's url field, not the callback's url parameter.
          UploadWebViewTimeUtils.Companion.uploadWebViewTime(DiscoveryFragment.this.url,""+initDuration,""+loadDuration,workSpeedUtils.getNetSpeed());
        }
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any SSL error cancels the load instead of proceeding.
        handler.cancel();
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // Marks the failure so the next pull-to-refresh navigates back from the inline error page.
        faild = true;
        if (wvContent != null) {
          wvContent.loadDataWithBaseURL(null,
              "<!doctype html>\n" +
                  "<html>\n" +
                  "<head>\n" +
                  "<meta charset=\"utf-8\">\n" +
                  "<title>加载错误</title>\n" +
                  "</head>\n" +
                  "\n" +
                  "<body>\n" +
                  "\t<p>网页加载失败</p>\n" +
                  "</body>\n" +
                  "<ml>", "text/html", "utf-8", null);
        }
      }
    });

    wvContent.setDownloadListener(new DownloadListener() {
      @Override
      public void onDownloadStart(String url, String userAgent,
                                  String contentDisposition, String mimetype,
                                  long contentLength) {
        // Downloads go to an external viewer; non-http schemes are ignored.
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
          startActivity(intent);
        }
      }
    });
    // Measured after all settings and clients are in place, right before sampling and loading
    // start.
    initDuration = System.currentTimeMillis() - initStartTime;
    workSpeedUtils = new NetWorkSpeedUtils(getContext());
    workSpeedUtils.startNetSpeed();
    // Set just before loadUrl so loadDuration covers only the page load.
    loadStartTime = System.currentTimeMillis();
    wvContent.loadUrl(url);
    initHead();
  }
  /**
   * Assigned in init before loadUrl, which onPageFinished relies on when it reads the speed.
   */
  private NetWorkSpeedUtils workSpeedUtils;

  private boolean isSameHost(String target) {
    if (target == null || url == null) {
      return false;
    }
    String host = Uri.parse(target).getHost();
    return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
  }

  private void initHead() {
    MaterialHeader header = new MaterialHeader(getActivity());
    int[] colors = getResources().getIntArray(R.array.ydl_colors);
    header.setColorSchemeColors(colors);
    header.setLayoutParams(new PtrFrameLayout.LayoutParams(PtrFrameLayout.LayoutParams.MATCH_PARENT, PtrFrameLayout.LayoutParams.WRAP_CONTENT));
    int padding = (int) getResources().getDimension(R.dimen.default_dis_size);
    header.setPadding(0, padding, 0, padding);
    // Header and frame reference each other, and addPtrUIHandler lets the header animate with the
    // pull.
    header.setPtrFrameLayout(storeHousePtrFrame);
    storeHousePtrFrame.setHeaderView(header);
    storeHousePtrFrame.setPtrHandler(this);
    storeHousePtrFrame.addPtrUIHandler(header);
  }

  @Override
  public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
    // Checks wvContent instead of the passed content view, so refresh starts only when the web
    // view is scrolled to the top.
    return PtrDefaultHandler.checkContentCanBePulledDown(frame, wvContent, header);
  }

  @Override
  public void onRefreshBegin(final PtrFrameLayout frame) {
    // Waits 1500 ms and ends the refresh animation. It then goes back from the error page if the
    // last load failed, or reloads otherwise.
    frame.postDelayed(new Runnable() {
      @Override
      public void run() {
        storeHousePtrFrame.refreshComplete();
        if (faild) {
          wvContent.goBack();
          faild = false;
        } else {
          wvContent.reload();
        }
      }
    }, 1500);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // After this, no player or login events reach the fragment.
    EventBus.getDefault().unregister(this);
  }

  /**
   * The single emitted value only triggers the reload, and the second consumer ignores any error.
   */
  public void onEvent(LoginStateEvent event) {
    //LoginStateEvent 必须在主线程里面回调
    Observable.just(1)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer() {
                     @Override
                     public void accept(Object ignore) throws Exception {
                       wvContent.reload();
                     }
                   },
            new Consumer() {
              @Override
              public void accept(Object ignore) throws Exception {

              }
            });
  }



  /**
   * Runs the given script by loading a "javascript:" URL. Posting to the view queues it on the UI
   * thread, so callers may be on any thread, and exceptions are printed rather than rethrown.
   */
  public void callJSFunc(String str) {
    final StringBuffer sb = new StringBuffer("javascript:");
    sb.append(str);
    wvContent.post(new Runnable() {
      @Override
      public void run() {
        try {
          wvContent.loadUrl(sb.toString());
        } catch (Exception e) {
          e.printStackTrace();
        }


      }
    });
  }

}
