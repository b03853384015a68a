/*
 * Loads one article by id and shows its title, time, read count, like count, header image and HTML
 * body, with a refresh bar for a failed load. The title bar's right text starts sharing, and the
 * like icon sends a like request whose result updates the icon and the shown count. The detail is
 * kept in articleDetail, which share, the like click, setZanState and the image task all read, so
 * each of them needs a successful load first. Inline images in the body load in the background,
 * are cached by URL, and cause the body to be rendered again once each one arrives.
 */
package com.jalvitra.welreno.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;

import com.chengxuanzhang.lib.base.BaseActivity;
import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.NetUtil;
import com.chengxuanzhang.lib.util.ToastUtil;
import com.jalvitra.welreno.R;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.tool.LoginHelper;
import com.obtenia.ydlcommon.view.TitleBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_article_detail)
public class ArticleDetailActivity extends BaseActivity {

    @ViewById(R.id.tb_title)
    TitleBar tb_title;
    @ViewById(R.id.ll_reflesh)
    LinearLayout ll_reflesh;

    @ViewById(R.id.tv_content_title)
    TextView tv_title;
    @ViewById(R.id.tv_time)
    TextView tv_time;
    @ViewById(R.id.tv_read_num)
    TextView tv_read_num;
    @ViewById(R.id.tv_zan_num)
    TextView tv_zan_num;
    @ViewById(R.id.tv_content)
    TextView tv_content;

    @ViewById(R.id.sdv_article)
    SimpleDraweeView sdv_article;

    @ViewById(R.id.iv_zan)
    ImageView iv_zan;
    @ViewById(R.id.tv_bottom_zan_num)
    TextView tv_bottom_zan_num;

    /**
     * Article id from the intent; 0 (also the value when the extra is missing) means no article.
     */
    @Extra
    int id;

    /**
     * Null until getData succeeds; share and the like click return early while it is null.
     */
    ResponseStruct.ArticleDetail articleDetail;

    /**
     * Holds the latest like result; setZanState reads it right after it is set.
     */
    ResponseStruct.ArticleZanState state;

    @AfterViews
    void init(){
        // With id 0 nothing is requested and the share button gets no listener, so the screen
        // stays empty.
        if(id == 0){
            LogUtil.D("article id zero");
        }else{
            tb_title.setOnRightTextClick(new TitleBar.OnTextClickListener() {
                @Override
                public void onClick(View view, boolean state) {
                    share();
                }
            });
            getData();
        }

    }

