package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

/**
 * Applies window_animation_scale on a worker thread, using windowScaleValue as it reads when the
 * thread runs.
 */
public final class WindowScaleApplyTask implements Runnable {
    public final ToolsFragment fragment;

    public WindowScaleApplyTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        ShellCommand.execute(" settings put global window_animation_scale " + quote(String.valueOf(fragment.windowScaleValue)), true, false);
        // The toast and the log line are shown on the UI thread.
        fragment.logView.post(() -> {
            Toast.makeText(fragment.getContext(), "已完成，即时生效！", Toast.LENGTH_LONG).show();
            fragment.logView.setText("已调整完毕，即时生效.");
        });
    }

    /**
     * Shell single-quoting: each ' inside becomes '\''. For example, 0.5 becomes '0.5' and 1'2
     * becomes '1'\''2'.
     */
    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
