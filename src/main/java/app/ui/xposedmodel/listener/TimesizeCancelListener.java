/*
 * Cancel-button handler for a dialog tied to the timeSize switch. It calls
 * DialogHelper.prepareDismiss on the dialog, dismisses it, then unchecks timeSize, so cancelling
 * leaves that option shown as off.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;
import android.widget.Switch;

import app.dialogs.core.util.DialogHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class TimesizeCancelListener
implements DialogInterface.OnClickListener {

    private void onClick_impl(final DialogInterface dialogInterface, final int i) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
        // The switch is reset only after the dialog is gone, so timeSize's own change listener
        // runs with no dialog open.
        final Switch switchView = xposedmodelFragment.timeSize;
        final boolean bl = false;
        switchView.setChecked(bl);
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        this.onClick_impl(dialogInterface, i);
    }

    public final xposedmodelFragment fragment;

    public TimesizeCancelListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
