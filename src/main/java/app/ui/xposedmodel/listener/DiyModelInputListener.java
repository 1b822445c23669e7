/*
 * Input-dialog callback that saves the entered phone model under diy_model_content, the key
 * DiyModelToggleListener reads to prefill the same dialog next time.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.widget.alert.input.InputDialogCallback;

public final class DiyModelInputListener implements InputDialogCallback {
    public final xposedmodelFragment fragment;

    public DiyModelInputListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    @Override // app.dialogs.core.widget.alert.input.InputDialogCallback
    public final void onInput(DialogInterface dialogInterface, CharSequence charSequence) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        Objects.requireNonNull(xposedmodelfragment);
        // The text is saved as given, with no trimming or validation here.
        xposedmodelfragment.savePreference("diy_model_content", charSequence.toString());
    }
}
