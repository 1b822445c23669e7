/*
 * Starts HighPowerAppsLauncher on a fresh thread for each click, keeping the shell command off the
 * click thread.
 */
package app.shortcuts;

import android.view.View;

public final class HighPowerAppsClickListener implements View.OnClickListener {

    public static final HighPowerAppsClickListener INSTANCE = new HighPowerAppsClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(HighPowerAppsLauncher.INSTANCE).start();
    }
}
