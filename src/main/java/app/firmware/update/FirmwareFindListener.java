/*
 * Receives a Bmob query result of firmware records and, on success, renders them one at a time
 * while keeping the host fragment's shared state in step. For each record the fragment's
 * current-update fields are overwritten, so after the loop they hold the last record's values. The
 * spinner is rebuilt from the fragment's deviceTypes list on every record and re-selected to the
 * fragment's deviceModel.
 */
package app.firmware.update;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import app.settings.SettingsCache;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.config.Fimware_update;
import com.raltanor.mzxpt.ui.updata.UpdataFragment;

import java.util.List;

/**
 * {@link FindListener} that renders each found firmware update as a text card
 * (background {@code R.drawable.bg_shape}); tapping a card copies its
 * download URL.
 *
 * <p>Side effects: caches the download URL per objectId in
 * {@code SettingsCache}, adds unseen device types to {@code deviceTypes}, and
 * installs a fresh {@link ArrayAdapter} onto the spinner.
 *
 * @see FirmwareQueryClick
 * @see CopyUrlClick
 */
public class FirmwareFindListener extends FindListener<Fimware_update> {

    public final UpdataFragment fragment;
    public final Spinner spinner;
    public final LinearLayout layout;

    public FirmwareFindListener(
        final UpdataFragment fragment, final Spinner spinner, final LinearLayout layout
    ) {
        super();
        this.fragment = fragment;
        this.spinner = spinner;
        this.layout = layout;
    }

    @Override
    public void done(final List<Fimware_update> object, final BmobException e) {
        if (e == null) {
            for (final Fimware_update update : object) {
                fragment.updateUrl = update.getUpdate_url();
                fragment.systemVersion = update.getSystemVersion();
                fragment.fileSize = update.getFilesize();
                fragment.updateDate = update.getUpdate_date();
                fragment.deviceType = update.getDeviceType();
                // The URL is stored under the record's objectId so that CopyUrlClick can read it
                // back by that same key when the card is tapped.
                SettingsCache.getInstance(fragment.getContext()).setValue(update.getObjectId(), fragment.updateUrl);
                final TextView textView = new TextView(fragment.getContext());
                textView.setPadding(10, 10, 10, 10);
                // 将查询结果中的设备信息存放到TextView中
                textView.append("设备型号：" + fragment.deviceType + "\n");
                textView.append("系统版本：" + fragment.systemVersion + "\n");
                textView.append("更新日期：" + fragment.updateDate + "\n");
                textView.append("文件大小：" + fragment.fileSize);
                textView.setTextSize(13.0F);
                if (object.size() > 0) {
                    // The contains check keeps deviceTypes free of duplicates, and inserting at
                    // index 0 puts the most recently added type first; for example, new types A
                    // then B give [B, A, ...].
                    if (!fragment.deviceTypes.contains(update.getDeviceType())) {
                        // 向集合添加信息
                        fragment.deviceTypes.add(0, update.getDeviceType());
                    }
                }
                // A fresh adapter is built over the live deviceTypes list on each pass, then the
                // saved deviceModel is re-selected so the user's choice survives the adapter
                // reset.
                final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(
                    fragment.getContext(), android.R.layout.simple_spinner_item, fragment.deviceTypes
                );
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);
                UpdataFragment.selectSpinnerItem(spinner, fragment.deviceModel);

                textView.setOnClickListener(new CopyUrlClick(this, update));
                // Each card spans the layout's width, and a vertical margin of 20 pixels above and
                // below separates stacked cards.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                // 外边距
                layoutParams.setMargins(0, 20, 0, 20);
                textView.setLayoutParams(layoutParams);
                textView.setBackgroundResource(R.drawable.bg_shape);
                layout.addView(textView);
            }

        } else {
            // 返回异常信息
            Toast.makeText(fragment.getContext(), "未从服务器获取任何信息", Toast.LENGTH_LONG).show();
            // On failure the list layout is left as it is, and the error text is only logged under
            // the bmobs tag.
            Log.i("bmobs", e.getMessage());
        }
    }
}
