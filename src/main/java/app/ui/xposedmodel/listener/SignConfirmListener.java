package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import app.util.StringHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

/**
 * Same as SignSizeConfirmListener. SignSwitchListener uses it as the confirm button: it shows
 * the "已存储" toast and dismisses the dialog.
 */
public final class SignConfirmListener
implements DialogInterface.OnClickListener {

    private void onClick_impl(final DialogInterface dialogInterface, final int i) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        StringHelper.showToastAndDismiss(xposedmodelFragment, "已存储", 1, dialogInterface);
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        this.onClick_impl(dialogInterface, i);
    }

    public final xposedmodelFragment fragment;

    public SignConfirmListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
