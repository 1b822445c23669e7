/*
 * Confirm button handler that shows the 已存储 toast through StringHelper and dismisses the dialog.
 * It writes no preference itself.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import app.util.StringHelper;

public final class DiyRomConfirmListener implements DialogInterface.OnClickListener {
    public final xposedmodelFragment fragment;

    public DiyRomConfirmListener(xposedmodelFragment xpo) {
        this.fragment = xpo;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        StringHelper.showToastAndDismiss(this.fragment, "已存储", 1, dialog);
    }
}
