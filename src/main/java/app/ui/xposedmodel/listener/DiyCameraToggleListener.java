/*
 * Drives the custom camera-module switch. Non-premium users get a paid-feature toast and the
 * switch is forced off. Turning it on stores diy_camera as 1 and opens a text dialog; turning it
 * off stores 0. The dialog's input, confirm and cancel actions go to separate listener classes,
 * each built around the same fragment.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;
import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class DiyCameraToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public DiyCameraToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (!this.premium) {
            StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
            this.fragment.diyCamera.setChecked(false);
        } else if (xposedmodelfragment.diyCamera.isChecked()) {
            xposedmodelfragment.savePreference("diy_camera", "1");
            // The prefill is read from the static sharedPrefs and falls back to the prompt text
            // itself when diy_camera_content has never been saved.
            AlertDialogHelper.getInstance().showInputDialog(this.fragment.getContext(), R.drawable.icon_tip, "提示", "请输入手机相机模组：", new InputDialogConfig(InputType.TYPE_CLASS_TEXT, xposedmodelFragment.sharedPrefs.getString("diy_camera_content", "请输入手机相机模组： ")), new DiyCameraInputListener(this.fragment), "确定", new DiyCameraConfirmListener(this.fragment), "取消", new DiyCameraCancelListener(this.fragment));
        } else {
            xposedmodelfragment.savePreference("diy_camera", "0");
        }
    }
}
