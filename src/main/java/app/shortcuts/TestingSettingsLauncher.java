/*
 * Opens the testing settings screen of system Settings through ShellCommand.exec, with am start -S
 * force-stopping Settings first.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class TestingSettingsLauncher implements Runnable {

    public static final TestingSettingsLauncher INSTANCE = new TestingSettingsLauncher();

    @Override
    public final void run() {
        // The escaped dollar sign keeps the shell from reading $TestingSettingsActivity as a
        // variable.
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.android.settings/com.android.settings.Settings\\$TestingSettingsActivity", true, false);
    }
}
