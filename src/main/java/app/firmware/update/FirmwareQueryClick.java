package app.firmware.update;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import cn.bmob.v3.BmobQuery;

import com.raltanor.mzxpt.config.Fimware_update;
import com.raltanor.mzxpt.ui.updata.UpdataFragment;

/**
 * Click listener that (re)queries the firmware updates by the currently
 * selected {@code Spinner} item and renders every result as a card into
 * {@code listLayout}.
 *
 * @see FirmwareFindListener
 */
public final class FirmwareQueryClick implements View.OnClickListener {

    public final UpdataFragment fragment;
    public final LinearLayout listLayout;
    public final Spinner deviceSpinner;

    public FirmwareQueryClick(
        final UpdataFragment fragment, final LinearLayout listLayout, final Spinner deviceSpinner
    ) {
        this.fragment = fragment;
        this.listLayout = listLayout;
        this.deviceSpinner = deviceSpinner;
    }

    /**
     * Clears the list layout and queries at most 50 entries whose
     * {@code deviceType} equals the selected Spinner item, newest
     * {@code update_date} first; results go to {@link FirmwareFindListener}.
     */
    @Override
    public final void onClick(final View v) {
        listLayout.removeAllViews();
        final BmobQuery<Fimware_update> eq = new BmobQuery<>();
        eq.addWhereEqualTo("deviceType", deviceSpinner.getSelectedItem());
        eq.setLimit(50);
        // 按时间降序查询
        eq.order("-update_date");
        eq.findObjects(new FirmwareFindListener(fragment, deviceSpinner, listLayout));
    }

}
