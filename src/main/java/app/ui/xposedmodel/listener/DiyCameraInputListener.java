/*
 * Input-dialog callback that stores the entered text under diy_camera_content, the key the
 * camera-module dialog reads back as its prefilled value.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.Objects;

import app.dialogs.core.widget.alert.input.InputDialogCallback;

public final class DiyCameraInputListener implements InputDialogCallback {
    public final xposedmodelFragment fragment;

    public DiyCameraInputListener(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    @Override // app.dialogs.core.widget.alert.input.InputDialogCallback
    public final void onInput(DialogInterface dialogInterface, CharSequence charSequence) {
        xposedmodelFragment xposedmodelfragment = this.fragment;
        Objects.requireNonNull(xposedmodelfragment);
        // The dialog's text is saved as a String without any checks.
        xposedmodelfragment.savePreference("diy_camera_content", charSequence.toString());
    }
}
