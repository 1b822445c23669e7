/*
 * Runnable that uses ShellCommand.copy to copy the two libprocessgroup.so files from taichi_bak in
 * the app's files directory into /system/lib and /system/lib64, one after the other. It moves the
 * fragment's progress bar through 0, 50 and 100, then shows a toast.
 */
package app.xposed.setup;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import app.shell.ShellCommand;

public final class TaichiUninstallTask implements Runnable {

  public final XposedFragment fragment;

  public TaichiUninstallTask(XposedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.progressBar.setProgress(0);
    ShellCommand.copy(this.fragment.getAppContext().getFilesDir() + "/taichi_bak/lib/libprocessgroup.so", "/system/lib");
    this.fragment.progressBar.setProgress(50);
    ShellCommand.copy(this.fragment.getAppContext().getFilesDir() + "/taichi_bak/lib64/libprocessgroup.so", "/system/lib64");
    this.fragment.progressBar.setProgress(100);
    // The toast is posted through logView so it runs on the UI thread even when run() executes on
    // a worker thread.
    this.fragment.logView.post(() -> Toast.makeText(this.fragment.getAppContext(), "已卸载太极，手动重启！", Toast.LENGTH_LONG).show());
  }

}
