/*
 * Builds a firmware update screen backed by the Bmob cloud service. On creation it turns the
 * cached update settings into a Fimware_update record and saves it. It then queries up to 300
 * records that have a systemVersion, newest update_date first, and shows each one as a tappable
 * card in feed_content. The same callback gathers the distinct device types into deviceTypes,
 * which feed the spinner, and preselects the entry equal to deviceModel. The public fields end up
 * holding the values of the last record shown.
 */
package com.raltanor.mzxpt.ui.updata;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.config.Fimware_update;

import app.settings.SettingsCache;
import app.firmware.update.CopyUrlFromListClick;
import app.firmware.update.FirmwareQueryClick;
import app.shell.ShellCommand;

import java.util.ArrayList;
import java.util.List;

public class UpdataFragment extends Fragment {
    public String updateUrl;
    public String systemVersion;
    public String fileSize;
    public String updateDate;
    public String deviceType;
    public String deviceModel;


    /**
     * Compares itemText with each adapter item's toString() and selects the first match with
     * animation. If nothing matches, the selection is left unchanged. itemText must not be null,
     * because equals is called on it.
     */
    public static void selectSpinnerItem(Spinner spinner, String itemText) {
        SpinnerAdapter adapter = spinner.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            if(!itemText.equals(adapter.getItem(i).toString()) ){
                continue;
            }
            spinner.setSelection(i, true);
            break;
        }
    }

    /**
     * Each new type is inserted at index 0, so the order of first appearance is reversed; types
     * arriving as A, B, A, C give [C, B, A].
     */
    public final List<String> deviceTypes = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        // 创建或获取 UpdataFragment 的根视图
        View root = inflater.inflate(R.layout.fragment_updata, container, false);
        LinearLayout feed_content = root.findViewById(R.id.feed_content);
        Spinner deviceTypeSpinner = root.findViewById(R.id.spinner_update);

        // The search button's listener gets this fragment plus the same feed container and spinner
        // that the initial query fills.
        root.findViewById(R.id.bt_search).setOnClickListener(new FirmwareQueryClick(this,feed_content,deviceTypeSpinner));
        try {
            String p = SettingsCache.getInstance(getContext()).getValue("updateUrl");
            String[] list = p.split("/");


        Fimware_update fw=new  Fimware_update();
            fw.setSystemVersion(SettingsCache.getInstance(getContext()).getValue("systemVersion"));
            fw.setDeviceType(list[5]);
            fw.setFilesize(SettingsCache.getInstance(getContext()).getValue("fileSize"));
            fw.setUpdate_url(SettingsCache.getInstance(getContext()).getValue("updateUrl"));
            fw.setUpdate_date(SettingsCache.getInstance(getContext()).getValue("releaseDate"));


        // The save runs asynchronously; only success shows a toast, and a save error is not
        // reported.
        fw.save(new SaveListener<String>() {
            @Override
            public void done(String objectId,BmobException e) {
                if(e==null){
                    Toast.makeText(root.getContext(),"呀，新的更新包，已经上传啦",Toast.LENGTH_LONG).show();
                }
            }
        });
        }catch (Exception ex) {
            Log.i("上传出错",ex.getMessage());
        }
//我的设备型号


        if (ShellCommand.hasRoot()) {
            // Reads the device property through a root shell, strips newlines and turns each "P"
            // into "_P" so it can be compared with spinner entries; for example "abcP" becomes
            // "abc_P".
            deviceModel = ShellCommand.exec("getprop  ro.product.product.device", true, true).getOutput();
            deviceModel = deviceModel.replaceAll("\n", "");
            deviceModel = deviceModel.replace("P", "_P");
        } else {
            deviceModel = "meizu 17";
        }
        // The dialog cannot be dismissed by the user and is closed only at the end of the query
        // callback, in both branches.
        final ProgressDialog progress = new ProgressDialog(getContext());
        progress.setTitle("数据请求中....");
        progress.setMessage("Loading...");
        progress.setCancelable(false); // disable dismiss by tapping outside of the dialog
        progress.show();
        // Clears earlier cards so the list holds only this query's results.
        feed_content.removeAllViews();
// 请求需要显示的更新包列表
        BmobQuery<Fimware_update> query = new BmobQuery<Fimware_update>();
       // 查询特定列
        query.addWhereExists("systemVersion");
// 设置每页数据个数为300
        query.setLimit(300);
// 按更新日期倒序排列
        query.order("-update_date");


        // Inside this anonymous listener, this refers to the listener, so CopyUrlFromListClick
        // receives the listener and reaches the fragment through its fragment field.
        query.findObjects(new UpdateFindListener(this) {
            @Override
            public void done(List<Fimware_update> datas, BmobException e) {
                if (e==null) {
                    for (Fimware_update data1 : datas) {
                        updateUrl = data1.getUpdate_url();
                        systemVersion = data1.getSystemVersion();
                        fileSize = data1.getFilesize();
                        updateDate = data1.getUpdate_date();
                        deviceType = data1.getDeviceType();
                        // Caches each record's update URL under its Bmob objectId.
                        SettingsCache.getInstance(getContext()).setValue(data1.getObjectId(), updateUrl);

                        TextView sourceView = new TextView(getContext());
                        sourceView.setPadding(10, 10, 10, 10);
                        sourceView.append("设备型号：" + deviceType + "\n");
                        sourceView.append("系统版本：" + systemVersion + "\n");
                        sourceView.append("更新日期：" + updateDate + "\n");
                        sourceView.append("文件大小：" + fileSize);
                        sourceView.setTextSize(13F);
                        if (datas.size() > 0) {
                            if (!deviceTypes.contains(data1.getDeviceType())) {
                                deviceTypes.add(0,data1.getDeviceType());
                            }
                        }

                        // A new adapter is built for every record, so the spinner is reset and
                        // reselected on each pass; the final adapter lists every type seen.
                        ArrayAdapter<String> adapter =new ArrayAdapter<String>(getContext(),
                                android.R.layout.simple_spinner_item, deviceTypes) ;

                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        deviceTypeSpinner.setAdapter(adapter);
                        selectSpinnerItem(deviceTypeSpinner, deviceModel);


                        sourceView.setOnClickListener(new CopyUrlFromListClick(this, data1));

                        // Each card fills the container width and is spaced 20 pixels above and
                        // below.
                        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        tvParams.setMargins(0, 20, 0, 20);

                        sourceView.setLayoutParams(tvParams);

                        sourceView.setBackgroundResource(R.drawable.bg_shape);
                        feed_content.addView(sourceView);
                    }
                } else {

                    // On a failed query the feed stays empty and the spinner keeps its layout
                    // default.
                    Toast.makeText(getContext(),"未从服务器获取任何信息",Toast.LENGTH_LONG).show();
                    Log.i("bmobs",e.getMessage());
                }
                progress.cancel();
            }
        });





        return root;
    }

    /**
     * Base for query callbacks that need the fragment, which is kept in a public final field set
     * once by the constructor.
     */
    public static abstract class UpdateFindListener extends FindListener<Fimware_update> {
        public final UpdataFragment fragment;

        public UpdateFindListener(UpdataFragment fragment) {
            this.fragment = fragment;
        }
    }
}
