/*
 * Opens the system UI DemoMode activity with am start, force-stopping the package first through
 * -S, via ShellCommand.exec.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class DemoModeLauncher implements Runnable {

    public static final DemoModeLauncher INSTANCE = new DemoModeLauncher();

    @Override
    public final void run() {
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.android.systemui/com.android.systemui.DemoMode", true, false);
    }
}
