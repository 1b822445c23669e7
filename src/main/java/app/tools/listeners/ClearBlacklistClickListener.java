/*
 * Deletes the secure icon_blacklist setting through a shell command when clicked. The command runs
 * on the thread that delivers the click, not on a worker thread.
 */
package app.tools.listeners;

import android.view.View;

import app.shell.ShellCommand;

public final class ClearBlacklistClickListener implements View.OnClickListener {
    public static final ClearBlacklistClickListener INSTANCE = new ClearBlacklistClickListener();

    @Override
    public final void onClick(View view) {
        ShellCommand.execute(" settings delete secure icon_blacklist ", true, false);
    }
}
