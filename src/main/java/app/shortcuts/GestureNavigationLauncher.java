/*
 * Opens the gesture navigation settings screen with a force-stopping am start command run by
 * ShellCommand.exec.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class GestureNavigationLauncher implements Runnable {

    public static final GestureNavigationLauncher INSTANCE = new GestureNavigationLauncher();

    @Override
    public final void run() {
        // The escaped dollar sign reaches am literally instead of being read by the shell as a
        // variable.
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.android.settings/com.android.settings.Settings\\$GestureNavigationSettingsActivity", true, false);
    }
}
