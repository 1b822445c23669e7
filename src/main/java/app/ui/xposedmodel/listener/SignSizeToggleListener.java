/*
 * Drives the sign size option. When the flag is set, checking addSignSize stores
 * sign_size_status=1 and opens a numeric dialog for the character size, handled by
 * AddSignSizeInputListener, SignSizeConfirmListener and SignSizeCancelListener. Unchecking stores
 * 0. Without the flag the switch is forced off with a toast.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.util.StringHelper;

public final class SignSizeToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public SignSizeToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            if (xposedmodelFragment.addSignSize.isChecked()) {
                // Written before the dialog opens, so it is stored whichever dialog button is
                // pressed afterwards.
                xposedmodelFragment.savePreference("sign_size_status", "1");
                // The status flag and the size value use different keys: sign_size_status here,
                // and Addsign_size for the prefill. When Addsign_size is absent the prompt text is
                // shown instead.
                AlertDialogHelper.getInstance().showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示", "请输入自定义的字符的尺寸：", new InputDialogConfig(InputType.TYPE_CLASS_NUMBER, xposedmodelFragment.sharedPrefs.getString("Addsign_size", "请输入自定义的字符的尺寸 ")), new AddSignSizeInputListener(xposedmodelFragment), "确定", new SignSizeConfirmListener(xposedmodelFragment), "取消", new SignSizeCancelListener(xposedmodelFragment));
                return;
            }
            xposedmodelFragment.savePreference("sign_size_status", "0");
            return;
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.addSignSize.setChecked(false);
    }
}
