// Stand-in for the colour picker library's popup (top.defaults.colorpicker.ColorPickerPopup): a framework dialog.
package top.defaults.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPickerPopup {
    private final Builder builder;

    private ColorPickerPopup(Builder builder) {
        this.builder = builder;
    }

    // hue, saturation, brightness and alpha sliders; brightness and alpha only when enabled
    public void show(View anchor, final ColorPickerObserver observer) {
        // The anchor argument is ignored in this stub, which opens a framework AlertDialog with
        // hue, saturation, brightness and alpha sliders; the library's popup is instead a
        // PopupWindow shown over the anchor view with a colour wheel.
        Context context = builder.context;
        float[] hsv = new float[3];
        Color.colorToHSV(builder.initialColor, hsv);
        int[] start = {Math.round(hsv[0]), Math.round(hsv[1] * 100), Math.round(hsv[2] * 100),
                builder.enableAlpha ? Color.alpha(builder.initialColor) : 255};
        int[] max = {360, 100, 100, 255};
        String[] labels = {"色相", "饱和度", "亮度", "透明度"};
        final SeekBar[] bars = new SeekBar[4];
        final int[] picked = new int[1];
        final View indicator = new View(context);
        final TextView value = new TextView(context);
        SeekBar.OnSeekBarChangeListener update = new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                picked[0] = Color.HSVToColor(bars[3].getProgress(), new float[]{bars[0].getProgress(),
                        bars[1].getProgress() / 100f, bars[2].getProgress() / 100f});
                indicator.setBackgroundColor(picked[0]);
                value.setText(String.format("#%08X", picked[0]));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 24, 48, 0);
        if (builder.showIndicator) {
            layout.addView(indicator, new LinearLayout.LayoutParams(-1, 96));
        }
        if (builder.showValue) {
            layout.addView(value);
        }
        for (int i = 0; i < bars.length; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setMax(max[i]);
            bars[i].setProgress(start[i]);
            bars[i].setOnSeekBarChangeListener(update);
            if ((i != 2 || builder.enableBrightness) && (i != 3 || builder.enableAlpha)) {
                TextView label = new TextView(context);
                label.setText(labels[i]);
                layout.addView(label);
                layout.addView(bars[i]);
            }
        }
        update.onProgressChanged(bars[0], start[0], false);
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(builder.okTitle, (dialog, which) -> observer.onColorPicked(picked[0]))
                .setNegativeButton(builder.cancelTitle, null)
                .show();
    }

    public abstract static class ColorPickerObserver {
        public abstract void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor = Color.MAGENTA;
        private boolean enableBrightness = true;
        private boolean enableAlpha;
        private String okTitle = "确定";
        private String cancelTitle = "取消";
        private boolean showIndicator = true;
        private boolean showValue = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            enableBrightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            enableAlpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            showIndicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            showValue = show;
            return this;
        }

        public ColorPickerPopup build() {
            return new ColorPickerPopup(this);
        }
    }
}
