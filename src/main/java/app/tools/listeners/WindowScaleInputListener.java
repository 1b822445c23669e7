/*
 * Stores the typed text, unparsed, in fragment.windowScaleValue. AlertDialogHelper calls this
 * before the OK listener, so that listener can read it.
 */
package app.tools.listeners;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.dialogs.core.widget.alert.input.InputDialogCallback;

public final class WindowScaleInputListener implements InputDialogCallback {
    public final ToolsFragment fragment;

    public WindowScaleInputListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onInput(DialogInterface dialog, CharSequence input) {
        this.fragment.windowScaleValue = input.toString();
    }
}
