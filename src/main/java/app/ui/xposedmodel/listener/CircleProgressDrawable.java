/*
 * Draws a ring-shaped progress gauge: first a transparent full circle, then a colored arc whose
 * sweep is progress out of 100. The Paint and RectF are passed in and changed on every draw, and
 * all geometry is fixed in pixels around the center (51, 51).
 */
package app.ui.xposedmodel.listener;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.raltanor.mzxpt.ui.xposedmodel.xposed_center;

public class CircleProgressDrawable extends Drawable {
    public final RectF bounds;
    public final Paint paint;
    public final int progress;

    public CircleProgressDrawable(xposed_center xposedCenter, Paint paint, int width, int height, int progress, RectF bounds) {
        this.paint = paint;
        this.progress = progress;
        this.bounds = bounds;
    }

    public void draw(Canvas canvas) {
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(8.0f);
        this.paint.setColor(Color.TRANSPARENT);
        canvas.drawCircle(51.0f, 51.0f, 43.0f, this.paint);
        // Arc color: green above 50, yellow above 25, red otherwise
        int level = this.progress;
        // A value above 100 fails both range checks and is drawn red, the same as 25 or below.
        if (level <= 50 || level > 100) {
            int lowLevel = this.progress;
            if (lowLevel <= 25 || lowLevel > 50) {
                this.paint.setColor(Color.RED);
            } else {
                this.paint.setColor(Color.YELLOW);
            }
        } else {
            this.paint.setColor(Color.GREEN);
        }
        this.bounds.set(8.0f, 8.0f, 94.0f, 94.0f);
        // The sweep is computed in integer math before the cast, e.g. progress 37 gives 37*360/100
        // = 133 degrees. The arc starts at 90 degrees, the bottom in Android's clockwise angles,
        // and the 8..94 bounds match the radius-43 circle.
        canvas.drawArc(this.bounds, 90.0f, (float) (this.progress * 360 / 100), false, this.paint);
    }

    public int getOpacity() {
        return 0;
    }

    public void setAlpha(int alpha) {
    }

    public void setColorFilter(ColorFilter colorFilter) {
    }
}
