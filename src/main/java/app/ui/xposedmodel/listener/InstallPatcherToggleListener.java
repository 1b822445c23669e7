/*
 * Copies the installPatcher switch into the installpatcher preference as "1" or "0" on every
 * change. Unlike the gated toggles, no flag check or toast is involved.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class InstallPatcherToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;

    public InstallPatcherToggleListener(xposedmodelFragment xpo) {
        this.fragment = xpo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        // Reads installPatcher directly instead of the isChecked argument.
        xposedmodelFragment.savePreference("installpatcher", xposedmodelFragment.installPatcher.isChecked() ? "1" : "0");
    }
}
