/*
 * Confirm-button handler that holds the fragment passed to its constructor; onClick forwards to
 * onClick_impl, which passes that fragment, the message and the clicked dialog to
 * StringHelper.showToastAndDismiss.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import app.util.StringHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

/**
 * Same as SignSizeConfirmListener: shows the "已存储" toast and dismisses the dialog.
 */
public final class DiyVibratorConfirmListener
implements DialogInterface.OnClickListener {

    private void onClick_impl(final DialogInterface dialog, final int which) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        final DialogInterface dialogInterface = dialog;
        final int n = 1;
        StringHelper.showToastAndDismiss(xposedmodelFragment, "已存储", n, dialogInterface);
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored, so the listener acts the same for any button it is
        // attached to.
        this.onClick_impl(dialog, which);
    }

    public final xposedmodelFragment fragment;

    public DiyVibratorConfirmListener(final xposedmodelFragment fragment) {
        this.fragment = fragment;
    }
}
