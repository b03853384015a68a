package com.obtenia.ydlcommon.view.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The base of the banner's page transformers: each page is handed to onTransform with its
 * position (0 the page shown, -1 one to the left, 1 one to the right).
 */
public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    /** Whether the pages still slide as they are paged; a transformer that moves them itself says false. */
    public boolean isPagingEnabled() {
        return false;
    }

    @Override
    public void transformPage(View page, float position) {
        if (!isPagingEnabled()) {
            page.setTranslationX(-page.getWidth() * position);
        }
        onTransform(page, position);
    }
}
