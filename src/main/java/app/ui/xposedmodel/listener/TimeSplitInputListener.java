/*
 * Input-dialog callback that saves the typed separator under timesplitsymbol, the same key
 * TimeSplitSymbolToggleListener reads to prefill its dialog.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.widget.alert.input.InputDialogCallback;

public final class TimeSplitInputListener implements InputDialogCallback {
    public final xposedmodelFragment fragment;

    public TimeSplitInputListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    @Override // app.dialogs.core.widget.alert.input.InputDialogCallback
    public final void onInput(DialogInterface dialogInterface, CharSequence charSequence) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        Objects.requireNonNull(xposedmodelfragment);
        // The text is saved as given, with no length or character checks.
        xposedmodelfragment.savePreference("timesplitsymbol", charSequence.toString());
    }
}
