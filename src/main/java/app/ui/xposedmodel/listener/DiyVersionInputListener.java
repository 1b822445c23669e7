/*
 * Input callback for the custom version dialog. The text the dialog reports is stored unchanged
 * under diy_version_content, the same key DiyVersionSwitchListener reads to prefill the next
 * dialog.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import app.dialogs.core.widget.alert.input.InputDialogCallback;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class DiyVersionInputListener
implements InputDialogCallback {

    private void onInput_impl(final DialogInterface dialogInterface, final CharSequence charSequence) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        // No trimming or validation is done, so empty input is stored as an empty string.
        xposedmodelFragment.savePreference("diy_version_content", charSequence.toString());
    }

    @Override
    public final void onInput(final DialogInterface dialogInterface, final CharSequence charSequence) {
        this.onInput_impl(dialogInterface, charSequence);
    }

    public final xposedmodelFragment fragment;

    public DiyVersionInputListener(final xposedmodelFragment xposedmodelFragment) {
        this.fragment = xposedmodelFragment;
    }
}
