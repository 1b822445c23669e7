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
        ToolsFragment fragment2 = this.fragment;
        // The log line is posted before the shell call, so it shows while the command runs.
        fragment2.logView.post(() -> fragment2.logView.setText("正在处理，请稍等"));
        ShellCommand.execute(" wm overscan 0,0,0,-0", true, false);
        // The toast and the log line are shown on the UI thread.
        fragment2.logView.post(() -> {
            Toast.makeText(fragment2.getContext(), "已还原，即时生效！", Toast.LENGTH_LONG).show();
            fragment2.logView.setText("已还原，即时生效.");
        });
    }
}
