// Stand-in for the XXPermissions library's result callback.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    // granted permissions; all = every asked permission was granted
    void onGranted(List<String> granted, boolean all);

    // denied permissions; never = they can only be granted on a settings page now
    void onDenied(List<String> denied, boolean never);
}
