/*
 * Copies the forbidCheck switch into the forbidcheck preference, "1" when checked and "0"
 * otherwise. There is no flag gate, so every change is saved.
 */
package app.ui.xposedmodel.listener;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class ForbidCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final xposedmodelFragment fragment;

    public ForbidCheckListener(xposedmodelFragment xpo) {
        this.fragment = xpo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        // Reads forbidCheck directly instead of the isChecked argument.
        xposedmodelFragment.savePreference("forbidcheck", xposedmodelFragment.forbidCheck.isChecked() ? "1" : "0");
    }
}
