/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which Maven Central does not serve: told when
 * a tab is chosen, or chosen again while it is current.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
