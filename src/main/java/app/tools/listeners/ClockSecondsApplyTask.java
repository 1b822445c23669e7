package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

/**
 * Turns on clock_seconds with a fixed value. Nothing from the fragment goes into the command, so
 * no quoting is needed.
 */
public final class ClockSecondsApplyTask implements Runnable {
    public final ToolsFragment fragment;

    public ClockSecondsApplyTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        ToolsFragment fragment2 = this.fragment;
        // Throws before the shell command runs if no fragment was given.
        Objects.requireNonNull(fragment2);
        ShellCommand.execute("settings put secure clock_seconds 1", true, false);
        // The toast and the log line are shown on the UI thread.
        fragment2.logView.post(() -> {
            Toast.makeText(fragment2.getContext(), "已完成，即时生效！", Toast.LENGTH_LONG).show();
            fragment2.logView.setText("状态栏已显示秒，即时生效.");
        });
    }
}
