/*
 * Lets the user pick a zip font package, saves its path and name in SettingsCache, and shows
 * progress text while the install work runs. onCreateView shows a usage dialog and sets
 * placeholder text in the path field. It also wires the pick and install buttons to listeners that
 * receive this fragment, the progress bar and the log view. The picker's result comes back through
 * onActivityResult, which saves the path under "fonts", and onResume then copies that saved value
 * into the path field. Progress is reported by posting message codes to the public handler, which
 * turns each code into a log line.
 */
package com.raltanor.mzxpt.ui.fonts;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.raltanor.mzxpt.R;

import java.io.File;

import app.settings.SettingsCache;
import app.fonts.install.FontFilePickClickListener;
import app.fonts.install.FontInstallClickListener;
import app.fonts.install.StoragePermissionDialogListener;
import app.util.files.UriFileUtils;
import app.dialogs.core.widget.alert.AlertDialogHelper;

public class FontsFragment extends Fragment {
    /**
     * Created in onCreateView, so it is null until the view exists; built with the no-argument
     * constructor, it handles messages on the looper of the thread that created it.
     */
    public Handler handler;
    /**
     * Byte count shown by message code 8, so it has to be set before that message is handled.
     */
    public long unzipBytes = 0;

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView on every resume, so the saved path replaces the placeholder
        // text, and an empty saved value leaves the field empty.
        EditText editText_fonts = requireView().findViewById(R.id.editText_fonts);
        SettingsCache cache = SettingsCache.getInstance(getContext());
        editText_fonts.setText(cache.getValue("fonts")); // 初始加载读取路径状态
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Only confirmed results for request code 1001 are handled; a null intent throws here
            // and lands in the catch below.
            if (requestCode == 1001 && resultCode == Activity.RESULT_OK && data.getData() != null) {
                File file = UriFileUtils.getFile(getContext(), data.getData());
                // Checks whether the last three characters are "zip": for /sdcard/a.zip the offset
                // is the length minus 3, which points at "zip".
                if (file.getPath().startsWith("zip", file.getPath().length() - 3)) {
                    SettingsCache.getInstance(getContext()).setValue("fonts", file.getAbsolutePath());
                    // The stored name has every ".zip" removed, so a.zip is saved as a.
                    SettingsCache.getInstance(getContext()).setValue("fonts_name", file.getName().replace(".zip", ""));
                } else {
                    Toast.makeText(getContext(), "这不是一个zip文件！", Toast.LENGTH_LONG).show();
                    // Only the path is cleared; any "fonts_name" saved earlier stays.
                    SettingsCache.getInstance(getContext()).setValue("fonts", "");
                }
            }
        } catch (Exception e) {
            // Any exception in this method, such as the URI not resolving to a File, ends in this
            // same toast.
            Toast.makeText(getContext(), "未获取文件路径,请尝试从根目录开始选择！", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    @SuppressLint({"SetTextI18n", "HandlerLeak"})
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_fonts, container, false);
        final ProgressBar progressBar = view.findViewById(R.id.progressBar);
        final Button bt_transfer_fonts = view.findViewById(R.id.bt_transfer_fonts);
        final Button bt_selectfonts = view.findViewById(R.id.bt_selectfonts);
        final TextView tv_log = view.findViewById(R.id.tv_log);
        final EditText editText_fonts = view.findViewById(R.id.editText_fonts);
        // Shown each time the view is created; the dialog's listener receives this fragment and
        // the progress bar.
        AlertDialogHelper
                .getInstance()
                .show(
                        getContext(),
                        R.drawable.icon_tip,
                        "提示",
                        "说明：" + "\n 1、只支持解锁BL后配合Magisk使用" +
                                "\n 2、本程序用于处理Magisk字体包，用于解决魅族字体显示不完整的问题。" +
                                "\n 3、先点击“选择字体” ,显示正确的字体路径后，再点击转换 " +
                                "\n 4、转换完成后，用Magisk刷入方可生效 " +
                                "\n 5、请授予特殊文件读取权限" + "\n",
                        "知道了",
                        new StoragePermissionDialogListener(this, progressBar)
                );
        editText_fonts.setText("请先选择一个字体文件！");
        bt_selectfonts.setOnClickListener(new FontFilePickClickListener( this, progressBar, tv_log));
        //模块加载进程通知
        //通知界面更新进程
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Codes with no case, such as 2, leave the log text unchanged.
                switch (msg.what) {
                    case 1:
                        tv_log.setText("模板加载完成！");
                        break;
                    case 3:
                        tv_log.setText("正在压缩文件.....");
                        break;
                    case 4:
                        tv_log.setText("Magisk字体转换完成！");
                        break;
                    case 5:
                        tv_log.setText("正在清理旧文件....");
                        break;
                    case 6:
                        tv_log.setText("清理旧文件完成！");
                        break;
                    case 7:
                        tv_log.setText("未选择正确的文件！");
                        break;
                    case 8:
                        // Converts bytes to MB with two decimals: 1572864 bytes is 1.5 MB, times
                        // 100 is 150, rounding gives 150, and dividing by 100 gives 1.5.
                        tv_log.setText(new StringBuilder().append("字体解压文件完成，大小").append(Math.round(unzipBytes / 1024F / 1024F * 100) / 100F).append("MB").toString());
                        break;
                    case 10:
                        tv_log.setText("正在解压文件.....");
                        break;
                    case 12:
                        tv_log.setText("字体复制完成!");
                        break;
                    case 15:
                        tv_log.setText("正在清理缓存文件....");
                        break;
                    default:
                        break;

                }
            }
        };


        bt_transfer_fonts.setOnClickListener(new FontInstallClickListener(this,  progressBar, tv_log)
        );


        return view;

    }
}
