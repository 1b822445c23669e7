/*
 * Shared click handler that starts a new thread on each click, and that thread runs killall
 * com.android.systemui through a root shell. A worker thread is used because the shell call blocks
 * until the shell exits.
 */
package app.home.listeners;

import android.view.View;

import app.shell.ShellCommand;

public final class KillProcessClickListener implements View.OnClickListener, Runnable {

    public static final KillProcessClickListener INSTANCE = new KillProcessClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(this).start();
    }

    @Override
    public final void run() {
        ShellCommand.exec("killall com.android.systemui", true, false);
    }
}
