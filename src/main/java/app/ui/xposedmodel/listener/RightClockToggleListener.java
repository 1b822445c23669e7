/*
 * Handles the right-clock switch. Non-premium users see a paid-feature toast and the switch is
 * reset; otherwise rightclock is saved as 1 or 0.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class RightClockToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public RightClockToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (!this.premium) {
            StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
            this.fragment.rightClock.setChecked(false);
            return;
        }
        String str = "0";
        // Turning the right clock on unchecks centerClock and centerLyric so only one position
        // stays enabled. Turning it off leaves the others untouched and just saves 0.
        if (xposedmodelfragment.rightClock.isChecked()) {
            this.fragment.centerClock.setChecked(false);
            this.fragment.centerLyric.setChecked(false);
            str = "1";
        }
        xposedmodelfragment.savePreference("rightclock", str);
    }
}
