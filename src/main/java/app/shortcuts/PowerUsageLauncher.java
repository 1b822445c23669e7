/*
 * Opens the power usage summary screen of system Settings through ShellCommand.exec, using am
 * start with -S to force-stop first.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class PowerUsageLauncher implements Runnable {

    public static final PowerUsageLauncher INSTANCE = new PowerUsageLauncher();

    @Override
    public final void run() {
        // The backslash keeps the shell from expanding the nested class name as a variable.
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.android.settings/com.android.settings.Settings\\$PowerUsageSummaryActivity", true, false);
    }
}
