/*
 * Drives the sign location option. When the flag is set, checking addSignLocation stores
 * sign_location=1 and opens a numeric dialog asking for position 0, 1 or 2, handled by
 * SignLocationInputListener, SignLocationConfirmListener and SignLocationCancelListener.
 * Unchecking stores 0. Without the flag the switch is forced off with a toast.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.util.StringHelper;

public final class SignLocationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public SignLocationToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            if (xposedmodelFragment.addSignLocation.isChecked()) {
                // Written before the dialog opens, so it is stored whichever dialog button is
                // pressed afterwards.
                xposedmodelFragment.savePreference("sign_location", "1");
                // The prefill key is read as Sign_locaton_content, exactly as spelled here. The
                // prompt text is used when that key is absent, and TYPE_CLASS_NUMBER brings up a
                // numeric keyboard.
                AlertDialogHelper.getInstance().showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示", "请输入位置可选，0/1/2：", new InputDialogConfig(InputType.TYPE_CLASS_NUMBER, xposedmodelFragment.sharedPrefs.getString("Sign_locaton_content", "请输入位置可选，0/1/2： ")), new SignLocationInputListener(xposedmodelFragment), "确定", new SignLocationConfirmListener(xposedmodelFragment), "取消", new SignLocationCancelListener(xposedmodelFragment));
                return;
            }
            xposedmodelFragment.savePreference("sign_location", "0");
            return;
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.addSignLocation.setChecked(false);
    }
}
