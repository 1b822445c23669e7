package app.tools.listeners;

import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.shell.ShellCommand;

/**
 * Reset for the item behind bdSwitch. It runs the wm overscan command on a worker thread, then
 * shows a toast.
 */
public final class OverscanResetTask implements Runnable {
    public final ToolsFragment fragment;

    public OverscanResetTask(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        // The log line is posted before the shell call, so it shows while the command runs.
        fragment.logView.post(() -> fragment.logView.setText("正在处理，请稍等"));
        ShellCommand.execute(" wm overscan 0,0,0,-0", true, false);
        // The toast and the log line are shown on the UI thread.
        fragment.logView.post(() -> {
            Toast.makeText(fragment.getContext(), "已还原，即时生效！", Toast.LENGTH_LONG).show();
            fragment.logView.setText("已还原，即时生效.");
        });
    }
}
