package app.home.listeners;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;

import com.raltanor.mzxpt.ui.Home.HomeFragment;

public final class UpdateCheckClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public UpdateCheckClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The name HomeFragment deletes beforehand on the same branch.
        String name = Build.VERSION.SDK_INT == 29 || Build.VERSION.SDK_INT == 30 || fragment.isFlyme9 ? "mzxpt_new.apk" : "mzxpt_" + fragment.version + ".apk";
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(fragment.downloadUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name);
        ((DownloadManager) fragment.requireContext().getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }
}
