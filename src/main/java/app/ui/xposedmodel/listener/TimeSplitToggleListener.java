/*
 * Stores the timeSplit switch as timesplit, "1" or "0", when the flag is set. Turning it on also
 * turns timeSplitSymbol off. Without the flag it shows a toast and forces timeSplit off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class TimeSplitToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public TimeSplitToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            if (!xposedmodelFragment.timeSplit.isChecked()) {
                xposedmodelFragment.savePreference("timesplit", "0");
                return;
            } else {
                xposedmodelFragment.savePreference("timesplit", "1");
                // Enabling timesplit clears timeSplitSymbol, so this handler never leaves both
                // switches on. Disabling it does not touch timeSplitSymbol.
                xposedmodelFragment.timeSplitSymbol.setChecked(false);
                return;
            }
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.timeSplit.setChecked(false);
    }
}
