/*
 * Opens the battery package's CabcSetupActivity through ShellCommand.exec, using am start with -S
 * to force-stop the package first.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class CabcSetupLauncher implements Runnable {

    public static final CabcSetupLauncher INSTANCE = new CabcSetupLauncher();

    @Override
    public final void run() {
        ShellCommand.exec("am start -a android.intent.action.VIEW -S  com.meizu.battery/com.meizu.battery.setting.CabcSetupActivity", true, false);
    }
}
