/*
 * Opens SuperManagerActivity in a safety package with am start -S, which force-stops the package
 * first, via ShellCommand.exec.
 */
package app.shortcuts;

import app.shell.ShellCommand;

public final class SuperManagerLauncher implements Runnable {

    public static final SuperManagerLauncher INSTANCE = new SuperManagerLauncher();

    @Override
    public final void run() {
        ShellCommand.exec("am start -a android.intent.action.VIEW -S com.meizu.safe/com.meizu.safe.lab.supermanager.SuperManagerActivity", true, false);
    }
}
