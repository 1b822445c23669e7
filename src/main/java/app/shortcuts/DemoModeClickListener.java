/*
 * Each click starts DemoModeLauncher on a new thread, keeping the shell command off the click
 * thread.
 */
package app.shortcuts;

import android.view.View;

public final class DemoModeClickListener implements View.OnClickListener {

    public static final DemoModeClickListener INSTANCE = new DemoModeClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(DemoModeLauncher.INSTANCE).start();
    }
}
