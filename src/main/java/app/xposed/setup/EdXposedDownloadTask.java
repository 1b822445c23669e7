/*
 * Worker that fetches the EdXposed zip for the given version and the spinner's selected item into
 * the app's files directory. It skips the download if a file of that name is already there. In
 * either case the fragment's download handler is notified, either through the download call or
 * directly with message 1.
 */
package app.xposed.setup;

import com.raltanor.mzxpt.ui.xposed.XposedFragment.InstallClickListener;

import app.shell.ShellCommand;
import app.util.StringHelper;

import java.io.File;

public final class EdXposedDownloadTask implements Runnable {

  public final InstallClickListener holder;
  /**
   * Passed with the base URL and "/edxposed/EdXposed" to build the download URL, so each version
   * has its own remote path.
   */
  public final String version;

  public EdXposedDownloadTask(InstallClickListener holder, String version) {
    this.holder = holder;
    this.version = version;
  }

  @Override
  public void run() {
    // File(parent, child) joins the two even though the child name starts with a slash, so this
    // checks inside the files directory.
    if (!(new File(this.holder.fragment.getAppContext().getFilesDir(),
        StringHelper.appendSelectedItem(this.holder.fragment.edxSpinner,
            StringHelper.newStringBuilder("/Edxposed"), ".zip"))
        .exists())) {
      // The local name is built the same way as in the existence check, so a finished download is
      // found on the next run.
      ShellCommand.download(
          StringHelper.appendSelectedItem(this.holder.fragment.edxSpinner,
              StringHelper.newStringBuilderTriple("https://www.files.example/uploads/app/", this.version,
                  "/edxposed/EdXposed"), ".zip"),
          this.holder.fragment.getAppContext().getFilesDir().toString(),
          StringHelper.appendSelectedItem(this.holder.fragment.edxSpinner,
              StringHelper.newStringBuilder("/Edxposed"), ".zip"),
          this.holder.fragment.progressBar,
          this.holder.fragment.downloadHandler);
    } else {
      // File already exists locally; skip the download
      this.holder.fragment.downloadHandler.sendEmptyMessage(1);
    }
  }
}
