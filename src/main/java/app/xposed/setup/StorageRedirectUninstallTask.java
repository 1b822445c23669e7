/*
 * Worker that deletes the Storage Redirect Riru module directory and its 32- and 64-bit libraries,
 * setting progress to 25, 50, 75 and 100 around the deletions. It then posts a reboot reminder
 * toast through the log view so that it runs on the UI thread.
 */
package app.xposed.setup;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import app.shell.ShellCommand;

public final class StorageRedirectUninstallTask implements Runnable {
  public final XposedFragment fragment;

  public StorageRedirectUninstallTask(XposedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.progressBar.setProgress(25);
    ShellCommand.delete("/data/misc/riru/modules/storage_redirect");
    this.fragment.progressBar.setProgress(50);
    ShellCommand.delete("/system/lib/libriru_storage_redirect.so");
    this.fragment.progressBar.setProgress(75);
    ShellCommand.delete("/system/lib64/libriru_storage_redirect.so");
    this.fragment.progressBar.setProgress(100);
    this.fragment.logView.post(() -> Toast.makeText(this.fragment.getAppContext(), "已卸载Storage Redirect，手动重启！！", Toast.LENGTH_LONG).show());
  }
}
