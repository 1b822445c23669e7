/*
 * Switch handler for the layout65 preference. With unlocked set at construction, each toggle
 * stores "1" or "0" from the layout65 switch's current state. Without it, nothing is stored, a
 * paid-only toast appears and the switch is set back to off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;
import android.widget.Switch;

import app.util.StringHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class Layout65SwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        String str;
        if(this.unlocked) {
            if(xposedmodelFragment.layout65.isChecked()) {
                str = "1";
            } else {
                str = "0";
            }
            xposedmodelFragment.savePreference("layout65", str);
        } else {
            // The locked path writes no preference, so whatever layout65 value was stored earlier
            // stays in place.
            StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
            final Switch switchView = xposedmodelFragment.layout65;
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

    public Layout65SwitchListener(final xposedmodelFragment xposedmodelFragment, final boolean bl) {
        this.fragment = xposedmodelFragment;
        this.unlocked = bl;
    }
}
