// Stand-in for XXPermissions (com.hjq.permissions): the platform permission check and request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all: every asked permission is held. */
    void onGranted(List<String> permissions, boolean all);

    /** never: the user asked not to be asked again. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
