/*
 * Everything is stored until show(), which builds the AlertDialog from the settings made so far. A
 * button appears only when its text was set. Each shown button gets its colour, if one was given,
 * and a handler that dismisses first and then runs the action.
 */
package com.welreno.ydlcommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A question with a title, a message and two buttons (left: refuse, right: agree); a button
 * closes the dialog and then runs its action.
 */
public class CommonDialog {

    private final Context context;
    private String title;
    private String message;
    private String leftText;
    private String rightText;
    private View.OnClickListener leftClick;
    private View.OnClickListener rightClick;
    /**
     * Null keeps the theme's colour for that button.
     */
    private Integer leftTextColor;
    private Integer rightTextColor;
    /**
     * Passed to setCancelable, so it decides whether back closes the dialog; true unless changed.
     */
    private boolean cancelable = true;
    private AlertDialog dialog;

    public CommonDialog(Context context) {
        this.context = context;
    }

    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public CommonDialog setLeftOnclick(String text, View.OnClickListener click) {
        leftText = text;
        leftClick = click;
        return this;
    }

    public CommonDialog setRightClick(String text, View.OnClickListener click) {
        rightText = text;
        rightClick = click;
        return this;
    }

    public CommonDialog setLeftTextColor(int color) {
        leftTextColor = color;
        return this;
    }

    public CommonDialog setRightTextColor(int color) {
        rightTextColor = color;
        return this;
    }

    public CommonDialog setCancelAble(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public CommonDialog show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable);
        // The null listeners here are replaced in bind, which sets each button's own click
        // handler.
        if (leftText != null) builder.setNegativeButton(leftText, null);
        if (rightText != null) builder.setPositiveButton(rightText, null);
        dialog = builder.show();
        // AlertDialog creates its buttons only when shown, so binding has to follow
        // builder.show(); a button that wasn't added comes back null and bind skips it.
        bind(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), leftClick, leftTextColor);
        bind(dialog.getButton(DialogInterface.BUTTON_POSITIVE), rightClick, rightTextColor);
        return this;
    }

    private void bind(android.widget.Button button, View.OnClickListener click, Integer color) {
        if (button == null) return;
        if (color != null) button.setTextColor(color);
        button.setOnClickListener(v -> {
            // Dismissing first means the action runs with this dialog already closed.
            dialog.dismiss();
            if (click != null) click.onClick(v);
        });
    }

    /**
     * Does nothing if show() was never called.
     */
    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
