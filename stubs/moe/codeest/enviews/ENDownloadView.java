/*
 * Stand-in for ENViews (moe.codeest.enviews): the downloading animation view, drawn here as a
 * plain view.
 */
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENDownloadView extends View {

    public ENDownloadView(Context context) {
        super(context);
    }

    public ENDownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        invalidate();
    }
}
