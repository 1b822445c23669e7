package app.ui.xposedmodel.listener;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.TextView;

import app.shell.ShellCommand;
import com.raltanor.mzxpt.ui.xposedmodel.xposed_center;

public final class BatteryLevelUpdater
implements Runnable {

    private void run_impl() {
        final BatteryLevelUpdater batteryLevelUpdater = this;
        final Paint paint = new Paint();
        final RectF rectF = new RectF();
        final Rect rect = new Rect();
        final xposed_center xposed_center = batteryLevelUpdater.center;
        final TextView textView = batteryLevelUpdater.textView;
        // A blocking shell read. Trailing newlines are stripped before parsing. Any other
        // non-numeric output throws NumberFormatException out of run.
        final String string = ShellCommand.execute("cat /sys/class/power_supply/battery/capacity", true, true).getOutput();
        final int i = Integer.parseInt(string.replace("\n", ""));
        // The stroke and size arguments 8 and 51 are fixed, and the level comes from the fresh
        // read above, not from the poller's value.
        final CircleProgressDrawable circleProgressDrawable = new CircleProgressDrawable(xposed_center, paint,
        8, 51, i, rectF);
        textView.setBackgroundDrawable(circleProgressDrawable);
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
