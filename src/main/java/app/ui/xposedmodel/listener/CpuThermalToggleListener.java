/*
 * Stores the cpuThermal switch state as the CPU_thermal preference, "1" or "0", but only when the
 * flag given at construction is set. Without the flag it shows a toast and forces the switch back
 * off.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class CpuThermalToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;
    public final boolean paidUser;

    public CpuThermalToggleListener(xposedmodelFragment xpo, boolean paidUser) {
        this.fragment = xpo;
        this.paidUser = paidUser;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        if (this.paidUser) {
            // Reads the switch itself rather than the isChecked argument, so the stored value
            // follows cpuThermal's current state.
            xposedmodelFragment.savePreference("CPU_thermal", xposedmodelFragment.cpuThermal.isChecked() ? "1" : "0");
            return;
        }
        StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
        xposedmodelFragment.cpuThermal.setChecked(false);
    }
}
