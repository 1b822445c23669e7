/*
 * Handles the diyRom switch. Without premium it shows a toast and resets diyRom. When checked it
 * saves diy_rom as 1 and opens a text-input dialog; when unchecked it saves 0. The dialog's input,
 * confirm and cancel buttons are wired to DiyRomInputListener, DiyRomConfirmListener and
 * DiyRomCancelListener, each holding the same fragment.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;
import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class DiyRomToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public DiyRomToggleListener(xposedmodelFragment fragment, boolean z) {
        this.fragment = fragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (!this.premium) {
            StringHelper.showToast(xposedmodelfragment, "\u4ed8\u8d39\u4e13\u4eab\u529f\u80fd\uff01", 1);
            this.fragment.diyRom.setChecked(false);
        } else if (xposedmodelfragment.diyRom.isChecked()) {
            xposedmodelfragment.savePreference("diy_rom", "1");
            // The prefill is read from diy_rom_content and falls back to the literal prompt when
            // nothing is stored. The text typed in goes to DiyRomInputListener.
            AlertDialogHelper.getInstance().showInputDialog(this.fragment.getContext(), R.drawable.icon_tip, "\u63d0\u793a", "\u8bf7\u8f93\u5165\u624b\u673a\u5b58\u50a8\u5bb9\u91cf(\u5e26\u4e0a\u5355\u4f4d)\uff1a", new InputDialogConfig(InputType.TYPE_CLASS_TEXT, xposedmodelFragment.sharedPrefs.getString("diy_rom_content", "\u8bf7\u8f93\u5165\u624b\u673a\u5b58\u50a8\u5bb9\u91cf(\u5e26\u4e0a\u5355\u4f4d)\uff1a ")), new DiyRomInputListener(this.fragment), "\u786e\u5b9a", new DiyRomConfirmListener(this.fragment), "\u53d6\u6d88", new DiyRomCancelListener(this.fragment));
        } else {
            xposedmodelfragment.savePreference("diy_rom", "0");
        }
    }
}
