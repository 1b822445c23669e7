/*
 * Background loop that reads the CPU temperature file and converts the reading from thousandths to
 * whole degrees. It then posts a TemperatureLabelUpdater carrying that value to the handler, which
 * updates the text view on the handler's thread.
 */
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
        // refresh the temperature label every five seconds
        while(true) {
            // Division by 1e3 turns a raw reading of 47260 into 47.26. The post is skipped only
            // when the raw value is exactly -1000; a non-numeric read throws out of run.
            final float temperature = CpuTempPollingTask.getCpuTemperature() / 1e3f;
            if(temperature != -1.0f) {
                handler.post(new TemperatureLabelUpdater(textView, temperature));
            }
            try {
                Thread.sleep(5000);
            } catch (final InterruptedException ie) {
                return;
            }
        }
    }

    private static float getCpuTemperature() {
        final String output = ShellCommand.execute("cat /sys/class/meizu/cpu_temp/temp", false, true).getOutput();
        return Float.parseFloat(output);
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
