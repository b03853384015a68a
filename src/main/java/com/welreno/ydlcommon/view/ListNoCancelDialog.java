package com.welreno.ydlcommon.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A choice dialog: one row per item, a tap on a row reports the dialog, the row and its index; the
 * listener decides itself whether to close the dialog. It has no cancel row (see ListDialog).
 */
public class ListNoCancelDialog {

    public static class Builder {
        public interface OnItemClickLister {
            void onItemClick(Dialog dialog, View view, int position);

            void onItemLongClick(Dialog dialog, View view, int position);
        }

        protected final Context context;
        private final List<String> items;
        /** The dialog's theme; 0 takes the default dialog theme. */
        private final int theme;
        private OnItemClickLister lister;

        public Builder(Context context, List<String> items, int theme) {
            this.context = context;
            this.items = items;
            this.theme = theme;
        }

        public Builder SetOnItemClickLister(OnItemClickLister lister) {
            this.lister = lister;
            return this;
        }

        public Dialog create() {
            Dialog dialog = new Dialog(context, theme);
            LinearLayout rows = new LinearLayout(context);
            rows.setOrientation(LinearLayout.VERTICAL);
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                TextView row = row(items.get(i));
                row.setOnClickListener(v -> {
                    if (lister != null) lister.onItemClick(dialog, v, position);
                });
                row.setOnLongClickListener(v -> {
                    if (lister != null) lister.onItemLongClick(dialog, v, position);
                    return lister != null;
                });
                rows.addView(row);
            }
            addLast(dialog, rows);
            dialog.setContentView(rows);
            return dialog;
        }

        /** Adds the rows that follow the items; this dialog has none. */
        protected void addLast(Dialog dialog, LinearLayout rows) {
        }

        protected TextView row(String text) {
            TextView row = new TextView(context);
            int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
            row.setPadding(pad * 2, pad, pad * 2, pad);
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setText(text);
            return row;
        }
    }
}
