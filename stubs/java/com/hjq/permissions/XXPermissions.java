// Stand-in for the XXPermissions library's settings.
package com.hjq.permissions;

public final class XXPermissions {
    // debug checks; null until the caller sets it from the app's debuggable flag
    public static Boolean sDebugMode;
    // whether the app has adapted to scoped storage
    public static boolean sScopedStorage;

    // the interceptor that carries out a request
    public static PermissionFragment getInterceptor() {
        return new PermissionFragment();
    }
}
