/*
 * Drives the custom CPU option. When the flag is set, checking diyCpu stores diy_cpu=1 and opens a
 * text input dialog, whose input, confirm and cancel buttons go to DiyCpuInputListener,
 * DiyCpuConfirmListener and DiyCpuCancelListener. Unchecking it stores 0. Without the flag the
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

public final class DiyCpuToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public DiyCpuToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            if (xposedmodelFragment.diyCpu.isChecked()) {
                // Written before the dialog opens, so it is stored whichever dialog button is
                // pressed afterwards.
                xposedmodelFragment.savePreference("diy_cpu", "1");
                // Prefills the field with the saved diy_cpu_content, or with the prompt text when
                // nothing has been stored yet.
                AlertDialogHelper.getInstance().showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示", "请输入CPU型号：", new InputDialogConfig(InputType.TYPE_CLASS_TEXT, xposedmodelFragment.sharedPrefs.getString("diy_cpu_content", "请输入CPU型号：")), new DiyCpuInputListener(xposedmodelFragment), "确定", new DiyCpuConfirmListener(xposedmodelFragment), "取消", new DiyCpuCancelListener(xposedmodelFragment));
                return;
            }
            xposedmodelFragment.savePreference("diy_cpu", "0");
            return;
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.diyCpu.setChecked(false);
    }
}
