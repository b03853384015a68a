/*
 * Defines the two dialog direction values, TOP as 0 and BOTTOM as 1, plus a source-retention
 * annotation.
 */
package com.obtenia.audioim.widget;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 弹窗方向
 */
public class ZDialogDirection {
    public static final int TOP = 0;
    public static final int BOTTOM = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ZGravity {
    }
}
