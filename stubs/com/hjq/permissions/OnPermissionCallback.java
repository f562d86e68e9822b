// Stand-in for XXPermissions' OnPermissionCallback (not served): only what the app calls.
package com.hjq.permissions;

import java.util.List;

/** Answer to XXPermissions.request. */
public interface OnPermissionCallback {

    /** The permissions granted; allGranted when none was refused. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** The permissions refused; doNotAskAgain when the system will no longer ask for one of them. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
