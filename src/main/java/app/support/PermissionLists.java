/*
 * Holds two static arrays of Android permission names, one for storage and one for phone state,
 * network, wake-lock and package-install access.
 */
package app.support;

import android.Manifest;

public class PermissionLists {
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
    };
    /**
     * MANAGE_EXTERNAL_STORAGE is listed here too, so both arrays include it.
     */
    public static final String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WAKE_LOCK,
            Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE
    };
}
