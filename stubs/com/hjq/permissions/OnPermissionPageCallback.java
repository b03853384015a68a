// Stand-in for XXPermissions (com.hjq.permissions): the platform permission check and request.
package com.hjq.permissions;

public interface OnPermissionPageCallback {
    void onGranted();

    default void onDenied() {
    }
}
