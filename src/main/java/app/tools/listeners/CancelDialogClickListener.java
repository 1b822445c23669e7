/*
 * Dialog button handler that calls DialogHelper.prepareDismiss on the dialog and then dismisses
 * it. It keeps no state, so the one shared INSTANCE can serve any dialog.
 */
package app.tools.listeners;

import android.content.DialogInterface;

import app.dialogs.core.util.DialogHelper;

public final class CancelDialogClickListener implements DialogInterface.OnClickListener {
    public static final CancelDialogClickListener INSTANCE = new CancelDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
    }
}
