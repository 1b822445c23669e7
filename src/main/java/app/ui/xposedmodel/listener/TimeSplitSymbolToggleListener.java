/*
 * Handles the custom time-separator switch for premium users: turning it on saves
 * timesplitsymbol_status as 1 and opens a text dialog, and turning it off saves 0. The dialog's
 * input, confirm and cancel actions go to TimeSplitInputListener, TimeSplitSymbolConfirmListener
 * and TimeSplitSymbolCancelListener. Non-premium users only get the paid-feature toast; this
 * listener does not reset the switch itself.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;
import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class TimeSplitSymbolToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public TimeSplitSymbolToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (this.premium) {
            // The switch state is stored under timesplitsymbol_status; the separator text is saved
            // through TimeSplitInputListener.
            if (xposedmodelfragment.timeSplitSymbol.isChecked()) {
                xposedmodelfragment.savePreference("timesplitsymbol_status", "1");
                // The prefill reads timesplitsymbol from the static sharedPrefs and falls back to
                // the prompt text when no separator has been saved yet. Cancelling unchecks the
                // switch through TimeSplitSymbolCancelListener.
                AlertDialogHelper.getInstance().showInputDialog(this.fragment.getContext(), R.drawable.icon_tip, "提示", "请输入自定义的时间分隔符：", new InputDialogConfig(InputType.TYPE_CLASS_TEXT, xposedmodelFragment.sharedPrefs.getString("timesplitsymbol", "请输入自定义的时间分隔符 ")), new TimeSplitInputListener(this.fragment), "确定", new TimeSplitSymbolConfirmListener(this.fragment), "取消", new TimeSplitSymbolCancelListener(this.fragment));
            } else {
                xposedmodelfragment.savePreference("timesplitsymbol_status", "0");
            }
        } else {
            StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
        }
    }
}
