/*
 * Shared do-nothing dialog button handler with a single static instance; a click leaves the
 * dialog's state untouched.
 */
package app.xposed.setup;

import android.content.DialogInterface;

public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    public static final NoOpDialogListener instance = new NoOpDialogListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
