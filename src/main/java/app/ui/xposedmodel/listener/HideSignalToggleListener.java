/*
 * Stores the hideNSignal switch under hidensignal as 1 or 0 for premium users. Other users get a
 * paid-feature toast and the switch is turned back off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class HideSignalToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public HideSignalToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (this.premium) {
            String str = "0";
            // The value comes from the switch's current state, not the z parameter. No other
            // switch is changed, unlike the clock and lyric listeners.
            if (xposedmodelfragment.hideNSignal.isChecked()) {
                str = "1";
            }
            xposedmodelfragment.savePreference("hidensignal", str);
            return;
        }
        StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
        this.fragment.hideNSignal.setChecked(false);
    }
}
