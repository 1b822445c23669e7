/*
 * Worker that removes EdXposed by deleting its Riru module directory, its framework files and its
 * 32- and 64-bit native libraries through shell commands, raising the progress bar in steps of 15
 * up to 100. It then posts a toast through the log view so that it shows on the UI thread, telling
 * the user to reboot by hand.
 */
package app.xposed.setup;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import app.shell.ShellCommand;

public final class EdXposedUninstallTask implements Runnable {

  public final XposedFragment fragment;

  public EdXposedUninstallTask(XposedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    this.fragment.progressBar.setProgress(0);
    ShellCommand.delete("/data/misc/riru/modules/edxp");
    this.fragment.progressBar.setProgress(15);
    ShellCommand.delete("/system/framework/ed*");
    this.fragment.progressBar.setProgress(30);
    ShellCommand.delete("/system/lib/libwhale.edxp.so");
    this.fragment.progressBar.setProgress(45);
    ShellCommand.delete("/system/lib/libriru_edxp.so");
    ShellCommand.delete("/system/lib/libsandhook.edxp.so");
    this.fragment.progressBar.setProgress(60);
    ShellCommand.delete("/system/lib64/libwhale.edxp.so");
    this.fragment.progressBar.setProgress(75);
    ShellCommand.delete("/system/lib64/libriru_edxp.so");
    ShellCommand.delete("/system/lib64/libsandhook.edxp.so");
    this.fragment.progressBar.setProgress(100);
    this.fragment.logView.post(() -> Toast.makeText(this.fragment.getAppContext(), "已卸载EdXposed，手动重启！", Toast.LENGTH_LONG).show());
  }

}
