/*
 * Input callback for the signature dialog opened by SignSwitchListener. The text is stored
 * unchanged under the Sign key, which SignSwitchListener also reads to prefill the dialog next
 * time.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import app.dialogs.core.widget.alert.input.InputDialogCallback;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class SignInputListener
implements InputDialogCallback {

    private void onInput_impl(final DialogInterface dialogInterface, final CharSequence charSequence) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        // No length check is made here, so a long or empty signature is saved exactly as typed.
        xposedmodelFragment.savePreference("Sign", charSequence.toString());
    }

    @Override
    public final void onInput(final DialogInterface dialogInterface, final CharSequence charSequence) {
        this.onInput_impl(dialogInterface, charSequence);
    }

    public final xposedmodelFragment fragment;

    public SignInputListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
