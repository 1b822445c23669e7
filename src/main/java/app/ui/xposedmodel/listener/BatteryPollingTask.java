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
        final BatteryPollingTask parent = this;
        final xposed_center parent2 = parent.center;
        final Handler bh = parent.handler;
        final TextView textView = parent.textView;
        // refresh the battery drawable once a minute
        while(true) {
            // -1 is the "skip this round" value; a capacity file reading "-1" posts nothing. A
            // parse failure throws and ends polling for good.
            final float f = BatteryPollingTask.getBatteryLevel() / 1.0f;
            final float f2 = -1.0f;
            final boolean bl = f != f2;
            if(bl) {
                final BatteryLevelUpdater mb = new BatteryLevelUpdater(parent2, textView);
                // The updater reads the capacity file again on the Handler's thread, so the level
                // drawn may differ from the one checked here.
                bh.post(mb);
            }
            try {
                // 60000 ms, so the drawable updates once a minute.
                Thread.sleep(60000L);
            } catch (final InterruptedException ie) {
                return;
            }
        }
    }

    private static float getBatteryLevel() {
        final String str = ShellCommand.execute("cat /sys/class/power_supply/battery/capacity", true, true).getOutput();
        final String str2 = str.replace("\n", "");
        return Float.parseFloat(str2);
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
