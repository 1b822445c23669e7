/*
 * Cancel-button handler that calls DialogHelper.prepareDismiss, dismisses the dialog, and then
 * unchecks the fragment's backVibrator switch so it shows off after cancelling.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.util.DialogHelper;

public final class DiyVibratorCancelListener implements DialogInterface.OnClickListener {
    public final xposedmodelFragment fragment;

    public DiyVibratorCancelListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        // requireNonNull makes a null fragment fail here with NullPointerException, before the
        // dialog is touched.
        Objects.requireNonNull(xposedmodelfragment);
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
        xposedmodelfragment.backVibrator.setChecked(false);
    }
}
