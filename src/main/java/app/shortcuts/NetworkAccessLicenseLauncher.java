/*
 * Opens the network access license activity nested in the settings package's MzSettingsActivity
 * with am start -S through ShellCommand.exec.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class NetworkAccessLicenseLauncher implements Runnable {

    public static final NetworkAccessLicenseLauncher INSTANCE = new NetworkAccessLicenseLauncher();

    @Override
    public final void run() {
        // Escaping the dollar sign passes the nested class name through the shell unchanged.
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.android.settings/com.meizu.settings.MzSettingsActivity\\$FlymeNetworkAccessLicenseActivity", true, false);
    }
}
