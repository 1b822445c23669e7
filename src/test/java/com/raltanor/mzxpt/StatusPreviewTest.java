/*
 * Tests the status preview screen (xposed_center) end to end, and its two drawing helpers on their
 * own. The first test waits for the battery ring and the temperature label to fill. It then finds
 * the new threads whose stacks contain a PollingTask class and checks that leaving the screen ends
 * both. The other tests feed boundary values straight to CircleProgressDrawable and
 * TemperatureLabelUpdater and compare the colour and text against parallel arrays.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.TextView;

import com.raltanor.mzxpt.ui.xposedmodel.xposed_center;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import app.ui.xposedmodel.listener.CircleProgressDrawable;
import app.ui.xposedmodel.listener.TemperatureLabelUpdater;

/** Job 12: the status preview's battery ring and CPU temperature. */
public class StatusPreviewTest extends AppTestBase {

    @Test
    public void previewShowsTheDevicesBatteryAndTemperatureUntilItCloses() throws Exception {
        // Threads alive before the screen opens are recorded, so the later set holds only threads
        // started after open().
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        xposed_center center = open(R.id.nav_center);
        TextView battery = center.getView().findViewById(R.id.tv_battery);
        TextView temperature = center.getView().findViewById(R.id.tv_cpu_temp);
        waitFor(() -> battery.getBackground() instanceof CircleProgressDrawable && temperature.getText().length() > 0);
        assertEquals(76, ((CircleProgressDrawable) battery.getBackground()).progress);
        assertEquals("42.0℃", temperature.getText().toString());
        assertEquals(Color.GREEN, temperature.getCurrentTextColor());
        Set<Thread> polling = new HashSet<>(Thread.getAllStackTraces().keySet());
        polling.removeAll(before);
        // Only threads running a class whose name ends in PollingTask are kept; the count of 2
        // then refers to those alone.
        polling.removeIf(t -> Arrays.stream(t.getStackTrace()).noneMatch(f -> f.getClassName().endsWith("PollingTask")));
        assertEquals(2, polling.size());
        shadowOf(center.requireActivity()).clickMenuItem(R.id.nav_home);
        idle();
        waitFor(() -> polling.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void ringIsGreenAbove50YellowAbove25ElseRed() {
        int[] levels = {100, 51, 50, 26, 25, 0, 101};
        int[] colours = {Color.GREEN, Color.GREEN, Color.YELLOW, Color.YELLOW, Color.RED, Color.RED, Color.RED};
        for (int i = 0; i < levels.length; i++) {
            Paint paint = new Paint();
            // The colour is read back from the Paint passed in after draw; 101 is outside 0 to 100
            // and the test expects red, the same as 0.
            new CircleProgressDrawable(null, paint, 8, 51, levels[i], new RectF())
                    .draw(new Canvas(Bitmap.createBitmap(102, 102, Bitmap.Config.ARGB_8888)));
            assertEquals("level " + levels[i], colours[i], paint.getColor());
        }
    }

    @Test
    public void temperatureHasOneDecimalAndIsGreenBelow45RedAbove60() {
        // 47.26 rounds to 47.3 at one decimal; 45 and 60 both give yellow, so green is strictly
        // below 45 and red strictly above 60.
        float[] degrees = {47.26f, 44.9f, 45f, 60f, 60.1f};
        String[] texts = {"47.3℃", "44.9℃", "45.0℃", "60.0℃", "60.1℃"};
        int[] colours = {Color.YELLOW, Color.GREEN, Color.YELLOW, Color.YELLOW, Color.RED};
        TextView label = new TextView(context());
        for (int i = 0; i < degrees.length; i++) {
            // run() is called on the test thread, so the label changes right away with no message
            // posted.
            new TemperatureLabelUpdater(label, degrees[i]).run();
            assertEquals(texts[i], label.getText().toString());
            assertEquals(texts[i], colours[i], label.getCurrentTextColor());
        }
    }
}
