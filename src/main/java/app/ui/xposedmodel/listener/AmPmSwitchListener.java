/*
 * Switch handler for the AMPM preference. When the listener was built with unlocked set, a checked
 * ampmSwitch stores "1" and an unchecked one stores "0". Without it, nothing is stored; a
 * paid-only toast appears and ampmSwitch is forced back off. The unlocked flag is fixed at
 * construction, so the gate never changes for a given listener instance.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;
import android.widget.Switch;

import app.util.StringHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class AmPmSwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        Switch switchView;
        if(this.unlocked) {
            // The current state comes from ampmSwitch itself, not from bl. Turning AMPM on also
            // unchecks timeSplit, and that fires timeSplit's own listener if it was on.
            if(xposedmodelFragment.ampmSwitch.isChecked()) {
                xposedmodelFragment.savePreference("AMPM", "1");
                switchView = xposedmodelFragment.timeSplit;
            } else {
                xposedmodelFragment.savePreference("AMPM", "0");
                return;
            }
        } else {
            StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
            switchView = xposedmodelFragment.ampmSwitch;
        }
        switchView.setChecked(false);
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final boolean unlocked;
    public final xposedmodelFragment fragment;

    public AmPmSwitchListener(final xposedmodelFragment xposedmodelFragment, final boolean bl) {
        this.fragment = xposedmodelFragment;
        this.unlocked = bl;
    }
}
