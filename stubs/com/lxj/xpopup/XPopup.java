/*
 * Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a builder that shows
 * a custom popup view beside the view it is attached to, or a confirm popup.
 */
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean touchThrough;
        private boolean destroyOnDismiss;
        private boolean shadowBg = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isTouchThrough(boolean touchThrough) {
            this.touchThrough = touchThrough;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            this.destroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        /**
         * In this stub the flag reaches setOptions, which drops it, so no shade appears; the
         * library dims the screen behind the popup when it is true.
         */
        public Builder hasShadowBg(boolean shadowBg) {
            this.shadowBg = shadowBg;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.setOptions(atView, touchThrough, destroyOnDismiss, shadowBg);
            return popup;
        }

        public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelText,
                                          CharSequence confirmText, OnConfirmListener confirm,
                                          OnCancelListener cancel, boolean isHideCancel) {
            return new ConfirmPopupView(context, title, content, cancelText, confirmText, confirm, cancel, isHideCancel);
        }
    }
}
