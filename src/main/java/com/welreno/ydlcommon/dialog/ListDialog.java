/*
 * Extends the ListNoCancelDialog builder with one optional last row, added through the addLast
 * hook. Without text, no row is added. The row either passes the dialog to a listener or closes
 * it.
 */
package com.welreno.ydlcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welreno.ydlcommon.view.ListNoCancelDialog;

import java.util.List;

/**
 * A choice dialog like ListNoCancelDialog, with a last row (e.g. "取消") below the items whose
 * listener gets the dialog.
 */
public class ListDialog {

    public static class Builder extends ListNoCancelDialog.Builder {
        private String lastStr;
        private DialogInterface.OnClickListener lastClick;

        public Builder(Context context, List<String> items, int theme) {
            super(context, items, theme);
        }

        /**
         * Sets only the text, so the row just closes the dialog.
         */
        public Builder SetLastStr(String lastStr) {
            this.lastStr = lastStr;
            return this;
        }

        public Builder SetLastButton(String text, DialogInterface.OnClickListener click) {
            lastStr = text;
            lastClick = click;
            return this;
        }

        @Override
        protected void addLast(Dialog dialog, LinearLayout rows) {
            if (lastStr == null) return;
            TextView last = row(lastStr);
            last.setOnClickListener(v -> {
                // With a listener, the row reports BUTTON_NEGATIVE and leaves closing to the
                // listener; without one, it dismisses the dialog itself.
                if (lastClick != null) lastClick.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                else dialog.dismiss();
            });
            rows.addView(last);
        }
    }
}
