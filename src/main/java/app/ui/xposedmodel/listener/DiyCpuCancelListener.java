/*
 * Handles the cancel (取消) button of the custom CPU input dialog opened by DiyCpuToggleListener. It
 * dismisses that dialog and unchecks diyCpu, so backing out leaves the switch off.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.util.DialogHelper;

public final class DiyCpuCancelListener implements DialogInterface.OnClickListener {
    public final xposedmodelFragment fragment;

    public DiyCpuCancelListener(xposedmodelFragment xpo) {
        this.fragment = xpo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        // Checked first, so a null fragment throws before prepareDismiss and dismiss run.
        Objects.requireNonNull(xposedmodelFragment);
        DialogHelper.prepareDismiss(dialog);
        dialog.dismiss();
        xposedmodelFragment.diyCpu.setChecked(false);
    }
}
