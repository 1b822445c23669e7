/*
 * Background loop that reads the battery capacity file and, after each read, posts a new
 * BatteryLevelUpdater to the handler. That updater reads the file again and redraws the text
 * view's background. The value read here only decides whether to post; it is never passed on, and
 * center and textView are simply forwarded to each updater.
 */
package app.ui.xposedmodel.listener;

import android.os.Handler;
import android.widget.TextView;

import app.shell.ShellCommand;
import com.raltanor.mzxpt.ui.xposedmodel.xposed_center;

/**
 * Loops until interrupted once started, so it must run off the UI thread.
 */
public final class BatteryPollingTask
implements Runnable {

    private void run_impl() {
        // refresh the battery drawable once a minute
        while(true) {
            // Dividing by 1.0f leaves the value unchanged, so the post is skipped only when the
            // file reads exactly -1.
            final float level = BatteryPollingTask.getBatteryLevel() / 1.0f;
            if(level != -1.0f) {
                handler.post(new BatteryLevelUpdater(center, textView));
            }
            try {
                Thread.sleep(60000L);
            } catch (final InterruptedException ie) {
                return;
            }
        }
    }

    private static float getBatteryLevel() {
        final String output = ShellCommand.execute("cat /sys/class/power_supply/battery/capacity", true, true).getOutput();
        return Float.parseFloat(output.replace("\n", ""));
    }

    @Override
    public final void run() {
        this.run_impl();
    }

    public final Handler handler;
    public final xposed_center center;
    public final TextView textView;

    public BatteryPollingTask(
        final xposed_center xposed_center,
        final Handler handler,
        final TextView textView
    ) {
        this.center = xposed_center;
        this.handler = handler;
        this.textView = textView;
    }
}
