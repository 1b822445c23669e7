/*
 * Opens the app memory usage screen of system Settings with a force-stopping am start command run
 * through ShellCommand.exec.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class AppMemoryUsageLauncher implements Runnable {

    public static final AppMemoryUsageLauncher INSTANCE = new AppMemoryUsageLauncher();

    @Override
    public final void run() {
        // The backslash keeps the shell from expanding $AppMemoryUsageActivity as a variable.
        ShellCommand.exec("am start -a android.intent.action.VIEW -S  com.android.settings/com.android.settings.Settings\\$AppMemoryUsageActivity", true, false);
    }
}
