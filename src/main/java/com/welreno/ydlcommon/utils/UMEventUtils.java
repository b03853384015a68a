/*
 * Records user actions for analytics by sending event strings to two places. Fixed event ids that
 * need a Context go to the Umeng SDK (MobclickAgent, plus UMADplus in login). Strings of the form
 * "screen|action" are built here from a path argument or the "home|" prefix and passed to
 * YdlBuryPointUtil.sendClick. The login and register success methods and loginSuccess call
 * YdlBuryPointUtil.reLogin right after sending. Every method with a non-empty body starts with a
 * Robust PatchProxy guard that can hand the call to a patch instead of running the body. ARouter
 * registers the class under "/burry/point" as a YDLRouterBurryPointProvider, and its burryPoint
 * funnels into click_common_h5.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.dplus.UMADplus;
import com.obtenia.ydl_router.provider.YDLRouterBurryPointProvider;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.YdlBuryPointUtil;
import com.welreno.ydlcommon.aop.CustomPointTrace;
import com.welreno.ydlcommon.aop.PointTrace;

import java.util.HashMap;

/**
 * ARouter resolves this provider by the path string, so a lookup by "/burry/point" yields an
 * instance of this class. Changing the string breaks such lookups without any compile error,
 * because the lookup is by text.
 */
@Route(path = "/burry/point")
public class UMEventUtils implements YDLRouterBurryPointProvider {
    /**
     * Static hook read by every PatchProxy guard below, in both the static and the instance
     * methods. Nothing in this class assigns it. When no patch is installed for a method, its
     * guard falls through to the original body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    //登录注册引用
    public static final String POINT_CLICK_WECHAT = "RegisterAndLoginActivity|click_wechat";
    /**
     * The constants use the same "Screen|action" layout that the path-based methods build. For
     * example, clickQQ("RegisterAndLoginActivity") sends "RegisterAndLoginActivity" + "|click_QQ",
     * which equals this value.
     */
    public static final String POINT_CLICK_QQ= "RegisterAndLoginActivity|click_QQ";
    /**
     * Only the screen prefix separates this from POINT_CLICK_NEXT below, since both end in
     * "|click_next". Keep the screen part intact when editing either one.
     */
    public static final String POINT_LOGIN_CLINK_NEXT= "RegisterAndLoginActivity|click_next";

    /**
     * Nothing in this class reads these constants. A full string like this can be passed to
     * umJavaEvent or loginSuccess, which forward it to sendClick without adding anything.
     */
    public static final String POINT_CLICK_FORGET= "InputPassWordActivity|click_forget";
    public static final String POINT_CLICK_NEXT= "InputPassWordActivity|click_next";
    public static final String POINT_CLICK_VISIBLE= "InputPassWordActivity|click_visible";
    public static final String POINT_CLICK_SMS= "InputPassWordActivity|click_sms";

    /**
     * This screen has two click actions and one non-click action, verify_code. All three share the
     * "Screen|action" form that sendClick receives.
     */
    public static final String POINT_CLICK_RESEND= "VerificationCodeActivity|click_resend";
    public static final String POINT_CLICK_PWD= "VerificationCodeActivity|click_pwd";
    public static final String POINT_VERIFY_CODE= "VerificationCodeActivity|verify_code";

    /**
     * The screen part here is not one of the Activity names used above. Like every constant in
     * this block, the value is sent exactly as written.
     */
    public static final String POINT_INPUT_CODE= "PhoneCode|input_code";

    /**
     * Prefix for the no-argument home methods. It already ends in "|", so they append only the
     * action: "home|" + "click_ceshi" gives "home|click_ceshi". Editing it renames every one of
     * those events at once, including the one te sends.
     */
    public static final String NEW_HOME_MODULE_KEY = "home|";

    public static final String test = "aaa";
    /**
     * Tag for the LogUtil.i calls in the later click_* methods and the two-argument methods. What
     * gets logged is the bare path, before the action suffix is joined on.
     */
    private static final String UMEventUtilsTAG = "UMEventUtils-clickEvent";

