/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which Maven Central does not serve: one tab's
 * title and its two icons (0 for none).
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
