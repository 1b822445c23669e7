/*
 * Reacts to the center-lyric switch. Without premium it shows a paid-feature toast and forces the
 * switch off. Otherwise it stores 1 or 0 under centerlyric and keeps the lyric switch exclusive
 * with the right-clock and center-clock switches.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class CenterLyricToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean premium;

    public CenterLyricToggleListener(xposedmodelFragment xposedmodelfragment, boolean z) {
        this.fragment = xposedmodelfragment;
        this.premium = z;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        if (!this.premium) {
            StringHelper.showToast(xposedmodelfragment, "付费专享功能！", 1);
            this.fragment.centerLyric.setChecked(false);
            return;
        }
        String str = "0";
        // The switch's own state is read rather than the z argument. Turning lyrics on unchecks
        // both clock switches so only one position stays enabled, and those setChecked calls can
        // fire the listeners attached to those switches.
        if (xposedmodelfragment.centerLyric.isChecked()) {
            this.fragment.rightClock.setChecked(false);
            this.fragment.centerClock.setChecked(false);
            str = "1";
        }
        xposedmodelfragment.savePreference("centerlyric", str);
    }
}
