/*
 * Cancel-button handler that DiyVersionSwitchListener passes to its input dialog. It calls
 * DialogHelper.prepareDismiss on the dialog, dismisses it, then unchecks the fragment's diyVersion
 * switch, so backing out leaves the option shown as off.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;
import android.widget.Switch;

import app.dialogs.core.util.DialogHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class DiyVersionCancelListener
implements DialogInterface.OnClickListener {

    private void onClick_impl(final DialogInterface dialogInterface, final int i) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
        final Switch switchView = xposedmodelFragment.diyVersion;
        final boolean bl = false;
        switchView.setChecked(bl);
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        this.onClick_impl(dialogInterface, i);
    }

    public final xposedmodelFragment fragment;

    public DiyVersionCancelListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
