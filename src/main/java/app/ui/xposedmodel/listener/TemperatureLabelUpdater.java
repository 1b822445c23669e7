package app.ui.xposedmodel.listener;

import android.graphics.Color;
import android.widget.TextView;

/**
 * Formats the temperature for display, e.g. 47.26 shows as "47.3℃". It runs on whatever thread the
 * Handler posts to. Exactly 45.0 and 60.0 both show yellow.
 */
public final class TemperatureLabelUpdater
implements Runnable {

    private void run_impl() {
        // One decimal place only, so readings that differ by less than 0.05 may show the same
        // text.
        textView.setText(String.format("%.1f℃", temperature));
        // green below 45, red above 60, yellow in between
        textView.setTextColor(temperature < 45.0f ? Color.GREEN : temperature > 60.0f ? Color.RED : Color.YELLOW);
    }

    @Override
    public final void run() {
        this.run_impl();
    }

    public final float temperature;
    public final TextView textView;

    public TemperatureLabelUpdater(final TextView textView, final float temperature) {
        this.textView = textView;
        this.temperature = temperature;
    }
}
