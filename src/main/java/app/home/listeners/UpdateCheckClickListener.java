/*
 * Starts a download of fragment.downloadUrl into the public Downloads folder on a worker thread.
 * The file name depends on the SDK level and fragment.isFlyme9. A new ProgressBar and a
 * main-looper Handler are passed to ShellCommand.download, which runs DownloadTask on that thread.
 */
package app.home.listeners;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;

import com.raltanor.mzxpt.ui.Home.HomeFragment;

import app.shell.ShellCommand;

public final class UpdateCheckClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public UpdateCheckClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The name HomeFragment deletes beforehand on the same branch.
        String name = Build.VERSION.SDK_INT == Build.VERSION_CODES.Q || Build.VERSION.SDK_INT == Build.VERSION_CODES.R || fragment.isFlyme9 ? "mzxpt_new.apk" : "mzxpt_" + fragment.version + ".apk";
        // The view's context: the answer may come after the fragment has left its activity.
        ProgressBar progressBar = new ProgressBar(v.getContext());
        Handler handler = new Handler(Looper.getMainLooper());
        // The URL is read on the click thread before the worker starts, so a later change to
        // downloadUrl does not affect this download.
        String url = fragment.downloadUrl;
        new Thread(() -> ShellCommand.download(url, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString(), name, progressBar, handler)).start();
    }
}
