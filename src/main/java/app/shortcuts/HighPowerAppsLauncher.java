/*
 * Opens the high power applications list of system Settings through ShellCommand.exec, with am
 * start -S force-stopping Settings first.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class HighPowerAppsLauncher implements Runnable {

    public static final HighPowerAppsLauncher INSTANCE = new HighPowerAppsLauncher();

    @Override
    public final void run() {
        // The backslash stops the shell from treating $HighPowerApplicationsActivity as a
        // variable.
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.android.settings/com.android.settings.Settings\\$HighPowerApplicationsActivity", true, false);
    }
}
