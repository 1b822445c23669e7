/*
 * Receives the dialog and its current text when OK is pressed.
 */
package app.dialogs.core.widget.alert.input;

import android.content.DialogInterface;

public interface InputDialogCallback {
    void onInput(DialogInterface dialog, CharSequence input);
}
