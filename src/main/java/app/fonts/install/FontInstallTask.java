/*
 * Builds an installable font package on a worker thread from the font archive stored in the
 * settings and a template archive. It clears old working folders, unpacks both archives, sums the
 * font file sizes into the fragment's unzipBytes, copies the module description, system files and
 * font configuration into the template tree, zips that tree into a file named after the chosen
 * fonts, and deletes the whole working folder. Progress goes straight to the progress bar, while
 * each stage is signalled as an empty message to the fragment's handler. Any IOException ends the
 * run with a failure text on the status view.
 */
package app.fonts.install;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltanor.mzxpt.ui.fonts.FontsFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import app.settings.SettingsCache;
import app.shell.ShellCommand;

public final class FontInstallTask implements Runnable {
    public final FontsFragment fragment;
    public final ProgressBar progressBar;
    public final TextView statusText;

    @Override
    public final void run() {
        FontsFragment fontsFragment = this.fragment;
        ProgressBar progressBar2 = this.progressBar;
        TextView textView = this.statusText;
        progressBar2.setProgress(5);
        try {
            // Clear the working folders left by a previous run
            if (new File("/storage/emulated/0/Download/mzxpt/fonts_magisk/system").exists()) {
                progressBar2.setProgress(10);
                fontsFragment.handler.sendEmptyMessage(5);
                ShellCommand.deleteFile("/storage/emulated/0/Download/mzxpt/fonts_magisk");
                ShellCommand.deleteFile("/storage/emulated/0/Download/mzxpt/fonts_magisk_temp");
                fontsFragment.handler.sendEmptyMessage(6);
                progressBar2.setProgress(20);
            }
            // An empty value under the fonts key means no archive was picked; the run stops after
            // one handler message, leaving the bar at 5 or 20.
            if (SettingsCache.getInstance(fontsFragment.getContext()).getValue("fonts").equals("")) {
                fontsFragment.handler.sendEmptyMessage(7);
                return;
            }
            fontsFragment.handler.sendEmptyMessage(10);
            // The chosen archive unpacks into one working folder; temp.zip, fetched earlier by the
            // download task started from the storage dialog, unpacks into the template folder.
            ShellCommand.unzip(SettingsCache.getInstance(fontsFragment.getContext()).getValue("fonts"), "/storage/emulated/0/Download/mzxpt/fonts_magisk");
            ShellCommand.unzip("/storage/emulated/0/Download/mzxpt/temp.zip",
                    "/storage/emulated/0/Download/mzxpt/fonts_magisk_temp");
            File[] files = new File("/storage/emulated/0/Download/mzxpt/fonts_magisk/system/fonts").listFiles();
            // listFiles returns null when the folder is missing or unreadable, so an archive
            // without system/fonts ends here with the failure text.
            if (files == null) throw new FileNotFoundException("/storage/emulated/0/Download/mzxpt/fonts_magisk/system/fonts");
            // Reset before summing so a repeated run does not add to the earlier total; only
            // entries directly inside system/fonts are counted.
            fontsFragment.unzipBytes = 0L;
            for (File file : files) {
                fontsFragment.unzipBytes += file.length();
            }
            fontsFragment.handler.sendEmptyMessage(8);
            progressBar2.setProgress(30);
            fontsFragment.handler.sendEmptyMessage(12);
            ShellCommand.execCommand("cp -rf /storage/emulated/0/Download/mzxpt/fonts_magisk/module.prop /storage/emulated/0/Download/mzxpt/fonts_magisk_temp/module.prop",
                    true, false);
            ShellCommand.execCommand("cp -rf /storage/emulated/0/Download/mzxpt/fonts_magisk/system/* /storage/emulated/0/Download/mzxpt/fonts_magisk_temp/system/",
                    true, false);
            // The same fonts.xml is copied into the template's etc folder under two more names,
            // after the whole system tree has been copied over.
            ShellCommand.execCommands(new String[]{"cp -rf /storage/emulated/0/Download/mzxpt/fonts_magisk/system/etc/fonts.xml /storage/emulated/0/Download/mzxpt/fonts_magisk_temp/system/etc/fonts_flyme.xml"},
                    false, true);
            ShellCommand.execCommands(new String[]{"cp -rf /storage/emulated/0/Download/mzxpt/fonts_magisk/system/etc/fonts.xml /storage/emulated/0/Download/mzxpt/fonts_magisk_temp/system/etc/fonts_inter.xml"},
                    false, true);
            progressBar2.setProgress(60);
            fontsFragment.handler.sendEmptyMessage(3);
            // The inner catch only prints and rethrows, so a zip failure still reaches the outer
            // handler and skips the cleanup and final messages.
            try {
                ShellCommand.zipFolder("/storage/emulated/0/Download/mzxpt/fonts_magisk_temp/",
                        "/storage/emulated/0/Download/mzxpt_" + SettingsCache.getInstance(fontsFragment.getContext()).getValue("fonts_name") + ".zip");
                progressBar2.setProgress(90);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            fontsFragment.handler.sendEmptyMessage(15);
            // Removing the whole mzxpt folder also deletes temp.zip, so the next confirmation of
            // the storage dialog downloads it again; the output zip sits beside that folder and is
            // kept.
            ShellCommand.deleteFile("/storage/emulated/0/Download/mzxpt");
            progressBar2.setProgress(100);
            fontsFragment.handler.sendEmptyMessage(4);
        } catch (IOException e) {
            e.printStackTrace();
            // The text is set through post so the view is changed on the UI thread rather than on
            // this worker thread.
            textView.post(() -> textView.setText("字体文件处理失败，请重新选取字体文件包！"));
        }
    }

    public FontInstallTask(FontsFragment fontsFragment, ProgressBar progressBar, TextView textView) {
        this.fragment = fontsFragment;
        this.progressBar = progressBar;
        this.statusText = textView;
    }
}
