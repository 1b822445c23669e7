/*
 * Switch handler for the custom signature option. Unlocked and switched on, it stores Addsign as
 * "1" and opens a text input dialog prefilled from the saved Sign value; SignInputListener saves
 * the typed text and SignConfirmListener handles OK. Unlocked and switched off, it stores "0".
 * Locked, nothing is saved, a paid-only toast appears and addSign is forced off.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.Switch;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.util.StringHelper;
import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class SignSwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        if(this.unlocked) {
            if(xposedmodelFragment.addSign.isChecked()) {
                // "Addsign" becomes "1" before the dialog shows. Cancelling goes to
                // SignCancelListener, which unchecks addSign.
                xposedmodelFragment.savePreference("Addsign", "1");
                // TYPE_CLASS_TEXT allows free text. When Sign has never been saved, the prompt
                // string with its trailing space becomes the prefilled value.
                AlertDialogHelper.getInstance()
                        .showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示",
                        "请输入自定义的签名，别太长！：",
                        new InputDialogConfig(InputType.TYPE_CLASS_TEXT,
                        com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment.sharedPrefs.getString("Sign",
                        "请输入自定义的签名，别太长！： ")),
                        new SignInputListener(xposedmodelFragment), "确定",
                        new SignConfirmListener(xposedmodelFragment), "取消",
                        new SignCancelListener(xposedmodelFragment));
            } else {
                // Only the Addsign flag goes back to "0"; the stored Sign text is left as it was.
                xposedmodelFragment.savePreference("Addsign", "0");
            }
        } else {
            StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
            final Switch switchView = xposedmodelFragment.addSign;
            final boolean bl2 = false;
            switchView.setChecked(bl2);
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final xposedmodelFragment fragment;
    public final boolean unlocked;

    public SignSwitchListener(final xposedmodelFragment xposedmodelFragment, final boolean bl) {
        this.fragment = xposedmodelFragment;
        this.unlocked = bl;
    }
}
