/*
 * Reads the battery capacity file through a shell command and sets the text view's background to a
 * CircleProgressDrawable built from that level. BatteryPollingTask posts it to a Handler, so the
 * view is touched on that handler's thread.
 */
package app.ui.xposedmodel.listener;

import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import app.shell.ShellCommand;
import com.raltanor.mzxpt.ui.xposedmodel.xposed_center;

public final class BatteryLevelUpdater
implements Runnable {

    private void run_impl() {
        final Paint paint = new Paint();
        final RectF rectF = new RectF();
        final String output = ShellCommand.execute("cat /sys/class/power_supply/battery/capacity", true, true).getOutput();
        // Newlines are stripped because Integer.parseInt rejects whitespace: output "87\n" becomes
        // 87. Any other non-numeric output throws NumberFormatException.
        final int level = Integer.parseInt(output.replace("\n", ""));
        textView.setBackgroundDrawable(new CircleProgressDrawable(center, paint, 8, 51, level, rectF));
    }

    @Override
    public final void run() {
        this.run_impl();
    }

    public final xposed_center center;
    public final TextView textView;

    public BatteryLevelUpdater(final xposed_center xposed_center, final TextView textView) {
        this.center = xposed_center;
        this.textView = textView;
    }
}
