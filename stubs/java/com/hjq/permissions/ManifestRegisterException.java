// Stand-in for the XXPermissions library's "permission missing from the manifest" error.
package com.hjq.permissions;

public class ManifestRegisterException extends RuntimeException {
    public ManifestRegisterException() {
        super("No permissions are registered in the manifest file");
    }

    public ManifestRegisterException(String permission) {
        super(permission + ": Permissions are not registered in the manifest file");
    }
}
