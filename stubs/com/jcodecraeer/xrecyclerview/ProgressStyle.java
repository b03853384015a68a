// Stand-in for XRecyclerView (com.jcodecraeer, not served by Maven Central): the names of its
// loading-indicator styles.
package com.jcodecraeer.xrecyclerview;

public class ProgressStyle {
    public static final int SysProgress = -1;
    public static final int BallSpinFadeLoader = 22;
}
