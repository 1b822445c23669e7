/*
 * Worker that downloads two version files from the base URL into the app's files directory.
 * edver.txt is saved as ver.txt and reported to the download handler, while rsver.txt goes to the
 * separate RS version handler. Both downloads share the progress bar, which is reset to zero at
 * the end.
 */
package app.xposed.setup;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import app.shell.ShellCommand;

public final class VersionCheckTask implements Runnable {

  public final XposedFragment fragment;
  /**
   * Must end with a slash, because the relative paths are appended to it directly.
   */
  public final String baseUrl;

  public VersionCheckTask(XposedFragment fragment, String baseUrl) {
    this.fragment = fragment;
    this.baseUrl = baseUrl;
  }

  @Override
  public void run() {
    ShellCommand.download(
        this.baseUrl + "edxposed/edver.txt",
        this.fragment.getAppContext().getFilesDir().toString(), "/ver.txt",
        this.fragment.progressBar, this.fragment.downloadHandler);
    ShellCommand
        .download(this.baseUrl + "RS/rsver.txt",
            this.fragment.getAppContext().getFilesDir().toString(), "/rsver.txt",
            this.fragment.progressBar, this.fragment.rsVersionHandler);
    this.fragment.progressBar.setProgress(0);
  }

}
