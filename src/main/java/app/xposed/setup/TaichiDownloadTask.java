/*
 * Worker that downloads taichi.zip for the given version into the app's files directory unless it
 * is already there, in which case it sends message 1 to the download handler directly. Unlike the
 * EdXposed and RS tasks, it uses a fixed file name and reads no spinner.
 */
package app.xposed.setup;

import com.raltanor.mzxpt.ui.xposed.XposedFragment.InstallClickListener;

import app.shell.ShellCommand;
import app.util.StringHelper;

import java.io.File;

public final class TaichiDownloadTask implements Runnable {

  public final InstallClickListener holder;
  public final String version;

  public TaichiDownloadTask(InstallClickListener holder, String version) {
    this.holder = holder;
    this.version = version;
  }

  @Override
  public void run() {
    if (!(new File(this.holder.fragment.getAppContext().getFilesDir(), "/taichi.zip").exists())) {
      // The URL is made by joining the base, the version and "/taichi.zip".
      ShellCommand.download(
          StringHelper.concatStrings("https://www.files.example/uploads/app/", this.version, "/taichi.zip"),
          this.holder.fragment.getAppContext().getFilesDir().toString(), "taichi.zip",
          this.holder.fragment.progressBar,
          this.holder.fragment.downloadHandler);
    } else {
      // File already exists locally; skip the download
      this.holder.fragment.downloadHandler.sendEmptyMessage(1);
    }
  }

}