    private void getData(){
        // The current user's uid is sent along so the returned is_zan can reflect whether this
        // user already liked the article.
        Command.getArticleDetail cmd = new Command.getArticleDetail(id,LoginHelper.getInstance().getUid());
        Type type = new BaseResponse<ResponseStruct.ArticleDetail>() {}.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try {
                    // Response code 106 shows a toast and reveals the refresh bar; any other code
                    // hides it and shows the data if present.
                    if(resp.code == 106) {
                        ToastUtil.toastShort(ArticleDetailActivity.this, "网络不给力");
                        ll_reflesh.setVisibility(View.VISIBLE);
                    } else{
                        ll_reflesh.setVisibility(View.GONE);
                        articleDetail = (ResponseStruct.ArticleDetail) resp.data;
                        if (articleDetail != null) {
                            setdata(articleDetail);
                        }
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }

                return false;
            }
        });
    }

    private void share(){
        // Sharing needs the loaded title, URL and image, so it does nothing before the detail
        // arrives.
        if (articleDetail == null) {
            return;
        }
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {

            @Override
            public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
                // Weibo gets the share URL and a tag appended to its text; every other platform
                // keeps the text and gets a suffix on the title.
                if (SinaWeibo.NAME.equals(platform.getName())) {

                    paramsToShare.setText(paramsToShare.getText() + articleDetail.share_url+" (@壹点灵)");
                }else{
                    paramsToShare.setText(paramsToShare.getText());
                    paramsToShare.setTitle(paramsToShare.getTitle()+"——来自壹点灵");
                }
            }
        });

        oks.setTitle(articleDetail.title);
        oks.setTitleUrl(articleDetail.share_url);
        oks.setText(articleDetail.title
        );
        oks.setImageUrl(articleDetail.img_url);
        oks.setUrl(articleDetail.share_url);
        oks.setComment(articleDetail.title);
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(articleDetail.share_url);

        // 启动分享GUI
        oks.show(this);
    }

    private void setdata(ResponseStruct.ArticleDetail articleDetail) {
        tv_title.setText(articleDetail.title);
        tv_time.setText(articleDetail.create_time);
        // read_num is turned into a string by concatenation, while favorite is set directly, so
        // favorite is already held as text.
        tv_read_num.setText(articleDetail.read_num+"");
        tv_zan_num.setText(articleDetail.favorite);
        // imageGetter returns null for images not yet cached, so the first render leaves them out;
        // ImageAsyncTask renders again once they load.
        tv_content.setText(Html.fromHtml(articleDetail.content,imageGetter,null));
        if (!TextUtils.isEmpty(articleDetail.img_url)) {
            sdv_article.setImageURI(Uri.parse(articleDetail.img_url));
        }
        // Only 0 and 1 change the icon; any other is_zan value leaves whatever icon is already
        // set.
        if (articleDetail.is_zan == 0) {
            iv_zan.setImageResource(R.drawable.article_bottom_zan_n);
        } else if (articleDetail.is_zan == 1) {
            iv_zan.setImageResource(R.drawable.article_bottom_zan_h);
        }
        tv_bottom_zan_num.setText(articleDetail.favorite+"人已点赞");
    }

    @Click({R.id.ll_reflesh,R.id.iv_zan})
    void click(View v){
        switch (v.getId()){
            case R.id.ll_reflesh:
                getData();
                break;
            case R.id.iv_zan:
                // The login check runs before the null check, so a signed-out user is sent to
                // login even while the article is still loading.
                if(!LoginHelper.getInstance().isLogin()){
                    LoginActivity_.intent(this).start();
                    return;
                }
                if (articleDetail == null) {
                    return;
                }
                // Only is_zan 0 sends a like; after setZanState stores status 1 or 2, further taps
                // show the already-liked toast.
                if(articleDetail.is_zan == 0 ){
                    //未点过赞
                    zan();
                }else{
                    ToastUtil.toastShort(this,"您已点过赞咯");
                }
                break;
        }
    }

    private void zan(){
        // Sends the article id with the current uid; the callback stores the result and applies it
        // to the view.
        Command.ZanArticle cmd = new Command.ZanArticle(id, LoginHelper.getInstance().getUid());
        Type type = new BaseResponse<ResponseStruct.ArticleZanState>() {}.getClass().getGenericSuperclass();
        RequestManager.getInstance().request(type, cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try{
                    // A null or failed payload makes setZanState throw, which is caught and only
                    // logged.
                    state = (ResponseStruct.ArticleZanState)resp.data;
                    setZanState();
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }


                return false;
            }
        });
    }

    private void setZanState(){
        // The new status is stored first so the next tap sees it; status 1 adds one to favorite
        // and status 2 subtracts one, any other value changes only is_zan.
        articleDetail.is_zan = state.status;
        if(state.status == 1){
            iv_zan.setImageResource(R.drawable.article_bottom_zan_h);
            try{
                // With favorite "12" this stores "13" and shows "13人已点赞"; a non-numeric favorite
                // throws, so the icon changes but the count stays.
                int num = Integer.parseInt(articleDetail.favorite)+1;
                articleDetail.favorite = num+"";
                tv_bottom_zan_num.setText(num+"人已点赞");
            }catch (Exception e){
                LogUtil.D(e.getMessage());
            }

        }else if(state.status == 2){
            iv_zan.setImageResource(R.drawable.article_bottom_zan_n);
            try{
                int num = Integer.parseInt(articleDetail.favorite)-1;
                articleDetail.favorite = num+"";
                tv_bottom_zan_num.setText(num+"人已点赞");
            }catch (Exception e){
                LogUtil.D(e.getMessage());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with ShareSDK.initSDK in share(), which may run several times while the activity
        // lives.
        ShareSDK.stopSDK(this);
    }

    /**
     * Cache of loaded images keyed by their source URL, shared by imageGetter and ImageAsyncTask.
     */
    private HashMap<String,Drawable> hashMap = new HashMap<String, Drawable>();
    /**
     * A cache hit gets bounds at its intrinsic size, since a Drawable with no bounds draws
     * nothing; a miss starts a load and returns null, and each miss of the same source before it
     * is cached starts another task.
     */
    private Html.ImageGetter imageGetter = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {
            Drawable drawable = hashMap.get(source);
            if (drawable == null) {
                //异步加载图片
                new ImageAsyncTask().execute(new String[]{source});
            } else {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        }
    };
    /**
     * Loads one image off the main thread, then caches it and redraws the body on the main thread.
     */
    private class ImageAsyncTask extends AsyncTask<String, Void, Drawable> {

        private String url;

        @Override
        protected Drawable doInBackground(String... params) {
            // The URL is kept in a field so onPostExecute can use it as the cache key.
            url = params[0];
            return Drawable.createFromStream(NetUtil.getImageStream(url), null);
        }

        @Override
        protected void onPostExecute(Drawable drawable) {
            super.onPostExecute(drawable);
            // A failed load returns null and is not cached, so the next render starts the load
            // again.
            if (drawable != null) {
                hashMap.put(url, drawable);
                // Rendering again calls getDrawable for every image, now hitting the cache for
                // this one.
                tv_content.setText(Html.fromHtml(articleDetail.content, imageGetter, null));
            }
        }
    }

}
