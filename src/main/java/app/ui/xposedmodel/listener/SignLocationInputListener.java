/*
 * Input callback that saves the dialog's text, unchanged and unvalidated, under the
 * Sign_locaton_content preference key.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import app.dialogs.core.widget.alert.input.InputDialogCallback;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class SignLocationInputListener
implements InputDialogCallback {

    private void onInput_impl(final DialogInterface dialogInterface, final CharSequence charSequence) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        // Code that reads this value back must use this exact key, Sign_locaton_content, to find
        // what is stored here.
        xposedmodelFragment.savePreference("Sign_locaton_content", charSequence.toString());
    }

    @Override
    public final void onInput(final DialogInterface dialogInterface, final CharSequence charSequence) {
        this.onInput_impl(dialogInterface, charSequence);
    }

    public final xposedmodelFragment fragment;

    public SignLocationInputListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
