/*
 * Immutable pair of the EditText input type and prefilled text for showInputDialog.
 */
package app.dialogs.core.widget.alert.input;

public class InputDialogConfig {
    public final int inputType;
    public final String text;

    public InputDialogConfig(int inputType, String text) {
        this.inputType = inputType;
        this.text = text;
    }
}
