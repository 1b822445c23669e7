/*
 * Dialog button handler whose click only copies the fragment's static sharedPrefs reference into a
 * local, so pressing the button changes no preference or view. INSTANCE is a single shared object
 * that callers can pass.
 */
package app.ui.xposedmodel.listener;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

public final class EmptyClickListener
implements DialogInterface.OnClickListener {

    private void onClick_impl(final DialogInterface dialog, final int which) {
        final SharedPreferences sharedPrefs = xposedmodelFragment.sharedPrefs;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        this.onClick_impl(dialog, which);
    }

    public static final EmptyClickListener INSTANCE = new EmptyClickListener();
}
