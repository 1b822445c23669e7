/*
 * Confirm-button handler for a dialog: one StringHelper call shows the "已存储" (saved) toast and
 * dismisses the dialog, and no preference is written here.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class CenterClockConfirmListener implements DialogInterface.OnClickListener {
    public final xposedmodelFragment fragment;

    public CenterClockConfirmListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        StringHelper.showToastAndDismiss(this.fragment, "已存储", 1, dialogInterface);
    }
}
