/*
 * Dialog button handler that calls DialogHelper.prepareDismiss and then dismisses the dialog. It
 * holds no state, so the single shared INSTANCE is reused across dialogs.
 */
package app.tools.listeners;

import android.content.DialogInterface;

import app.dialogs.core.util.DialogHelper;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public static final DismissDialogClickListener INSTANCE = new DismissDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
    }
}
