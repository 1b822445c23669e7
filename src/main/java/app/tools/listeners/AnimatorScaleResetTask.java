/*
 * Resets the global animator_duration_scale setting to 1 through a shell command on whichever
 * thread runs it. It then posts a toast to the UI thread through the fragment's log view.
 */
package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import java.util.Objects;

import app.shell.ShellCommand;

public final class AnimatorScaleResetTask implements Runnable {
    public final ToolsFragment fragment;

    public AnimatorScaleResetTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        // Throws before any shell command runs if no fragment was given.
        Objects.requireNonNull(fragment);
        ShellCommand.execute(" settings put global animator_duration_scale 1", true, false);
        // The toast is shown on the UI thread.
        this.fragment.logView.post(() -> Toast.makeText(fragment.getContext(), "已还原，即时生效！", Toast.LENGTH_LONG).show());
    }
}
