/*
 * Receives the result of a permission request made from the fonts screen and only logs it, except
 * when the user has denied it permanently. In that case onDenied picks the system settings screen
 * that matches the denied permissions and launches it from the fragment's host activity, so the
 * user can grant access by hand.
 */
package app.fonts.install;

import android.content.Intent;
import android.util.Log;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.PermissionUtils;
import com.raltanor.mzxpt.ui.fonts.FontsFragment;

import java.util.List;

public class FilePermissionCallback implements OnPermissionCallback {
    /**
     * Used only to reach the host activity when a settings screen has to be opened;
     * requireActivity throws if the fragment is detached at that moment.
     */
    public final FontsFragment fragment;

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        // never is true when the user chose not to be asked again, so a new request would show no
        // dialog; only then is a settings screen opened, otherwise the denial is just logged.
        if (never) {
            Log.i("权限", "被永久拒绝授权，请手动授予存储权限");
            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
            Intent intent = null;
            // A null or empty list, or one with no special permission, always falls to the app
            // details page.
            if (permissions != null && !permissions.isEmpty() && PermissionUtils.containsSpecialPermission(permissions)) {
                // The storage screen is used directly for the exact three-entry storage set on
                // Android 11 or later, for example MANAGE, READ and WRITE together; any other mix
                // goes through the checks below.
                if (!PermissionUtils.isAndroid11() || permissions.size() != 3 || !permissions.contains("android.permission.MANAGE_EXTERNAL_STORAGE") || !permissions.contains("android.permission.READ_EXTERNAL_STORAGE") || !permissions.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    // Several special permissions cannot share one screen, so more than one entry
                    // opens the app details page; a single entry picks its own screen, and an
                    // unknown single entry also falls back to app details.
                    if (permissions.size() != 1) {
                        intent = PermissionUtils.getApplicationDetailsIntent(activity);
                    } else {
                        String str = permissions.get(0);
                        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(str)) {
                            intent = PermissionUtils.getStoragePermissionIntent(activity);
                        } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(str)) {
                            intent = PermissionUtils.getInstallPermissionIntent(activity);
                        } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(str)) {
                            intent = PermissionUtils.getWindowPermissionIntent(activity);
                        } else if ("android.permission.NOTIFICATION_SERVICE".equals(str)) {
                            intent = PermissionUtils.getNotifyPermissionIntent(activity);
                        } else if ("android.permission.WRITE_SETTINGS".equals(str)) {
                            intent = PermissionUtils.getSettingPermissionIntent(activity);
                        } else {
                            intent = PermissionUtils.getApplicationDetailsIntent(activity);
                        }
                    }
                } else {
                    intent = PermissionUtils.getStoragePermissionIntent(activity);
                }
            } else {
                intent = PermissionUtils.getApplicationDetailsIntent(activity);
            }
            // The result is delivered to the activity's onActivityResult under request code 1025,
            // not to the fragment.
            activity.startActivityForResult(intent, 1025);
            return;
        }
        Log.i("权限", "获取存储权限失败");
    }

    public FilePermissionCallback(FontsFragment fontsFragment) {
        this.fragment = fontsFragment;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all) {
        if (all) {
            Log.i("权限", "获取存储权限成功");
        }
    }
}
