/*
 * Applies fragment.dpiValue as the display density with wm density in a root shell, then posts a
 * toast to the UI thread. The shell call blocks, so run it off the UI thread.
 */
package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

public final class WmDensityApplyTask implements Runnable {
    public final ToolsFragment fragment;

    public WmDensityApplyTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        Objects.requireNonNull(fragment);
        ShellCommand.execute(" wm density " + quote(String.valueOf(fragment.dpiValue)), true, false);
        // The toast is shown on the UI thread.
        fragment.logView.post(() -> Toast.makeText(fragment.getContext(), "已完成，即时生效！", Toast.LENGTH_LONG).show());
    }

    /**
     * Wraps the value in single quotes and turns each quote into '\'' so the shell sees a single
     * literal word. For example, 4'0 becomes '4'\''0'.
     */
    private static String quote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }
}
