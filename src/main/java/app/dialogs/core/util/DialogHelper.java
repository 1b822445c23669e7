package app.dialogs.core.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DialogHelper {
    /**
     * Hides the soft keyboard of the dialog's focused view; the caller dismisses the dialog after.
     */
    public static void prepareDismiss(DialogInterface dialogInterface) {
        Dialog dialog = (Dialog) dialogInterface;
        View view = dialog.getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) dialog.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
