/*
 * OK-button handler for the phone-model dialog: it shows the "已存储" (saved) toast and closes the
 * dialog, while the typed text is saved by DiyModelInputListener, not here.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class DiyModelOkClickListener implements DialogInterface.OnClickListener {
    public final xposedmodelFragment fragment;

    public DiyModelOkClickListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        StringHelper.showToastAndDismiss(this.fragment, "已存储", 1, dialogInterface);
    }
}
