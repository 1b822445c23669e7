/*
 * Handles the backVibrator switch. Each call first runs getprop ro.flyme.version.id through
 * ShellCommand and records back_vibrator_int from the version prefix, whether or not the flag is
 * set. Then, with the flag set, checking the switch stores back_vibrator=1 and opens a strength
 * dialog wired to the DiyVibrator input, confirm and cancel listeners, while unchecking stores 0.
 * Without the flag the switch is forced off with a toast.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.shell.ShellCommand;
import app.util.StringHelper;

public final class DiyVibratorToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public DiyVibratorToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        boolean paidUser = this.paidUser;
        Objects.requireNonNull(xposedmodelFragment);
        // Store the vibrator value matching the running Flyme version
        if (ShellCommand.execute("getprop ro.flyme.version.id", true, true).getOutput().startsWith("Flyme 9.0")) {
            xposedmodelFragment.savePreference("back_vibrator_int", "4");
        }
        // The property is read a second time rather than reused. A "Flyme 9.2" prefix stores "5",
        // and output matching neither prefix writes nothing, so the earlier back_vibrator_int
        // stays.
        if (ShellCommand.execute("getprop ro.flyme.version.id", true, true).getOutput().startsWith("Flyme 9.2")) {
            xposedmodelFragment.savePreference("back_vibrator_int", "5");
        }
        if (paidUser) {
            if (xposedmodelFragment.backVibrator.isChecked()) {
                xposedmodelFragment.savePreference("back_vibrator", "1");
                // Uses a text input type although a number is asked for. The field is prefilled
                // from diy_back_vibrator, or with the prompt when that key is absent.
                AlertDialogHelper.getInstance().showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示", "请输入震动强度 0-100：", new InputDialogConfig(InputType.TYPE_CLASS_TEXT, xposedmodelFragment.sharedPrefs.getString("diy_back_vibrator", "请输入震动强度：")), new DiyVibratorInputListener(xposedmodelFragment), "确定", new DiyVibratorConfirmListener(xposedmodelFragment), "取消", new DiyVibratorCancelListener(xposedmodelFragment));
                return;
            }
            xposedmodelFragment.savePreference("back_vibrator", "0");
            return;
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.backVibrator.setChecked(false);
    }
}
