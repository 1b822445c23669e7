/*
 * Cancel-button handler for a dialog tied to the addSignSize switch. It calls
 * DialogHelper.prepareDismiss, dismisses the dialog, then unchecks addSignSize, so backing out
 * leaves that switch off.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;
import android.widget.Switch;

import app.dialogs.core.util.DialogHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class SignSizeCancelListener
implements DialogInterface.OnClickListener {

    private void onClick_impl(final DialogInterface dialogInterface, final int i) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
        // Because the switch is unchecked after dismissal, any listener on addSignSize runs with
        // the dialog already closed.
        final Switch switchView = xposedmodelFragment.addSignSize;
        final boolean bl = false;
        switchView.setChecked(bl);
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        this.onClick_impl(dialogInterface, i);
    }

    public final xposedmodelFragment fragment;

    public SignSizeCancelListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
