package app.fonts.install;

import android.content.Intent;
import android.util.Log;

import com.raltanor.mzxpt.ui.fonts.FontsFragment;

import java.util.List;

public class FilePermissionCallback implements l.e.a.c {
    public final FontsFragment fragment;

    @Override
    public void b(List<String> list, boolean z) {
        if (z) {
            Log.i("权限", "被永久拒绝授权，请手动授予存储权限");
            androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
            Intent intent = null;
            if (list != null && !list.isEmpty() && l.d.a.a.a.d(list)) {
                if (!l.d.a.a.a.y() || list.size() != 3 || !list.contains("android.permission.MANAGE_EXTERNAL_STORAGE") || !list.contains("android.permission.READ_EXTERNAL_STORAGE") || !list.contains("android.permission.WRITE_EXTERNAL_STORAGE")) {
                    if (list.size() != 1) {
                        intent = l.d.a.a.a.h(activity);
                    } else {
                        String str = list.get(0);
                        if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(str)) {
                            intent = l.d.a.a.a.s(activity);
                        } else if ("android.permission.REQUEST_INSTALL_PACKAGES".equals(str)) {
                            intent = l.d.a.a.a.n(activity);
                        } else if ("android.permission.SYSTEM_ALERT_WINDOW".equals(str)) {
                            intent = l.d.a.a.a.u(activity);
                        } else if ("android.permission.NOTIFICATION_SERVICE".equals(str)) {
                            intent = l.d.a.a.a.o(activity);
                        } else if ("android.permission.WRITE_SETTINGS".equals(str)) {
                            intent = l.d.a.a.a.r(activity);
                        } else {
                            intent = l.d.a.a.a.h(activity);
                        }
                    }
                } else {
                    intent = l.d.a.a.a.s(activity);
                }
            } else {
                intent = l.d.a.a.a.h(activity);
            }
            activity.startActivityForResult(intent, 1025);
            return;
        }
        Log.i("权限", "获取存储权限失败");
    }

    public FilePermissionCallback(FontsFragment fontsFragment) {
        this.fragment = fontsFragment;
    }

    @Override
    public void a(List<String> list, boolean z) {
        if (z) {
            Log.i("权限", "获取存储权限成功");
        }
    }
}
