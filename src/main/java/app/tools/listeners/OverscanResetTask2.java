package app.tools.listeners;

import android.os.Looper;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.shell.ShellCommand;

/**
 * Reset for the item behind bdSwitch. It runs the wm overscan command on a worker thread, then
 * shows a toast.
 */
public final class OverscanResetTask2 implements Runnable {
    public final ToolsFragment fragment;

    public OverscanResetTask2(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void run() {
        ToolsFragment fragment2 = this.fragment;
        // The log line is set before the shell call, so it is already set while the command runs.
        fragment2.logView.setText("正在处理，请稍等");
        ShellCommand.execute(" wm overscan 0,0,0,-0", true, false);
        // The toast needs a looper on this worker thread.
        Looper.prepare();
        Toast.makeText(fragment2.getContext(), "已还原，即时生效！", Toast.LENGTH_LONG).show();
        Looper.loop();
        fragment2.logView.setText("已还原，即时生效.");
    }
}
