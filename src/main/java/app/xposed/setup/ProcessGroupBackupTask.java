/*
 * Backs up the system's 32- and 64-bit libprocessgroup.so into taichi_bak/lib and taichi_bak/lib64
 * under the app's files directory. Each copy runs only when its backup is missing, so an earlier
 * backup is never overwritten.
 */
package app.xposed.setup;

import com.raltanor.mzxpt.ui.xposed.XposedFragment.InstallClickListener;

import app.shell.ShellCommand;

import java.io.File;

public final class ProcessGroupBackupTask implements Runnable {

  public final InstallClickListener holder;

  public ProcessGroupBackupTask(InstallClickListener holder) {
    this.holder = holder;
  }

  @Override
  public void run() {
    if (!(new File(this.holder.fragment.getAppContext().getFilesDir(),
        "taichi_bak/lib/libprocessgroup.so").exists())) {
      ShellCommand
          .copy("/system/lib/libprocessgroup.so",
              this.holder.fragment.getAppContext().getFilesDir() + "/taichi_bak/lib");
    }
    // This is checked separately, so a missing 64-bit backup is still made when the 32-bit one
    // already exists.
    if (!(new File(this.holder.fragment.getAppContext().getFilesDir(),
        "taichi_bak/lib64/libprocessgroup.so").exists())) {
      ShellCommand
          .copy("/system/lib64/libprocessgroup.so",
              this.holder.fragment.getAppContext().getFilesDir() + "/taichi_bak/lib64");
    }
  }

}
