// Stand-in for DoraemonKit (com.didichuxing.doraemonkit, a debug tool panel; not served): one tool of
// the panel. getCategory() is its category, getName() its title string, getIcon() its icon; onClick
// opens it; onAppInit runs when the app starts.
package com.didichuxing.doraemonkit.kit;

import android.content.Context;

public interface IKit {
    int getCategory();

    int getName();

    int getIcon();

    void onClick(Context context);

    void onAppInit(Context context);
}
