// Stand-in for DoraemonKit (com.didichuxing.doraemonkit, a debug tool panel; not served), under the
// name the app's code uses: one tool of the panel. a() is its category, b() its title string,
// c() its icon; onClick opens it; a(Context) runs when the app starts.
package com.didichuxing.doraemonkit.a;

import android.content.Context;

public interface b_2 {
    int a();

    int b();

    int c();

    void onClick(Context context);

    void a(Context context);
}
