/*
 * Switch handler that stores HideRootWithUpgrade as "1" when the hideRootWithUpgrade switch is
 * checked and "0" otherwise. Unlike the paid-gated listeners it takes no unlocked flag, so each
 * change event it receives is saved.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class HideRootUpgradeSwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        String param;
        // The switch's own state is read rather than the bl argument passed to onCheckedChanged.
        if(xposedmodelFragment.hideRootWithUpgrade.isChecked()) {
            param = "1";
        } else {
            param = "0";
        }
        xposedmodelFragment.savePreference("HideRootWithUpgrade", param);
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final xposedmodelFragment fragment;

    public HideRootUpgradeSwitchListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
