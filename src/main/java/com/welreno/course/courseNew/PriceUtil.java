/*
 * Writes a price into a TextView as "¥" plus the amount, with the digits before the decimal point
 * enlarged to 18dp over a 12sp base. A price that is empty, null, "0.00" or the text "null" is
 * shown as ¥0.00 in green. Any other price is shown as given, in orange.
 */
package com.welreno.course.courseNew;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.course.R;
import com.welreno.ydlcommon.app.YdlCommonApp;

public class PriceUtil {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void formatPrice(String price, TextView tv) {
        if (PatchProxy.isSupport(new Object[]{price, tv}, null, changeQuickRedirect, true, 3329, new Class[]{String.class, TextView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{price, tv}, null, changeQuickRedirect, true, 3329, new Class[]{String.class, TextView.class}, Void.TYPE);
            return;
        }

        if (!TextUtils.isEmpty(price) && !"0.00".equals(price) && !"null".equals(price)) {
            tv.setTextSize(12f);
            tv.setTextColor(YdlCommonApp.INSTANCE.getApp().getResources().getColor(R.color.cube_holo_orange_dark));
            SpannableString sStr = new SpannableString("¥" + price);
            // In "¥128.00" the dot is at price index 3, so spanEnd is 4, and because "¥" shifts
            // every index by one, the span [1,4) covers exactly "128".
            int spanEnd = price.indexOf(".") + 1;
            // A price with no dot gives spanEnd 0 and one starting with a dot gives 1, so neither
            // gets an enlarged span.
            if (spanEnd != -1 && spanEnd > 1) {
                sStr.setSpan(new AbsoluteSizeSpan(18, true), 1, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(sStr);
        } else {
            tv.setTextSize(12f);
            tv.setTextColor(YdlCommonApp.INSTANCE.getApp().getResources().getColor(R.color.google_green));
            price = "0.00";
            SpannableString sStr = new SpannableString("¥" + price);
            // For "0.00", spanEnd is 2, which enlarges only the leading "0".
            int spanEnd = price.indexOf(".") + 1;
            if (spanEnd != -1) {
                sStr.setSpan(new AbsoluteSizeSpan(18, true), 1, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv.setText(sStr);
        }
    }
}
