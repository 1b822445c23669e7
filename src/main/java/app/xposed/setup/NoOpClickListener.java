/*
 * Stateless dialog button handler whose click does nothing; one shared instance serves every
 * caller.
 */
package app.xposed.setup;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {

    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
    }
}
