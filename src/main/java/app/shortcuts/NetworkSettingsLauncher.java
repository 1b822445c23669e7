/*
 * Opens the Settings activity of a network setting package with am start, force-stopping that
 * package first via -S, through ShellCommand.exec.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class NetworkSettingsLauncher implements Runnable {

    public static final NetworkSettingsLauncher INSTANCE = new NetworkSettingsLauncher();

    @Override
    public final void run() {
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.qualcomm.qti.networksetting/com.qualcomm.qti.networksetting.Settings", true, false);
    }
}
