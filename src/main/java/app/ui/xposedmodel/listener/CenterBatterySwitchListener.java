/*
 * Switch handler for the Center_battery preference. When built with unlocked set, it stores "1" or
 * "0" from the centerBattery switch's current state. Otherwise it shows a paid-only toast and
 * forces that switch back off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;
import android.widget.Switch;

import app.util.StringHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class CenterBatterySwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        if(this.unlocked) {
            String str;
            if(xposedmodelFragment.centerBattery.isChecked()) {
                str = "1";
            } else {
                str = "0";
            }
            xposedmodelFragment.savePreference("Center_battery", str);
            return;
        } else {
            // On the locked path nothing is saved, so any earlier stored Center_battery value
            // stays. The switch is reset so it does not remain checked.
            StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
            final Switch switchView = xposedmodelFragment.centerBattery;
            final boolean bl2 = false;
            switchView.setChecked(bl2);
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final boolean unlocked;
    public final xposedmodelFragment fragment;

    public CenterBatterySwitchListener(final xposedmodelFragment xposedmodelFragment, final boolean bl) {
        this.fragment = xposedmodelFragment;
        this.unlocked = bl;
    }
}
