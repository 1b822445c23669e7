/*
 * Stores the vibration strength typed into DiyVibratorToggleListener's dialog under
 * diy_back_vibrator. The toggle reads that key to prefill the field the next time it opens.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.widget.alert.input.InputDialogCallback;

public final class DiyVibratorInputListener implements InputDialogCallback {
    public final xposedmodelFragment fragment;

    public DiyVibratorInputListener(xposedmodelFragment xpo) {
        this.fragment = xpo;
    }

    @Override
    public final void onInput(DialogInterface dialog, CharSequence input) {
        xposedmodelFragment xposedmodelFragment = this.fragment;
        Objects.requireNonNull(xposedmodelFragment);
        // No range check is made here, so text outside the 0-100 asked for in the prompt is saved
        // just as typed.
        xposedmodelFragment.savePreference("diy_back_vibrator", input.toString());
    }
}
