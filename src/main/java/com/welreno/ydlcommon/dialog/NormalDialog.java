/*
 * Collects texts, listeners and message placement, then turns them into an AlertDialog in
 * create(), which the caller shows. Only the three-argument constructor can make taps outside
 * close it. The one-argument form centres the message and ignores outside taps.
 */
package com.welreno.ydlcommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * A notice with a title, a message and two buttons (positive, negative); each button gets the
 * dialog and decides itself whether to close it.
 */
public class NormalDialog {

    public static class Builder {
        private final Context context;
        /** "left" puts the message on the left; anything else centres it. */
        private final String gravity;
        /**
         * Passed to setCanceledOnTouchOutside in create().
         */
        private final boolean canceledOnTouchOutside;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveClick;
        private DialogInterface.OnClickListener negativeClick;

        public Builder(Context context) {
            // Defaults are a centred message and no closing on outside taps.
            this(context, "center", false);
        }

        public Builder(Context context, String gravity, boolean canceledOnTouchOutside) {
            this.context = context;
            this.gravity = gravity;
            this.canceledOnTouchOutside = canceledOnTouchOutside;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener click) {
            positiveText = text;
            positiveClick = click;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener click) {
            negativeText = text;
            negativeClick = click;
            return this;
        }

        public AlertDialog create() {
            final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                    .setPositiveButton(positiveText, positiveClick)
                    .setNegativeButton(negativeText, negativeClick)
                    .create();
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            // The gravity is set when the dialog shows, after its layout exists; a missing message
            // view is skipped.
            dialog.setOnShowListener(d -> {
                TextView text = dialog.findViewById(android.R.id.message);
                // Gravity.START follows layout direction, so "left" lines up at the right in
                // right-to-left layouts.
                if (text != null) text.setGravity("left".equals(gravity) ? Gravity.START : Gravity.CENTER);
            });
            return dialog;
        }
    }
}
