/*
 * Switch handler that mirrors the meizuPay switch into the meizupay preference, "1" for checked
 * and "0" for unchecked. It has no paid-feature gate, so it saves on every change event it
 * receives.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class MeizuPaySwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        String param;
        // The switch is read rather than bl, so the saved value reflects the switch at the moment
        // of the call.
        if(xposedmodelFragment.meizuPay.isChecked()) {
            param = "1";
        } else {
            param = "0";
        }
        xposedmodelFragment.savePreference("meizupay", param);
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final xposedmodelFragment fragment;

    public MeizuPaySwitchListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
