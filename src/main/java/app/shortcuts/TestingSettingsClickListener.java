/*
 * Each click starts TestingSettingsLauncher on its own new thread, so the shell command stays off
 * the click thread.
 */
package app.shortcuts;

import android.view.View;

public final class TestingSettingsClickListener implements View.OnClickListener {

    public static final TestingSettingsClickListener INSTANCE = new TestingSettingsClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(TestingSettingsLauncher.INSTANCE).start();
    }
}
