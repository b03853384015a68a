/*
 * Blends two ARGB colors linearly by a fraction, channel by channel. The int overload formats each
 * color as a "#AARRGGBB" string and passes both to the string overload. That overload splits
 * alpha, red, green and blue, interpolates each, and rebuilds a string from two-digit pieces made
 * by getHexString. The int overload then parses the result back into a color int.
 */
package com.welreno.consultant.utils;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ColorCalculateUtils {
    /**
     * Passed to every PatchProxy check below; when a replacement is reported for a method, its
     * result is returned and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 颜色渐变
     */
    public static int calculateColor(int startColor, int endColor, float fraction) {
        if (PatchProxy.isSupport(new Object[]{new Integer(startColor), new Integer(endColor), new Float(fraction)}, null, changeQuickRedirect, true, 2284, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(startColor), new Integer(endColor), new Float(fraction)}, null, changeQuickRedirect, true, 2284, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE);
        }
        // padded to eight digits so colors with a small alpha keep the #AARRGGBB layout
        String beginString = "#" + String.format("%08x", startColor);
        String endString = "#" + String.format("%08x", endColor);

        // Example: start 0xFF000000, end 0xFFFFFFFF, fraction 0.5. Each color channel becomes
        // (int)(0 + 255 * 0.5) = 127, giving "#ff7f7f7f", which parseColor turns into 0xFF7F7F7F.
        return Color.parseColor(calculateColor(beginString, endString, fraction));
    }

    /**
     * 颜色渐变
     */
    public static String calculateColor(String beginHexadecimal, String endHexadecimal, float fraction) {
        if (PatchProxy.isSupport(new Object[]{beginHexadecimal, endHexadecimal, new Float(fraction)}, null, changeQuickRedirect, true, 2285, new Class[]{String.class, String.class, Float.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{beginHexadecimal, endHexadecimal, new Float(fraction)}, null, changeQuickRedirect, true, 2285, new Class[]{String.class, String.class, Float.TYPE}, String.class);
        }
        // Input must be "#" followed by eight hex digits in AARRGGBB order; substring(7) takes
        // everything after the green pair as blue.
        int beginA = Integer.parseInt(beginHexadecimal.substring(1, 3), 16);
        int beginR = Integer.parseInt(beginHexadecimal.substring(3, 5), 16);
        int beginG = Integer.parseInt(beginHexadecimal.substring(5, 7), 16);
        int beginB = Integer.parseInt(beginHexadecimal.substring(7), 16);

        int endA = Integer.parseInt(endHexadecimal.substring(1, 3), 16);
        int endR = Integer.parseInt(endHexadecimal.substring(3, 5), 16);
        int endG = Integer.parseInt(endHexadecimal.substring(5, 7), 16);
        int endB = Integer.parseInt(endHexadecimal.substring(7), 16);

        // The cast truncates toward zero. For fractions from 0 to 1, each channel stays within
        // 0..255.
        int currentA = (int) (beginA + (endA - beginA) * fraction);
        int currentR = (int) (beginR + (endR - beginR) * fraction);
        int currentG = (int) (beginG + (endG - beginG) * fraction);
        int currentB = (int) (beginB + (endB - beginB) * fraction);

        return "#" + getHexString(currentA) + getHexString(currentR) + getHexString(currentG) + getHexString(currentB);
    }

    public static String getHexString(int value) {
        if (PatchProxy.isSupport(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 2286, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 2286, new Class[]{Integer.TYPE}, String.class);
        }
        String hString = Integer.toHexString(value);

        // Values 0..15 give one hex digit, and padding keeps every channel two characters wide so
        // the AARRGGBB positions hold; 10 becomes "0a".
        if (hString.length() == 1) {
            hString = "0" + hString;
        }

        return hString;
    }
}
