/*
 * Drives the custom time size option. When the flag is set, checking timeSize stores
 * timesize_status=1 and opens a numeric dialog handled by TimesizeInputListener,
 * TimesizeConfirmListener and TimesizeCancelListener. Unchecking stores 0. Without the flag the
 * switch is forced off with a toast.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.util.StringHelper;

public final class TimesizeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public TimesizeToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            if (xposedmodelFragment.timeSize.isChecked()) {
                // Written before the dialog opens, so it is stored whichever dialog button is
                // pressed afterwards.
                xposedmodelFragment.savePreference("timesize_status", "1");
                // The on/off state lives in timesize_status and the value in timesize. The field
                // is prefilled from timesize, or with the prompt text when that key is absent.
                AlertDialogHelper.getInstance().showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示", "请输入自定义的时间尺寸：", new InputDialogConfig(InputType.TYPE_CLASS_NUMBER, xposedmodelFragment.sharedPrefs.getString("timesize", "请输入自定义的时间尺寸 ")), new TimesizeInputListener(xposedmodelFragment), "确定", new TimesizeConfirmListener(xposedmodelFragment), "取消", new TimesizeCancelListener(xposedmodelFragment));
                return;
            }
            xposedmodelFragment.savePreference("timesize_status", "0");
            return;
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.timeSize.setChecked(false);
    }
}
