/*
 * Builds the start screen and checks for a newer app release. onCreateView inflates the layout,
 * reads the installed versionName, and probes the Flyme system property through ShellCommand. It
 * then picks one of three backend version records by Android API level or Flyme 9. Each record's
 * callback either labels the current version as donation or public edition, or, when versions
 * differ, clears the old downloaded APK, shows the new version in red and fires the hidden
 * download button, whose listener receives this fragment.
 */
package com.raltanor.mzxpt.ui.Home;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.settings.SettingsCache;
import app.home.listeners.KillProcessClickListener;
import app.home.listeners.UpdateCheckClickListener;
import lib.log.util.Logger;
import app.shell.ShellCommand;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.config.Appversion;

import java.io.File;


public class HomeFragment extends Fragment {
    /**
     * Filled from the backend record and the chosen branch; public so the UpdateCheckClickListener
     * given this fragment can reach them.
     */
    public String version,versionLog,downloadUrl;
    /**
     * Boxed flag that stays false unless the Flyme property is non-empty and starts with "Flyme
     * 9".
     */
    public Boolean isFlyme9 = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ShellCommand's static context is filled here, ahead of every execute call in this
        // method.
        ShellCommand.context = requireContext().getApplicationContext();
        Logger.log("外部初始化context");
        View v = inflater.inflate(R.layout.fragment_start, container, false);

        // The edition label each callback appends depends on this setting equalling "8080".
        boolean isDonate = SettingsCache.getInstance(getContext()).getValue("Extra").equals("8080");
        Button ksuibtn = v.findViewById(R.id.bt_reloadsystemui);
        Button btDown = v.findViewById(R.id.bt_download);
        TextView tv_version = v.findViewById(R.id.v_startMZXPT);
        Context context = requireContext();
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A null versionName makes the callbacks' equals check false, so the screen then
            // reports an update.
            versionName = null;
        }
        String userVersion = versionName;
        ((TextView) v.findViewById(R.id.start_introduce)).setMovementMethod(LinkMovementMethod.getInstance());

        // Newlines are stripped so output holding only a line break counts as empty and leaves
        // isFlyme9 false; the property is then read a second time, and its trailing newline does
        // not affect startsWith.
        if( ! ShellCommand.execute("getprop ro.flyme.version.id", false, true).getOutput().replace("\n","").equals("") )
            isFlyme9 = ShellCommand.execute("getprop ro.flyme.version.id", false, true).getOutput().startsWith("Flyme 9");

        // Three branches, each with its own record id and download URL: API 30 or Flyme 9 first,
        // API 29 next, every other level last.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.R || isFlyme9) {

            new BmobQuery<Appversion>().getObject("XicRJJJU", new QueryListener<Appversion>() {
                @Override
                public void done(Appversion object,BmobException e) {
                    if(e==null){
                        version = object.getversion();
                        versionLog = object.getversionlog();
                        String tv = tv_version.getText().toString();

                        // Example: installed 1.2 and record 1.2 turn text "X" into "X(公开版) 1.2",
                        // or the 捐赠版 label when isDonate is true.
                        if (version.equals(userVersion)){
                            tv_version.setText(isDonate ? (tv + "(捐赠版) " + version) : (tv + "(公开版) " + version));
                        }else{
                            // Any earlier mzxpt_new.apk in the public Download directory is
                            // removed before the download is triggered.
                            File file = new File (Environment.getExternalStoragePublicDirectory("Download").toString(), "mzxpt_new.apk");
                            if (file.exists()) file.delete();
                            tv_version.setText("有新版本 " + version);
                            tv_version.setTextColor(Color.RED);
                            // btDown is invisible, so this programmatic click is how the update
                            // listener runs; it uses whatever listener btDown holds when the
                            // callback fires.
                            btDown.callOnClick();
                        }
                    }else{
                        // On failure only a log line is written and the version text stays as
                        // inflated.
                        Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    }
                }
            });
            downloadUrl = "https://storage.example/mzxpt.apk";
        }else if(Build.VERSION.SDK_INT == Build.VERSION_CODES.Q){
            new BmobQuery<Appversion>().getObject("IObB2226", new QueryListener<Appversion>() {
                @Override
                public void done(Appversion object,BmobException e) {
                    if(e==null){
                        version = object.getversion();
                        versionLog = object.getversionlog();
                        String tv = tv_version.getText().toString();

                        if (version.equals(userVersion)){
                            tv_version.setText(isDonate ? (tv + "(捐赠版) " + version) : (tv + "(公开版) " + version));
                        }else{
                            File file = new File (Environment.getExternalStoragePublicDirectory("Download").toString(), "mzxpt_new.apk");
                            if (file.exists()) file.delete();
                            tv_version.setText("有新版本 " + version);
                            tv_version.setTextColor(Color.RED);
                            btDown.callOnClick();
                        }
                    }else{
                        Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    }
                }
            });
            downloadUrl = "https://files.example/uploads/mzxpt/A11/mzxpt.apk";
        }else {
            new BmobQuery<Appversion>().getObject("F4Kr666E", new QueryListener<Appversion>() {
                @Override
                public void done(Appversion object,BmobException e) {
                    if(e==null){
                        version = object.getversion();
                        versionLog = object.getversionlog();
                        String tv = tv_version.getText().toString();

                        if (version.equals(userVersion)){
                            tv_version.setText(isDonate ? (tv + "(捐赠版) " + version) : (tv + "(公开版) " + version));
                        }else{
                            // This branch names the old file after the remote version, e.g.
                            // version 3.0 gives mzxpt_3.0.apk, rather than mzxpt_new.apk.
                            File file = new File (Environment.getExternalStoragePublicDirectory("Download").toString(), "mzxpt_" + version + ".apk");
                            if (file.exists()) file.delete();
                            tv_version.setText("有新版本 " + version);
                            tv_version.setTextColor(Color.RED);
                            btDown.callOnClick();
                        }
                    }else{
                        Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    }
                }
            });
            downloadUrl = "https://files.example/uploads/mzxpt/mzxpt.apk";
        }

        ksuibtn.setOnClickListener(KillProcessClickListener.INSTANCE);

        // Hidden, so the update path is reached through callOnClick in the version callbacks
        // rather than a user tap.
        btDown.setVisibility(View.INVISIBLE);
        btDown.setOnClickListener(new UpdateCheckClickListener(this));

        return v;
    }
}
