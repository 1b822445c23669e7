/*
 * Every click starts NetworkSettingsLauncher on a new thread, keeping the shell command off the
 * thread that handles clicks.
 */
package app.shortcuts;

import android.view.View;

public final class NetworkSettingsClickListener implements View.OnClickListener {

    public static final NetworkSettingsClickListener INSTANCE = new NetworkSettingsClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(NetworkSettingsLauncher.INSTANCE).start();
    }
}
