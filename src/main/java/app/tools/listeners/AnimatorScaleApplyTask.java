package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

public final class AnimatorScaleApplyTask implements Runnable {
    public final ToolsFragment fragment;

    public AnimatorScaleApplyTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        // The value comes from animatorScaleValue, read when the thread runs. It is single-quoted so
        // the shell sees it as one word.
        ShellCommand.execute(" settings put global animator_duration_scale " + quote(String.valueOf(fragment.animatorScaleValue)), true, false);
        // The toast and the log line are shown on the UI thread.
        fragment.logView.post(() -> {
            Toast.makeText(fragment.getContext(), "已完成，即时生效！", Toast.LENGTH_LONG).show();
            fragment.logView.setText("已调整完毕，即时生效.");
        });
    }

    /**
     * Wraps the value in single quotes and turns each ' into '\''. For example, 1.25 becomes
     * '1.25' and 1'2 becomes '1'\''2'.
     */
    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