    /**
     * Each Context-only method in this run sends one fixed Umeng event id through
     * MobclickAgent.onEvent, with no attributes. The literal id is the only difference between
     * them, and the Context is passed straight through.
     */
    public static void um_search(Context context){
        // Robust guard: isSupport asks whether a patch is registered for this method, which it
        // identifies by this number together with the argument-type array. If a patch is
        // registered, accessDispatch runs it with the same arguments and the body below is skipped
        // entirely.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11018, new Class[]{Context.class}, Void.TYPE)) {
            // The method returns void, so the dispatch result is dropped and the else branch does
            // not run on this path.
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11018, new Class[]{Context.class}, Void.TYPE);
        } else {
            // The event sent is the literal "um_search", not anything derived from the method
            // name. Renaming the method leaves the reported id unchanged.
            MobclickAgent.onEvent(context, "um_search");
        }
    }
    public static void um_ad(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11019, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11019, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Same single-id pattern. No property map is attached here, unlike the UMADplus call
            // in login, which passes an empty one.
            MobclickAgent.onEvent(context, "um_ad");
        }
    }

    public static void um_listenerlist(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11020, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11020, new Class[]{Context.class}, Void.TYPE);
        } else {
            // um_listenerlist and um_listendetail further down are separate ids. Calling one never
            // sends the other.
            MobclickAgent.onEvent(context, "um_listenerlist");
        }
    }
    public static void um_asklist(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11021, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11021, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Reports under the id "um_asklist". It is independent of the asklist privacy events
            // further down, which use different ids.
            MobclickAgent.onEvent(context, "um_asklist");
        }
    }
    public static void um_experrecommend(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11022, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11022, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_experrecommend");
        }
    } 
    public static void um_fmdetail(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11023, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11023, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Each detail-page id is its own event. Nothing here sends a matching list-page id
            // alongside it.
            MobclickAgent.onEvent(context, "um_fmdetail");
        }
    }
    public static void um_articledetail(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11024, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11024, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_articledetail");
        }
    } 

    /**
     * Sends the same string as click_wenzhang, "home|click_wenzhang". Once it reaches sendClick, a
     * hit from te cannot be told apart from one sent by click_wenzhang.
     */
    public static void te(){
        // Zero-argument form of the guard: empty Object and Class arrays, so only the method
        // number and the void return type identify the method to a patch.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11025, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11025, new Class[0], Void.TYPE);
        } else {
            // NEW_HOME_MODULE_KEY + "click_wenzhang" evaluates to "home|click_wenzhang". No
            // Context is needed because sendClick takes only the string.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_wenzhang");
        }
    }

    public static void um_expertlist(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11026, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11026, new Class[]{Context.class}, Void.TYPE);
        } else {
            // um_expertlist and um_expertdetail send distinct ids. um_experrecommend above is a
            // third id with its own spelling.
            MobclickAgent.onEvent(context, "um_expertlist");
        }
    } 
    public static void um_expertdetail(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11027, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11027, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_expertdetail");
        }
    } 
    public static void um_chat(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11028, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11028, new Class[]{Context.class}, Void.TYPE);
        } else {
            // The three chat ids are sent separately. Calling um_chat_xiaoyi or um_chat_ydl does
            // not also send "um_chat", so a total across them must be summed from the three ids.
            MobclickAgent.onEvent(context, "um_chat");
        }
    } 
    public static void um_chat_xiaoyi(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11029, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11029, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_chat_xiaoyi");
        }
    } 
    public static void um_chat_ydl(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11030, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11030, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_chat_ydl");
        }
    }
    public static void um_msg(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11031, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11031, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Single-id event with the same shape as the others. The Context is the only argument
            // the Umeng call receives besides the literal.
            MobclickAgent.onEvent(context, "um_msg");
        }
    } 
    public static void um_order(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11032, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11032, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_order");
        }
    } 
    public static void um_pay(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11033, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11033, new Class[]{Context.class}, Void.TYPE);
        } else {
            // um_pay and um_pay_success are independent calls. Reaching um_pay_success does not
            // send "um_pay" again, so each step has to be called where it happens.
            MobclickAgent.onEvent(context, "um_pay");
        }
    } 
    public static void um_pay_success(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11034, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11034, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_pay_success");
        }
    }  
    public static void um_listendetail(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11035, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11035, new Class[]{Context.class}, Void.TYPE);
        } else {
            // um_listendetail and um_listening below are two ids, and neither sends the other.
            MobclickAgent.onEvent(context, "um_listendetail");
        }
    } 
    public static void um_listening(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11036, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11036, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "um_listening");
        }
    } 
    public static void um_login(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11037, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11037, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Sends only through MobclickAgent, whereas login(Context, String) further down also
            // tracks through UMADplus.
            MobclickAgent.onEvent(context, "um_login");
        }
    } 
    public static void um_recharge(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11038, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11038, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Last of the "um_"-prefixed ids. The methods that follow use ids without that prefix.
            MobclickAgent.onEvent(context, "um_recharge");
        }
    } 


    /**
     * The privacy methods come in alert/close pairs, one pair per list screen: msglist, asklist
     * and orderlist. Each sends a single id and nothing links or times the pair, so showing and
     * closing are counted independently.
     */
    public static void msgListPrivacyAlert(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11039, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11039, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "msglist_privacy_alert");
        }
    }
    public static void msgListPrivacyClose(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11040, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11040, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Close counterpart of msgListPrivacyAlert. It sends its own literal and does not
            // check whether the alert was sent first.
            MobclickAgent.onEvent(context, "msglist_privacy_close");
        }
    }
    public static void askListPrivacyAlert(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11041, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11041, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "asklist_privacy_alert");
        }
    }
    public static void askListPrivacyClose(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11042, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11042, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Close counterpart of askListPrivacyAlert, following the same one-id rule.
            MobclickAgent.onEvent(context, "asklist_privacy_close");
        }
    }
    public static void orderListPrivacyAlert(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11043, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11043, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Alert id for the order list. The close method below sends its own literal, written
            // out separately rather than built from this one.
            MobclickAgent.onEvent(context, "orderlist_privacy_alert");
        }
    }
    public static void orderListPrivacyClose(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11044, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11044, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "orderklist_privacy_close");
        }
    }

    /**
     * From here the sent id does not always follow the method name. listen_list sends
     * "listen_list", but listen_banner sends "banner" and listen_connect sends "Connect".
     */
    public static void listen_list(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11045, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11045, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "listen_list");
        }
    }
    public static void listen_banner(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11046, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11046, new Class[]{Context.class}, Void.TYPE);
        } else {
            // The id "banner" carries no screen part. Any other MobclickAgent call sending a bare
            // "banner" would report under the same id.
            MobclickAgent.onEvent(context, "banner");
        }
    }
    public static void listen_classification(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11047, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11047, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "classification");
        }
    }
    public static void listen_connect(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11048, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11048, new Class[]{Context.class}, Void.TYPE);
        } else {
            // These ids mix capitalised and lower-case forms, such as "Connect" and
            // "Recommend_change" beside "audio_list". Keep each literal exactly as written,
            // because the literal is the id that gets sent.
            MobclickAgent.onEvent(context, "Connect");
        }
    }
    public static void listen_recommend_change(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11049, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11049, new Class[]{Context.class}, Void.TYPE);
        } else {
            // The recommend group has four actions, change, say, more and play, each under its own
            // "Recommend_" id.
            MobclickAgent.onEvent(context, "Recommend_change");
        }
    }
    public static void listen_recommend_say(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11050, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11050, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "Recommend_say");
        }
    }
    public static void listen_recommend_more(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11051, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11051, new Class[]{Context.class}, Void.TYPE);
        } else {
            // Sends "Recommend_more". The "Listen_find_more" id further down is a different event.
            MobclickAgent.onEvent(context, "Recommend_more");
        }
    }
    public static void listen_recommend_play(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11052, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11052, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "Recommend_play");
        }
    }

    public static void listen_find_say(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11053, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11053, new Class[]{Context.class}, Void.TYPE);
        } else {
            // The "Listen_find_" group mirrors the recommend group with a different prefix: say,
            // more and play each send their own id.
            MobclickAgent.onEvent(context, "Listen_find_say");
        }
    }
    public static void listen_find_more(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11054, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11054, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "Listen_find_more");
        }
    }
    public static void listen_find_play(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11055, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11055, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "Listen_find_play");
        }
    }
    public static void listen_recommend(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11056, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11056, new Class[]{Context.class}, Void.TYPE);
        } else {
            // "Listen_Recommend" is separate from the "Recommend_*" ids above, and calling it does
            // not send any of them.
            MobclickAgent.onEvent(context, "Listen_Recommend");
        }
    }
    public static void listen_audio_frequency(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11057, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11057, new Class[]{Context.class}, Void.TYPE);
        } else {
            // The two audio ids, "audio_frequency" and "audio_list", have no "listen" part even
            // though the method names start with listen_.
            MobclickAgent.onEvent(context, "audio_frequency");
        }
    }
    public static void listen_audio_list(Context context){
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, 11058, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, 11058, new Class[]{Context.class}, Void.TYPE);
        } else {
            MobclickAgent.onEvent(context, "audio_list");
        }
    }




    /**
     * Sends the caller's symbol as the event id to two Umeng APIs in turn: first UMADplus.track
     * with a new empty HashMap as its properties, then MobclickAgent.onEvent. Both receive the
     * same string, with no prefix added.
     */
    public static void login(Context context,String symbol){
        if (PatchProxy.isSupport(new Object[]{context, symbol}, null, changeQuickRedirect, true, 11059, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, symbol}, null, changeQuickRedirect, true, 11059, new Class[]{Context.class, String.class}, Void.TYPE);
        } else {
            // A fresh map is created on every call, so no properties carry over between events.
            // track runs first, so if it throws, onEvent is never reached.
            UMADplus.track(context,symbol,new HashMap<String, Object>());
            MobclickAgent.onEvent(context, symbol);
        }
    }

    /**
     * Builds path + "|click_wechat"; with "RegisterAndLoginActivity" the result equals
     * POINT_CLICK_WECHAT. Java string concatenation turns a null path into "null|click_wechat"
     * instead of throwing.
     */
    public static void clickWechat(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11060, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11060, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_wechat");
        }
    }

    /**
     * The upper-case suffix "click_QQ" matches POINT_CLICK_QQ, so both routes report the same
     * string for the same screen.
     */
    public static void clickQQ(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11061, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11061, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_QQ");
        }
    }

    /**
     * Success event after third-party sign-in. The "path|Login_succ_byWechat" string is sent
     * first, and YdlBuryPointUtil.reLogin is called only after it.
     */
    public static void loginSuccWechat(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11062, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11062, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|Login_succ_byWechat");
            // The same sendClick-then-reLogin order appears in regSuccByWechat, loginSuccQQ,
            // regSuccByQQ and loginSuccess. Keep them consistent if one changes.
            YdlBuryPointUtil.reLogin();
        }
    }
    /**
     * Register success has its own suffix, "Reg_succ_byWechat", separate from the login suffix,
     * but it triggers the same reLogin afterwards.
     */
    public static void regSuccByWechat(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11063, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11063, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|Reg_succ_byWechat");
            YdlBuryPointUtil.reLogin();
        }
    }

    /**
     * QQ counterpart of loginSuccWechat. Only the suffix differs, "Login_succ_byQQ".
     */
    public static void loginSuccQQ(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11064, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11064, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|Login_succ_byQQ");
            YdlBuryPointUtil.reLogin();
        }
    }
    /**
     * QQ counterpart of regSuccByWechat, with the suffix "Reg_succ_byQQ" and the same reLogin
     * afterwards.
     */
    public static void regSuccByQQ(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11065, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11065, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|Reg_succ_byQQ");
            YdlBuryPointUtil.reLogin();
        }
    }


    /**
     * Sends "path|Bind_succ_byPhone". Unlike the login and register success methods around it, it
     * does not call reLogin.
     */
    public static void bindPhoneByThird(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11066, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11066, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|Bind_succ_byPhone");
        }
    }


      
    /**
     * Each click_* method with a path argument appends a fixed action to the caller's screen path:
     * click_more("Foo") sends "Foo|click_more". The path is not checked, so an empty path sends
     * "|click_more".
     */
    public static void click_more(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11067, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11067, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_more");
        }
    }

    public static void click_publish(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11068, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11068, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_publish");
        }
    }
    /**
     * click_return and click_cancel are two actions with separate suffixes. A screen that treats
     * them alike still reports two strings.
     */
    public static void click_return(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11069, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11069, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_return");
        }
    }
    public static void click_cancel(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11070, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11070, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_cancel");
        }
    }

    public static void click_topic(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11071, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11071, new Class[]{String.class}, Void.TYPE);
        } else {
            // click_topic and click_subject below send different suffixes for whatever path is
            // given.
            YdlBuryPointUtil.sendClick(path + "|click_topic");
        }
    }

    public static void click_subject(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11072, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11072, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_subject");
        }
    }

    /**
     * click_start and click_retest are separate suffixes. A repeated start is reported as
     * "click_retest" only if the caller picks that method.
     */
    public static void click_start(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11073, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11073, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_start");
        }
    }
    public static void click_retest(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11074, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11074, new Class[]{String.class}, Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(path + "|click_retest");
        }
    }
    /**
     * From click_test onward, the path-based click methods log the raw path with LogUtil.i under
     * UMEventUtilsTAG before sending. The ones above do not log.
     */
    public static void click_test(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11075, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11075, new Class[]{String.class}, Void.TYPE);
        } else {
            // Only the path is logged, not the full event string that sendClick receives.
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|click_test");
        }
    }

    public static void click_search(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11076, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11076, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|click_search");
        }
    }
    /**
     * Overload that takes a path: click_banner("home") sends "home|click_banner", the same string
     * the no-argument click_banner() further down always sends.
     */
    public static void click_banner(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11077, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11077, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|click_banner");
        }
    }

    public static void click_recommend(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11078, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11078, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            // Log first, then send, as in the other logging click methods. The logged line shows
            // the path only.
            YdlBuryPointUtil.sendClick(path + "|click_recommend");
        }
    }
    public static void click_personal(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11079, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11079, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|click_personal");
        }
    }

    /**
     * Sends the fixed suffix "click_category". When the action part has to vary,
     * click_category_btn takes it as a second argument instead.
     */
    public static void click_category(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11080, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11080, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|click_category");
        }
    }

    public static void click_chat(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11081, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11081, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            // Suffix "click_chat" for any path. It is unrelated to the um_chat Umeng ids above,
            // which go to a different sink.
            YdlBuryPointUtil.sendClick(path + "|click_chat");
        }
    }

    public static void click_audient(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11082, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11082, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|click_audient");
        }
    }

    public static void click_consult(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11083, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11083, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            // Same log-then-send shape with the suffix "click_consult".
            YdlBuryPointUtil.sendClick(path + "|click_consult");
        }
    }

    public static void click_play(String path){
        if (PatchProxy.isSupport(new Object[]{path}, null, changeQuickRedirect, true, 11084, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path}, null, changeQuickRedirect, true, 11084, new Class[]{String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            // Last of the fixed-suffix click methods. After this, the action part is supplied by
            // the caller.
            YdlBuryPointUtil.sendClick(path + "|click_play");
        }
    }

    /**
     * The caller supplies both halves, joined by "|": path "Foo" with pointStr "click_x" gives
     * "Foo|click_x". Only the path reaches the log. The body matches click_common_h5; the two
     * differ only in their patch numbers.
     */
    public static void click_category_btn(String path,String pointStr){
        if (PatchProxy.isSupport(new Object[]{path, pointStr}, null, changeQuickRedirect, true, 11085, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, pointStr}, null, changeQuickRedirect, true, 11085, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|" + pointStr);
        }
    }


    /**
     * Also the target of burryPoint, so events sent through the router provider pass through here.
     * Concatenation turns a null pointStr into "path|null".
     */
    public static void click_common_h5(String path,String pointStr){
        if (PatchProxy.isSupport(new Object[]{path, pointStr}, null, changeQuickRedirect, true, 11086, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, pointStr}, null, changeQuickRedirect, true, 11086, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            LogUtil.i(UMEventUtilsTAG, path);
            YdlBuryPointUtil.sendClick(path + "|" + pointStr);
        }
    }




    /**
     * @Description：轮播图点击
     */
    public static void click_banner(){
        // This no-argument overload ignores screens and always sends "home|click_banner".
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11087, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11087, new Class[0], Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_banner");
        }
    }
    /**
     * @Description：测试专区点击
     */
    public static void click_ceshi(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11088, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11088, new Class[0], Void.TYPE);
        } else {
            // Each home zone has a plain click and a "more" click, for example "home|click_ceshi"
            // and "home|click_ceshimore". Both get the same prefix from NEW_HOME_MODULE_KEY.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_ceshi");
        }
    }
    /**
     * @Description：测试专区更多点击
     */
    public static void click_ceshimore(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11089, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11089, new Class[0], Void.TYPE);
        } else {
            // The "more" variant is a separate string. It does not also send the plain zone click.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_ceshimore");
        }
    }

    /**
     * @Description：倾诉专区点击
     */
    public static void click_qingsu(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11090, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11090, new Class[0], Void.TYPE);
        } else {
            // Plain zone click "home|click_qingsu". Its "more" counterpart follows.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_qingsu");
        }
    }
    /**
     * @Description：倾诉专区更多点击
     */
    public static void click_qingsumore(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11091, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11091, new Class[0], Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_qingsumore");
        }
    }

    /**
     * @Description：课程专区点击
     */
    public static void click_kecheng(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11092, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11092, new Class[0], Void.TYPE);
        } else {
            // Plain zone click "home|click_kecheng". Its "more" counterpart follows.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_kecheng");
        }
    }
    /**
     * @Description：课程专区更多点击
     */
    public static void click_kechengmore(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11093, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11093, new Class[0], Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_kechengmore");
        }
    }

    /**
     * @Description：动态专区点击
     */
    public static void click_dongtai(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11094, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11094, new Class[0], Void.TYPE);
        } else {
            // Plain zone click "home|click_dongtai". Its "more" counterpart follows.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_dongtai");
        }
    }
    /**
     * @Description：动态专区更多点击
     */
    public static void click_dongtaimore(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11095, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11095, new Class[0], Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_dongtaimore");
        }
    }

    /**
     * @Description：解忧专区点击
     */
    public static void click_ask(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11096, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11096, new Class[0], Void.TYPE);
        } else {
            // Sends "home|click_ask". This zone has no "more" method here, unlike the ones around
            // it.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_ask");
        }
    }

    /**
     * @Description：言听专区点击
     */
    public static void click_fm(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11097, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11097, new Class[0], Void.TYPE);
        } else {
            // Sends "home|click_fm". click_fmmore below reports the "more" action separately.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_fm");
        }
    }
    /**
     * @Description：言听专区更多点击
     */
    public static void click_fmmore(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11098, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11098, new Class[0], Void.TYPE);
        } else {
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_fmmore");
        }
    }

    /**
     * @Description：文章专区点击
     */
    public static void click_wenzhang(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11099, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11099, new Class[0], Void.TYPE);
        } else {
            // Produces the same string as te, so the two methods are interchangeable as far as
            // sendClick can tell.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_wenzhang");
        }
    }
    /**
     * @Description：文章专区更多点击
     */
    public static void click_wenzhangmore(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11100, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11100, new Class[0], Void.TYPE);
        } else {
            // Sends "home|click_wenzhangmore", the last zone "more" event.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_wenzhangmore");
        }
    }
    /**
     * @Description：资讯流轮播图点击
     */
    public static void click_zixun_banner(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11101, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11101, new Class[0], Void.TYPE);
        } else {
            // Unlike its neighbours, the action has no "click_" part, so this sends
            // "home|zixunbanner".
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "zixunbanner");
        }
    }
    /**
     * @Description：资讯流免费点击
     */
    public static void click_zixun_free(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11102, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11102, new Class[0], Void.TYPE);
        } else {
            // The action drops the zixun part of the method name, so this sends "home|click_free".
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_free");
        }
    }
    /**
     * @Description：资讯流指南点击
     */
    public static void click_zixun_zhinan(){
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, 11103, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, 11103, new Class[0], Void.TYPE);
        } else {
            // Likewise sends "home|click_zhinan", without the zixun part.
            YdlBuryPointUtil.sendClick(NEW_HOME_MODULE_KEY + "click_zhinan");
        }
    }


    /**
     * Takes a complete event string, sends it unchanged, then calls reLogin. For example, passing
     * POINT_VERIFY_CODE sends "VerificationCodeActivity|verify_code" and then re-logs in.
     */
    public static void loginSuccess(String point){
        if (PatchProxy.isSupport(new Object[]{point}, null, changeQuickRedirect, true, 11104, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{point}, null, changeQuickRedirect, true, 11104, new Class[]{String.class}, Void.TYPE);
        } else {
            // Logs at error level under the tag "http" before sending. The point text is appended
            // after the dashes.
            Log.e("http","-----------loginSuccess=" + point);
            YdlBuryPointUtil.sendClick(point);
            YdlBuryPointUtil.reLogin();
        }
    }

    //友盟属性统计
    @PointTrace
    public static void umEvent(String eventName,String propertyName,String propertyValue) {}
    
    
    /**
     * Works like loginSuccess but without reLogin: after an error-level log under "http", the
     * point string goes to sendClick unchanged.
     */
    @CustomPointTrace
    public static void umJavaEvent(String point){
        if (PatchProxy.isSupport(new Object[]{point}, null, changeQuickRedirect, true, 11105, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{point}, null, changeQuickRedirect, true, 11105, new Class[]{String.class}, Void.TYPE);
        } else {
            Log.e("http","-------------" + point);
            YdlBuryPointUtil.sendClick(point);
        }
    }


    /**
     * Router entry point for YDLRouterBurryPointProvider. As an instance method it is reachable
     * from any instance ARouter returns, and it forwards both strings to the static
     * click_common_h5.
     */
    @Override
    public void burryPoint(String path, String pointStr) {
        // Instance form of the guard: it passes this and false where the static methods pass null
        // and true, so the patch receives the receiver object.
        if (PatchProxy.isSupport(new Object[]{path, pointStr}, this, changeQuickRedirect, false, 11106, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, pointStr}, this, changeQuickRedirect, false, 11106, new Class[]{String.class, String.class}, Void.TYPE);
        } else {
            // The result is "path|pointStr", logged by path and sent exactly as click_common_h5
            // does.
            click_common_h5(path, pointStr);
        }
    }

    /**
     * Empty because the provider holds no per-instance state. Everything it reaches uses only
     * static constants and its arguments, so there is nothing to set up from the Context.
     */
    @Override
    public void init(Context context) {

    }
}
