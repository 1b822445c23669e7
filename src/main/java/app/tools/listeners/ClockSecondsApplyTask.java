/*
 * Sets the secure clock_seconds setting to 1 through a shell command. It then posts a toast and a
 * log line to the UI thread through the fragment's log view.
 */
package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

public final class ClockSecondsApplyTask implements Runnable {
    public final ToolsFragment fragment;

    public ClockSecondsApplyTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        // Throws before the shell call if no fragment was given.
        Objects.requireNonNull(fragment);
        ShellCommand.execute("settings put secure clock_seconds 1", true, false);
        // The toast and the log line are shown on the UI thread.
        fragment.logView.post(() -> {
            Toast.makeText(fragment.getContext(), "已完成，即时生效！", Toast.LENGTH_LONG).show();
            fragment.logView.setText("状态栏已显示秒，即时生效.");
        });
    }
}
