/*
 * Switch handler for the centered-clock option. Unlocked and turned on, it unchecks centerLyric
 * and rightClock, stores centerclock as "1", then opens a numeric input dialog prefilled from the
 * times_location preference. TimesLocationInputListener receives the typed text, and
 * CenterClockConfirmListener and CenterClockCancelListener handle the two buttons. Unlocked and
 * turned off, it stores "0". Locked, it shows a paid-only toast and unchecks the switch.
 */
package app.ui.xposedmodel.listener;

import android.text.InputType;
import android.widget.CompoundButton;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.util.StringHelper;
import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class CenterClockSwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        if(this.unlocked) {
            if(xposedmodelFragment.centerClock.isChecked()) {
                // The other two clock placements are turned off first, so only the centered one
                // stays checked. Each setChecked(false) fires that switch's own listener if it was
                // on.
                xposedmodelFragment.centerLyric.setChecked(false);
                xposedmodelFragment.rightClock.setChecked(false);
                // "1" is saved before the dialog opens. Cancelling goes through
                // CenterClockCancelListener, which unchecks centerClock.
                xposedmodelFragment.savePreference("centerclock", "1");
                // TYPE_CLASS_NUMBER limits the keyboard to digits. When times_location has never
                // been saved, the prompt string with its trailing space is used as the prefilled
                // value.
                AlertDialogHelper.getInstance()
                        .showInputDialog(xposedmodelFragment.getContext(), R.drawable.icon_tip, "提示",
                        "请输入居中时间距离顶部的尺寸：",
                        new InputDialogConfig(InputType.TYPE_CLASS_NUMBER,
                        com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment.sharedPrefs.getString("times_location",
                        "请输入居中时间距离顶部的尺寸 ")),
                        new TimesLocationInputListener(xposedmodelFragment), "确定",
                        new CenterClockConfirmListener(xposedmodelFragment), "取消",
                        new CenterClockCancelListener(xposedmodelFragment));
            } else {
                xposedmodelFragment.savePreference("centerclock", "0");
            }
        } else {
            StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
            xposedmodelFragment.centerClock.setChecked(false);
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final xposedmodelFragment fragment;
    public final boolean unlocked;

    public CenterClockSwitchListener(final xposedmodelFragment xposedmodelFragment, final boolean bl) {
        this.fragment = xposedmodelFragment;
        this.unlocked = bl;
    }
}
