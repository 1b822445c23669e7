/*
 * Runs PowerUsageLauncher on a new thread per click, keeping the shell command off the click
 * thread.
 */
package app.shortcuts;

import android.view.View;

public final class PowerUsageClickListener implements View.OnClickListener {

    public static final PowerUsageClickListener INSTANCE = new PowerUsageClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(PowerUsageLauncher.INSTANCE).start();
    }
}
