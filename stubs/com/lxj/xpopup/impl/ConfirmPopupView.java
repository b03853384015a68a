// Stand-in for XPopup (com.lxj.xpopup), which Maven Central does not serve: a confirm popup with a
// title, a text, and cancel and confirm buttons, shown as a platform dialog.
package com.lxj.xpopup.impl;

import android.app.AlertDialog;
import android.content.Context;

import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView {
    private final AlertDialog.Builder builder;

    public ConfirmPopupView(Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirm, OnCancelListener cancel, boolean hideCancel) {
        builder = new AlertDialog.Builder(context).setTitle(title).setMessage(content)
                .setPositiveButton(confirmText, (d, w) -> {
                    if (confirm != null) confirm.onConfirm();
                });
        if (!hideCancel) {
            builder.setNegativeButton(cancelText, (d, w) -> {
                if (cancel != null) cancel.onCancel();
            });
        }
    }

    public ConfirmPopupView show() {
        builder.show();
        return this;
    }
}
