package app.ui.xposedmodel.listener;

import android.os.Handler;
import android.widget.TextView;

import app.shell.ShellCommand;

public final class CpuTempPollingTask
implements Runnable {

    /**
     * Loops until interrupted, so it must run off the UI thread.
     */
    private void run_impl() {
        final Handler handler = this.handler;
        final TextView textView = this.textView;
        // refresh the temperature label every five seconds
        while(true) {
            // The file holds thousandths of a degree, e.g. 47250 becomes 47.25℃. The -1 skip case
            // only triggers on a raw value of -1000.
            final float f = CpuTempPollingTask.getCpuTemperature() / 1e3f;
            final float f2 = -1.0f;
            final boolean bl = f != f2;
            if(bl) {
                final TemperatureLabelUpdater mb = new TemperatureLabelUpdater(textView, f);
                handler.post(mb);
            }
            try {
                Thread.sleep(5000);
            } catch (final InterruptedException ie) {
                return;
            }
        }
    }

    private static float getCpuTemperature() {
        // Float.parseFloat trims surrounding whitespace, so no newline stripping is needed.
        // Non-numeric output throws and ends polling.
        final String str = ShellCommand.execute("cat /sys/class/meizu/cpu_temp/temp", false, true).getOutput();
        return Float.parseFloat(str);
    }

    @Override
    public final void run() {
        this.run_impl();
    }

    public final Handler handler;
    public final TextView textView;

    public CpuTempPollingTask(final Handler handler, final TextView textView) {
        this.handler = handler;
        this.textView = textView;
    }
}
