/*
 * onTransform leaves every view untouched at any position, and isPagingEnabled always returns
 * true.
 */
package com.obtenia.ydlcommon.view.banner.transformer;

import android.view.View;

public class DefaultTransformer extends ABaseTransformer {

    @Override
    public void onTransform(View view, float position) {

    }

    @Override
    public boolean isPagingEnabled() {
        return true;
    }
}
