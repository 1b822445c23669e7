/*
 * Receives the picked colour from a ColorPickerPopup and stores it through the fragment's
 * savePreference as a decimal string; for example an opaque red, 0xFFFF0000, is saved as "-65536".
 */
package app.ui.xposedmodel.listener;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import top.defaults.colorpicker.ColorPickerPopup;

/**
 * Color-picker observer that saves the picked colour under time_color_content.
 */
public class TimeColorPickerObserver extends ColorPickerPopup.ColorPickerObserver {
    public final xposedmodelFragment fragment;

    public TimeColorPickerObserver(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }

    @Override
    public void onColorPicked(int color) {
        this.fragment.savePreference("time_color_content", String.valueOf(color));
    }
}
