/*
 * Keeps the signed-in user's uid, token and name both in fields and in Config_, and builds signed
 * query suffixes from them. The constructor loads the stored uid, then update() loads the token
 * and name only when a uid was found. getUid and getAccessToken prefer the user router's session
 * whenever AppIn reports a login, and fall back to the fields otherwise. The login methods write
 * to both stores, logout and cleanLoginInfo reset both, and isFirstStart compares the stored
 * lastVersion with the package's version code.
 */
package com.jalvitra.welreno.tool;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.chengxuanzhang.lib.net.BaseCommand;
import com.chengxuanzhang.lib.net.BaseResponse;
import com.chengxuanzhang.lib.util.LogUtil;
import com.chengxuanzhang.lib.util.StringUtil;
import com.jalvitra.welreno.data.Constant;
import com.jalvitra.welreno.data.ResponseStruct;
import com.jalvitra.welreno.data.UserModel;
import com.jalvitra.welreno.net.Command;
import com.jalvitra.welreno.net.RequestManager;
import com.jalvitra.welreno.router.AppIn;
import com.jalvitra.welreno.sharedpreferences.Config_;
import com.welreno.router.RouterManager;
import com.welreno.router.user.UserResponse;
import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * Holds the current login, mirrored in Config_. While a user is signed in to the program (the
 * user service's session), the uid and token are that user's. The first getInstance without an
 * earlier init starts it on the application context.
 */
public class LoginHelper {

    /**
     * Replaced on every init call. getInstance creates it only when it is still null.
     */
    static LoginHelper instance;
    /**
     * Equals the default of Config's uid, so a missing stored uid reads as logged out.
     */
    public static int NO_USER = -1;
    /**
     * These bind flags are static and are only set in memory by the update methods, so they are
     * not restored from Config_.
     */
    public static int BIND_QQ = 0;
    public static int BIND_WEIXIN = 0;
    int mUid = NO_USER;
    Context mContext;
    String mAccessToken;
    String mUserName;
    Config_ mConfig;
    private LoginHelper(Context context) {
        mContext = context;
        mConfig = new Config_(context);
        mUid=mConfig.uid().getOr(NO_USER);
        // At this point mUid is the stored uid. When it is NO_USER, the token and name stay null.
        update();
    }

    public static LoginHelper getInstance() {
        // Falls back to the object returned by YdlCommonApp's getApp when no caller has run init
        // first.
        if (instance == null) init(YdlCommonApp.INSTANCE.getApp());
        return instance;
    }

    public static void init(Context context) {
        instance = new LoginHelper(context);
    }

    public boolean isLogin() {
        return getUid() != NO_USER;
    }

    public int getUid() {
        UserResponse session = session();
        // A session uid of "42" gives 42. A non-numeric session uid makes parseInt throw
        // NumberFormatException.
        return session != null ? Integer.parseInt(session.getUid()) : mUid;
    }

    public String getAccessToken() {
        UserResponse session = session();
        return session != null ? session.getAccessToken() : mAccessToken;
    }

    /** The program's sign-in, or null while nobody is signed in to the program. */
    private static UserResponse session() {
        return AppIn.INSTANCE.isLogin() ? RouterManager.getUserRouter().getUserResponse() : null;
    }

    public String getmUserName() { return mUserName; }

    public String getHxPwd(){
        // Returns "" when no login has stored a value.
        return mConfig.hxpwd().get();
    }
    /**
     * Stores only the uid. The token, name and other keys keep their earlier values.
     */
    public void login(UserModel model) {
        mUid=model.uid;
        mConfig.uid().put(model.uid);
    }

    /*
        设置极光推送的channelId
     */
    public void setChannelId() {
        // Does nothing while logged out or before a channel id has been set.
        if(!isLogin()||Constant.channelId==null) return ;
        Command.SetChannelId cmd=new Command.SetChannelId(getInstance().getUid()+"",Constant.channelId);
        Log.i("jpush","----channelid----"+Constant.channelId);
        RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try{
                    if(resp.code==0){
                        LogUtil.D("set channelId success");
                    }else{
                        LogUtil.D("channelId set "+resp.msg);
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
    }

    /*
        清除登陆信息，并还原到没有登陆的状态
     */
    public void cleanLoginInfo() {
        // Clears every key, including lastVersion, so the next isFirstStart returns true unless
        // the version code is 0. The program's sign-in is cleared too.
        mConfig.clear();
        mUid=NO_USER;
        // Clears the user router's data so that session() and getUid stop reporting the old user.
        RouterManager.getUserRouter().clearUserInfo();
    }

    /*
        登出
     */
    public void logout(){
        // The callback only logs. Local state below is cleared regardless of the server's reply.
        Command.Logout cmd=new Command.Logout();
        RequestManager.getInstance().request(cmd, new RequestManager.NetCallback() {
            @Override
            public boolean onResponse(BaseCommand cmd, BaseResponse resp) {
                try{
                    if(resp.code!=0) {
                        LogUtil.D("logout error "+resp.msg);
                    }
                }catch (Exception e){
                    LogUtil.D(e.getMessage());
                }
                return false;
            }
        });
        // lastVersion is read before clear() and written back, so logging out doesn't make
        // isFirstStart fire again. The program's sign-in is cleared too.
        int version=mConfig.lastVersion().getOr(0);
        mConfig.clear();
        mConfig.lastVersion().put(version);
        mUid=NO_USER;
        RouterManager.getUserRouter().clearUserInfo();
    }
    /**
     * Reloads uid, token and name from Config_, but only while a uid is held. In the logged-out
     * state nothing changes.
     */
    public void update(){
         if(mUid!=NO_USER){
             mUid=mConfig.uid().get();
             mAccessToken=mConfig.accessToken().get();
             mUserName=mConfig.userName().get();
         }
    }
    /**
     * parseInt runs first, so a non-numeric uid throws before anything is stored. Afterwards the
     * fields and Config_ hold the same uid, token and name.
     */
    public void login(ResponseStruct.LoginUser user,String name){
        mUid = Integer.parseInt(user.uid);
        mAccessToken=user.accessToken;
        mConfig.uid().put(mUid);
        mConfig.accessToken().put(mAccessToken);
        mConfig.userName().put(name);
        mUserName=name;
        mConfig.firstLogin().put(user.firstLogin);
        mConfig.hxpwd().put(user.hxpwd);
    }
    public  boolean isFirstStart(){
        boolean isf=false;
        // With stored 0 and version code 5, this logs "0 5", stores 5 and returns true. Later
        // calls then return false until the version code changes, so only the first caller per
        // version sees true.
        if(mConfig.lastVersion().getOr(0)!=getAppVersionCode()) {
            LogUtil.D(mConfig.lastVersion().getOr(0)+" "+getAppVersionCode());
            mConfig.lastVersion().put(getAppVersionCode());
            isf=true;
        }
        return isf;
    }

    /**
     * Returns 0 when the package info cannot be read, which matches the lastVersion default.
     */
    public  int getAppVersionCode() {
        int versionCode=0;
        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode= packageInfo.versionCode;
        }catch (Exception e){
            LogUtil.D(e.getMessage());
        }
        return versionCode;
    }
    public void updatePhoneBindState(String phoneNum){
        // The phone number replaces the user name in both Config_ and the field.
        mConfig.userName().put(phoneNum);
        mUserName=phoneNum;
    }
    public void updateQQBindState(int flag){
        BIND_QQ = flag;
    }

    public void updateWXBindState(int flag){
        BIND_WEIXIN = flag;
    }

    public void updateIsFirstLogin(int flag) {
        mConfig.firstLogin().put(flag);
    }
    public int getIsFirstLogin() {
        return mConfig.firstLogin().get();
    }
    /**
     * With uid 42, token "abc" and ts "1000", this gives "?uid=42&accessToken=abc&ts=1000&sign="
     * followed by the signature computed over that same ts.
     */
    public String getSuffix() {
        String ts = System.currentTimeMillis() + "";
        return "?uid=" + LoginHelper.getInstance().getUid() +
                "&accessToken=" + LoginHelper.getInstance().getAccessToken() + "&ts=" + ts
                + "&sign=" + getChatSignature(ts);
    }
    /**
     * Orders the parameters as uid, ts, then accessToken, and appends a fixed string with no
     * separator before hashing with MD5. The same ts must go into both the suffix and the
     * signature for them to correspond.
     */
    private String getChatSignature(String ts) {
        String sign = "uid=" +getUid() ;
        sign += "&ts=" + ts;
        sign += "&accessToken=" + getAccessToken();
        sign += "YOUR_SIGN_SALT";
        return StringUtil.md5(sign);
    }
}
