/*
 * Handles the custom phone-model switch. Without premium it shows a paid-feature toast and resets
 * the switch. Switching on saves diy_model as 1 and opens an input dialog whose input, OK and
 * cancel actions go to DiyModelInputListener, DiyModelOkClickListener and
 * DiyModelCancelClickListener. Switching off saves 0.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;
import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class DiyModelToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public DiyModelToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (!this.premium) {
            StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
            this.fragment.diyModel.setChecked(false);
        } else if (xposedmodelfragment.diyModel.isChecked()) {
            xposedmodelfragment.savePreference("diy_model", "1");
            // The prefill comes from diy_model_content, or from the prompt text if none is saved.
            // Cancelling unchecks diyModel through DiyModelCancelClickListener.
            AlertDialogHelper.getInstance().showInputDialog(this.fragment.getContext(), R.drawable.icon_tip, "提示", "请输入手机型号：", new InputDialogConfig(InputType.TYPE_CLASS_TEXT, xposedmodelFragment.sharedPrefs.getString("diy_model_content", "请输入手机型号： ")), new DiyModelInputListener(this.fragment), "确定", new DiyModelOkClickListener(this.fragment), "取消", new DiyModelCancelClickListener(this.fragment));
        } else {
            xposedmodelfragment.savePreference("diy_model", "0");
        }
    }
}
