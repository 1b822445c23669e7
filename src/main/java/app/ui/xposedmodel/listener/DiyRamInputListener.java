/*
 * Receives the text typed into the RAM dialog and stores it under diy_ram_content.
 * DiyRamToggleListener reads that key to prefill the dialog the next time it opens.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.widget.alert.input.InputDialogCallback;

public final class DiyRamInputListener implements InputDialogCallback {
    public final xposedmodelFragment fragment;

    public DiyRamInputListener(xposedmodelFragment xpo) {
        this.fragment = xpo;
    }

    @Override
    public final void onInput(DialogInterface dialog, CharSequence input) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        Objects.requireNonNull(xposedmodelFragment);
        // Stored exactly as typed, unit included. No parsing or check is done here, and an empty
        // entry is saved as an empty string.
        xposedmodelFragment.savePreference("diy_ram_content", input.toString());
    }
}
