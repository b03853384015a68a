package com.welreno.course.courseNew;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_router.manager.YDLRouterManager;
import com.obtenia.ydl_router.manager.YDLRouterParams;
import com.welreno.common.tools.LogUtil;

public class LinkUrlRouterProtocol {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void jump(Context context, String url) {
        if (PatchProxy.isSupport(new Object[]{context, url}, null, changeQuickRedirect, true, 3323, new Class[]{Context.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, url}, null, changeQuickRedirect, true, 3323, new Class[]{Context.class, String.class}, Void.TYPE);
            return;
        }

        // Empty or null links are logged and dropped without routing.
        if (TextUtils.isEmpty(url)) {
            LogUtil.e("jump url is null");
            return;
        }
        if (url.startsWith("app://course/category")) {
            int index = splitParam(url);
            YDLRouterManager.Companion.router("ydl-user://course/list", new YDLRouterParams().putExtra("listType", String.valueOf(index)));
        } else if (url.startsWith("http")) {
            YDLRouterManager.Companion.router("ydl-user://h5/h5", new YDLRouterParams().putExtra("url", url), "");
        } else if (url.startsWith("app://course/special")) {
            int id = splitParam(url);
            YDLRouterManager.Companion.router("ydl-user://course/special", new YDLRouterParams().putExtra("id", String.valueOf(id)));
        } else if (url.startsWith("app://course/fineCourse")) {
            int isFree = splitParam(url);
            YDLRouterManager.Companion.router(
                    "ydl-user://course/list",
                    new YDLRouterParams()
                            .putExtra("listType", "18")
                            .putExtra("isFree", String.valueOf(isFree))
            );
        } else {
            YDLRouterManager.Companion.router(url);
        }
    }

    private static int splitParam(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, 3324, new Class[]{String.class}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, 3324, new Class[]{String.class}, Integer.TYPE)).intValue();
        } else {
            // Takes the text after the first '=' following the first '?'; for example, a?id=7
            // gives 7. A missing '?' or '=', or a value that is not a number, throws inside the
            // try, is logged, and yields 0.
            int categoryId = 0;
            try {
                categoryId = Integer.valueOf((url.split("\\?"))[1].split("=")[1]);
            } catch (Exception e) {
                LogUtil.e(e.toString());
            }
            return categoryId;
        }
    }
}
