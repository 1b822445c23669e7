package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.shell.ShellCommand;

/**
 * Apply for the item behind bdSwitch: insets the bottom by a 48dp navigation bar at 480 dpi, the
 * strip that the keyboard leaves empty. OverscanResetTask undoes it.
 */
public final class OverscanApplyTask implements Runnable {
    public final ToolsFragment fragment;

    public OverscanApplyTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        fragment.logView.post(() -> fragment.logView.setText("正在处理，请稍等"));
        ShellCommand.execute(" wm overscan 0,0,0,-144", true, false);
        // The toast is shown on the UI thread.
        fragment.logView.post(() -> Toast.makeText(fragment.getContext(), "已完成，即时生效！", Toast.LENGTH_LONG).show());
    }
}
