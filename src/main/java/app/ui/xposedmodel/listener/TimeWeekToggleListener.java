/*
 * Stores the timeWeek switch as timeweek, "1" or "0", when the flag is set. Turning it on also
 * turns timeWeekEn off. Without the flag it shows a toast and forces timeWeek off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class TimeWeekToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public TimeWeekToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            if (!xposedmodelFragment.timeWeek.isChecked()) {
                xposedmodelFragment.savePreference("timeweek", "0");
                return;
            } else {
                xposedmodelFragment.savePreference("timeweek", "1");
                // Enabling timeweek clears timeWeekEn, so this handler never leaves both switches
                // on. Disabling it does not touch timeWeekEn.
                xposedmodelFragment.timeWeekEn.setChecked(false);
                return;
            }
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.timeWeek.setChecked(false);
    }
}
