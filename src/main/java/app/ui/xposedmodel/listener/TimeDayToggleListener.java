/*
 * Persists the timeDay switch under the timeday key, as 1 when checked and 0 otherwise, but only
 * for premium users. Other users get the paid-feature toast and the switch is forced off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class TimeDayToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public TimeDayToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (this.premium) {
            String str = "0";
            if (xposedmodelfragment.timeDay.isChecked()) {
                str = "1";
            }
            xposedmodelfragment.savePreference("timeday", str);
            return;
        }
        StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
        // Unchecking keeps the switch from showing an option whose state was not saved on this
        // path.
        this.fragment.timeDay.setChecked(false);
    }
}
