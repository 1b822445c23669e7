/*
 * Cancel-button handler for the phone-model dialog. It calls DialogHelper.prepareDismiss,
 * dismisses the dialog, and then unchecks the diyModel switch so the switch no longer shows the
 * feature as on.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.util.DialogHelper;

public final class DiyModelCancelClickListener implements DialogInterface.OnClickListener {
    public final xposedmodelFragment fragment;

    public DiyModelCancelClickListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        Objects.requireNonNull(xposedmodelfragment);
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
        xposedmodelfragment.diyModel.setChecked(false);
    }
}
