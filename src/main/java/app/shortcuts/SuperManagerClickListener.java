/*
 * Starts SuperManagerLauncher on a fresh thread for each click, keeping the shell command off the
 * click thread.
 */
package app.shortcuts;

import android.view.View;

public final class SuperManagerClickListener implements View.OnClickListener {

    public static final SuperManagerClickListener INSTANCE = new SuperManagerClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(SuperManagerLauncher.INSTANCE).start();
    }
}
