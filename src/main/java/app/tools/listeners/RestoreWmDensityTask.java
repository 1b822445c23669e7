/*
 * Runnable that runs wm density reset through a root shell, then posts a "已还原" toast to the UI
 * thread. The shell call blocks, so run it off the UI thread. The toast appears whatever the
 * command returned.
 */
package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

public final class RestoreWmDensityTask implements Runnable {
    public final ToolsFragment fragment;

    public RestoreWmDensityTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        ShellCommand.execute(" wm density reset", true, false);
        // The toast is shown on the UI thread.
        fragment.logView.post(() -> Toast.makeText(fragment.getContext(), "已还原，即时生效！", Toast.LENGTH_LONG).show());
    }
}
