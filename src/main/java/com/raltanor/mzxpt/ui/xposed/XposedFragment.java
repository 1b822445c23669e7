/*
 * Builds the install screen and wires it to the tasks in app.xposed.setup: onCreateView stores
 * views and two Handlers in public fields, attaches switch and button listeners, and starts a
 * VersionCheckTask thread. Messages to either handler with what 1 fill a spinner from a
 * version-list file in the app's files directory, and what 2 writes an error to the log view. The
 * install button starts download threads for each checked package switch; with none checked it
 * only shows a toast.
 */
package com.raltanor.mzxpt.ui.xposed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.shell.ShellCommand;
import app.xposed.setup.EdXposedCancelListener;
import app.xposed.setup.EdXposedCheckListener;
import app.xposed.setup.EdXposedDownloadTask;
import app.xposed.setup.NoOpClickListener;
import app.xposed.setup.NoOpDialogListener;
import app.xposed.setup.ProcessGroupBackupTask;
import app.xposed.setup.RsDownloadTask;
import app.xposed.setup.StorageRedirectCheckListener;
import app.xposed.setup.SuperSuCancelListener;
import app.xposed.setup.TaichiDownloadTask;
import app.xposed.setup.UninstallClickListener;
import app.xposed.setup.VersionCheckTask;

/**
 * Screen for installing and removing the framework packages. The tasks in app.xposed.setup read
 * its public views and handlers.
 */
public class XposedFragment extends Fragment {
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch taichiSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch edxSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch srSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch suSwitch;
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    public Switch reactivexpSwitch;
    public Spinner edxSpinner;
    public Spinner rsSpinner;
    public ProgressBar progressBar;
    public TextView logView;
    public Handler downloadHandler;
    public Handler rsVersionHandler;

    /**
     * requireContext throws an IllegalStateException when the fragment is not attached, so a task
     * calling this after detach fails rather than getting null.
     */
    public Context getAppContext() {
        return requireContext().getApplicationContext();
    }

    /**
     * HandlerLeak is suppressed because the two anonymous handlers hold a reference to this
     * fragment.
     */
    @Override
    @SuppressLint("HandlerLeak")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xposed, container, false);
        taichiSwitch = view.findViewById(R.id.switch_taichi);
        edxSwitch = view.findViewById(R.id.switch_edxposed);
        srSwitch = view.findViewById(R.id.switch_sr);
        suSwitch = view.findViewById(R.id.switch_supersu);
        reactivexpSwitch = view.findViewById(R.id.switch_reactivexp);
        edxSpinner = view.findViewById(R.id.spinner_edxposed);
        rsSpinner = view.findViewById(R.id.spinner_rs);
        progressBar = view.findViewById(R.id.progressBar);
        logView = view.findViewById(R.id.tv_log);
        final Button bt_install = view.findViewById(R.id.bt_install);
        final Button bt_uninstall = view.findViewById(R.id.bt_uninstall);
        // A Handler built with no Looper binds to the calling thread's looper, here the main
        // thread, so handleMessage runs on the UI thread and may touch views.
        downloadHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // every package download reports here too: the list fills the spinner once
                    if (edxSpinner.getAdapter() == null) fillSpinner(edxSpinner, "ver.txt");
                    logView.setText("下载完成！");
                } else if (msg.what == 2) {
                    logView.setText("无法获取文件大小！");
                }
            }
        };
        rsVersionHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    // Unlike downloadHandler, each what 1 message rereads rsver.txt and replaces
                    // the rs spinner's adapter.
                    fillSpinner(rsSpinner, "rsver.txt");
                } else if (msg.what == 2) {
                    logView.setText("无法获取文件大小！");
                }
            }
        };
        edxSwitch.setOnCheckedChangeListener(new EdXposedCheckListener(this));
        srSwitch.setOnCheckedChangeListener(new StorageRedirectCheckListener(this));
        // Only a change to checked opens the confirmation dialog; unchecking does nothing here.
        suSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                new AlertDialog.Builder(getContext()).setIcon(R.drawable.icon_tip).setTitle("提示")
                        .setMessage("卸载SuperSU将删除其系统文件并还原备份的su，确定继续？")
                        .setPositiveButton("确定", NoOpDialogListener.instance)
                        .setNegativeButton("取消", new SuperSuCancelListener(this)).show();
            }
        });
        bt_install.setOnClickListener(new InstallClickListener(this));
        // Root access is checked once, when the view is created, and the result is fixed in the
        // listener.
        bt_uninstall.setOnClickListener(new UninstallClickListener(this, ShellCommand.hasRoot()));
        // The URL ends with the Android release string; for example, release 10 gives .../app/10/.
        new Thread(new VersionCheckTask(this, "https://www.files.example/uploads/app/" + Build.VERSION.RELEASE + "/")).start();
        return view;
    }

    /**
     * Reads the named file from the app's files directory, one spinner entry per line in file
     * order. If the file is missing or unreadable, the error is printed and the spinner gets
     * whatever lines were read, possibly none.
     */
    private void fillSpinner(Spinner spinner, String fileName) {
        List<String> versions = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(getAppContext().getFilesDir(), fileName)))) {
            String line;
            while ((line = reader.readLine()) != null) {
                versions.add(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A new adapter replaces any earlier one, so the list shows only the lines from this read.
        spinner.setAdapter(new ArrayAdapter<>(getAppContext(), android.R.layout.simple_spinner_item, versions));
    }

    /**
     * The install button's listener. Each checked package is fetched on its own thread.
     */
    public static final class InstallClickListener implements View.OnClickListener {
        public final XposedFragment fragment;

        public InstallClickListener(XposedFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(View view) {
            // The same release string is passed to each download task started below.
            String version = Build.VERSION.RELEASE;
            if (this.fragment.taichiSwitch.isChecked()) {
                // The taichi download and the processgroup backup run on two threads started
                // together, so nothing here orders them.
                new Thread(new TaichiDownloadTask(this, version)).start();
                new Thread(new ProcessGroupBackupTask(this)).start();
            }
            if (this.fragment.edxSwitch.isChecked()) {
                // The Riru notice is shown, but the EdXposed download thread starts right after
                // show() without waiting for either button.
                new AlertDialog.Builder(this.fragment.getContext()).setIcon(R.drawable.icon_tip).setTitle("提示")
                        .setMessage("EdXposed需要先安装Riru才能生效！")
                        .setPositiveButton("确定", NoOpClickListener.instance)
                        .setNegativeButton("取消", new EdXposedCancelListener(this.fragment)).show();
                new Thread(new EdXposedDownloadTask(this, version)).start();
            }
            if (this.fragment.srSwitch.isChecked()) {
                new Thread(new RsDownloadTask(this, version)).start();
            }
            // The toast appears only when none of these three switches is checked; suSwitch and
            // reactivexpSwitch play no part in installing.
            if (!this.fragment.taichiSwitch.isChecked() && !this.fragment.edxSwitch.isChecked() && !this.fragment.srSwitch.isChecked()) {
                Toast.makeText(this.fragment.getAppContext(), "请先选择一种需要安装的类型!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
