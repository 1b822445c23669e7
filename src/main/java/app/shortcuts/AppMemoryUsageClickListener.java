/*
 * Starts AppMemoryUsageLauncher on a new thread for each click, keeping the shell command off the
 * click thread.
 */
package app.shortcuts;

import android.view.View;

public final class AppMemoryUsageClickListener implements View.OnClickListener {

    public static final AppMemoryUsageClickListener INSTANCE = new AppMemoryUsageClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(AppMemoryUsageLauncher.INSTANCE).start();
    }
}
