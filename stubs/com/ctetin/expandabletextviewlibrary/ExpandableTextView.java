/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary), which Maven Central does
 * not serve: a text shown collapsed to a few lines; a tap expands or collapses it (when asked to)
 * and tells the listener which.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private static final int COLLAPSED_LINES = 4;

    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    public void setContent(String content) {
        setText(content == null ? "" : content);
    }

    /** realExpandOrContract: whether the tap changes the text's lines, or only tells the listener. */
    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener, boolean realExpandOrContract) {
        setOnClickListener(v -> {
            StatusType type = expanded ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
            if (realExpandOrContract) {
                expanded = !expanded;
                setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
            }
            if (listener != null) {
                listener.onClick(type);
            }
        });
    }
}
