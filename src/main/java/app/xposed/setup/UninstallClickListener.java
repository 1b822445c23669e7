/*
 * Uninstall button handler that starts one worker thread for each checked Taichi, EdXposed or
 * Storage Redirect switch, so several removals can run at once. For the su switch, it runs a root
 * shell script when root mode is on and otherwise only shows a toast. The checks are independent
 * ifs, so one click handles every selected item. If nothing is selected, the user is asked to
 * choose one.
 */
package app.xposed.setup;

import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import app.shell.ShellCommand;

import java.util.ArrayList;
import java.util.List;

public final class UninstallClickListener implements View.OnClickListener {

    public final XposedFragment fragment;
    /**
     * Fixed at construction; when false, su removal is skipped and a toast is shown instead.
     */
    public final boolean useRootMode;

    public UninstallClickListener(XposedFragment fragment, boolean useRootMode) {
        this.fragment = fragment;
        this.useRootMode = useRootMode;
    }

    public void onClick(View view) {
        if (this.fragment.taichiSwitch.isChecked()) {
            new Thread(new TaichiUninstallTask(this.fragment)).start();
        }
        if (this.fragment.edxSwitch.isChecked()) {
            new Thread(new EdXposedUninstallTask(this.fragment)).start();
        }
        if (this.fragment.srSwitch.isChecked()) {
            new Thread(new StorageRedirectUninstallTask(this.fragment)).start();
        }
        if (this.fragment.suSwitch.isChecked()) {
            if (this.useRootMode) {
                // The mounts come first so that the later rm and cp commands can write to /system,
                // /data and the root filesystem.
                List<String> lists = new ArrayList();
                lists.add("mount -o rw,remount /system");
                lists.add("mount -o rw,remount /data");
                lists.add("mount -o rw,remount /");
                lists.add("rm -rf /system/app/SuperSu");
                lists.add("rm -rf /system/bin/.ext");
                lists.add("rm -rf /system/bin/install-recovery.sh");
                lists.add("rm -rf /system/etc/install-recovery.sh");
                lists.add("rm -rf  /system/lib/libsupol.so");
                lists.add("rm -rf  /system/lib64/libsupol.so");
                lists.add("rm -rf  /system/xbin/supolicy");
                lists.add("rm -rf  /system/xbin/daemonsu");
                lists.add("rm -rf  /system/xbin/su");
                lists.add("rm -rf  /system/bin/su");
                lists.add("rm -rf  /system/su");
                lists.add("rm -rf /system/etc/su");
                // Restores the su binary saved in the app's supersu_bak backup, then mode 6755
                // gives it setuid and setgid plus rwxr-xr-x.
                lists.add("cp -rf /data/user/0/com.raltanor.mzxpt/files/supersu_bak/xbin/su /system/xbin/su");
                lists.add("chmod 6755 /system/xbin/su");
                lists.add("sleep 3");
                // The commands, with their sleep, run on a worker thread; the toast follows on the UI thread.
                new Thread(() -> {
                    ShellCommand.runAsRoot(lists, true, true);
                    this.fragment.logView.post(() -> Toast.makeText(this.fragment.getAppContext(), "卸载完成！自己重启吧！", Toast.LENGTH_LONG).show());
                }).start();
            } else {
                // This runs on the click thread, so the toast can be shown directly without
                // posting.
                Toast.makeText(this.fragment.getAppContext(), "Nothing To Do !!", Toast.LENGTH_LONG).show();
            }
        }
        // Re-reads all four switches after the branches. Nothing above changes them, so this fires
        // only when none was selected.
        if (!this.fragment.edxSwitch.isChecked() && !this.fragment.taichiSwitch.isChecked() && !this.fragment.srSwitch.isChecked() && !this.fragment.suSwitch.isChecked()) {
            Toast.makeText(this.fragment.getAppContext(), "请先选择一种需要卸载的类型!", Toast.LENGTH_LONG).show();
        }
    }
}
