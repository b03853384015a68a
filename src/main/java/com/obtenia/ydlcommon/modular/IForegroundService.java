/*
 * ARouter provider that lets other modules ask whether the app is in the foreground.
 */
package com.obtenia.ydlcommon.modular;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IForegroundService extends IProvider {
    /**
     * 是否处于前台
     */
    boolean isForeground();
}
