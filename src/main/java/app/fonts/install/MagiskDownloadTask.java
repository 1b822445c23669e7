/*
 * Prepares the working folder and fetches the template archive on a background thread. The extract
 * folder is created if missing, and temp.zip is downloaded only when no file of that name exists
 * yet, with progress reported to the given bar and the fragment's handler.
 */
package app.fonts.install;

import android.widget.ProgressBar;

import com.raltanor.mzxpt.ui.fonts.FontsFragment;

import java.io.File;

import app.shell.ShellCommand;

public final class MagiskDownloadTask implements Runnable {
    public final FontsFragment fragment;
    public final ProgressBar progressBar;

    @Override
    public final void run() {
        File file = new File("/storage/emulated/0/Download/mzxpt/", "fonts_magisk/");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File("/storage/emulated/0/Download/mzxpt/", "temp.zip");
        if (!file2.exists()) {
            // The install task unpacks this file later, so the download must finish before an
            // install is started.
            ShellCommand.download("https://files.example/Magisk-TEP.zip", "/storage/emulated/0/Download/mzxpt/", "temp.zip", this.progressBar, this.fragment.handler);
        }
    }

    public MagiskDownloadTask(FontsFragment fontsFragment, ProgressBar progressBar) {
        this.fragment = fontsFragment;
        this.progressBar = progressBar;
    }
}
