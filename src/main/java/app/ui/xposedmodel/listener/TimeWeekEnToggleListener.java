/*
 * Handles changes of the timeWeekEn switch, reading its state from the fragment rather than from
 * the z argument. Without premium it shows a toast and forces the switch off; with premium it
 * writes timeweek_en as "1" or "0", and turning it on also clears timeWeek.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

/**
 * Premium switch for timeweek_en. It is exclusive with timeWeek.
 */
public final class TimeWeekEnToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public TimeWeekEnToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        // premium is final and set in the constructor, so which branch runs is fixed for the life
        // of this listener.
        if (!this.premium) {
            StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
            this.fragment.timeWeekEn.setChecked(false);
        } else if (!xposedmodelfragment.timeWeekEn.isChecked()) {
            this.fragment.savePreference("timeweek_en", "0");
        } else {
            // Saved before timeWeek is cleared, so timeWeek's own listener runs after timeweek_en
            // is already 1.
            this.fragment.savePreference("timeweek_en", "1");
            this.fragment.timeWeek.setChecked(false);
        }
    }
}
