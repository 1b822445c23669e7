/*
 * Wraps AlertDialog.Builder for two dialog forms: a message with one positive button, and a
 * text-input dialog. In the input form, a new EditText is filled from InputDialogConfig. Pressing
 * OK passes the dialog and the typed text to InputDialogCallback, then calls the OK listener with
 * the same arguments.
 */
package app.dialogs.core.widget.alert;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import app.dialogs.core.widget.alert.input.InputDialogCallback;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public class AlertDialogHelper {
    public static AlertDialogHelper getInstance() {
        return new AlertDialogHelper();
    }

    public void show(Context context, int icon, String title, String message, String button, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message)
                .setPositiveButton(button, listener).show();
    }

    /**
     * OK hands the typed text to the callback before the OK listener runs.
     */
    public void showInputDialog(Context context, int icon, String title, String message, InputDialogConfig config, InputDialogCallback callback,
                                String okText, DialogInterface.OnClickListener ok, String cancelText, DialogInterface.OnClickListener cancel) {
        final EditText editText = new EditText(context);
        editText.setInputType(config.inputType);
        editText.setText(config.text);
        // Selecting all text on focus lets the first keystroke replace the prefilled text.
        editText.setSelectAllOnFocus(true);
        new AlertDialog.Builder(context).setIcon(icon).setTitle(title).setMessage(message).setView(editText)
                .setPositiveButton(okText, (dialog, which) -> {
                    callback.onInput(dialog, editText.getText());
                    ok.onClick(dialog, which);
                })
                .setNegativeButton(cancelText, cancel).show();
    }
}
