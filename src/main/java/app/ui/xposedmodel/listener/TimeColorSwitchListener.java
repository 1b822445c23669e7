/*
 * Switch handler for the time color option. Unlocked and switched on, it stores time_color as "1"
 * and opens a ColorPickerPopup from the top.defaults library, anchored at anchorView; the chosen
 * color goes to a TimeColorPickerObserver. Unlocked and off, it stores "0". Locked, it shows a
 * paid-only toast and unchecks timeColor.
 */
package app.ui.xposedmodel.listener;

import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;

import app.util.StringHelper;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import top.defaults.colorpicker.ColorPickerPopup;

public final class TimeColorSwitchListener
implements CompoundButton.OnCheckedChangeListener {

    private void onCheckedChanged_impl(final CompoundButton compoundButton, final boolean bl) {
        final xposedmodelFragment xposedmodelFragment = this.fragment;
        if(this.unlocked) {
            if(xposedmodelFragment.timeColor.isChecked()) {
                // The flag is saved before the popup appears, so it already reads "1" while the
                // user is still choosing a color.
                xposedmodelFragment.savePreference("time_color", "1");
                // The picker starts on red with its brightness and alpha controls turned off, uses
                // Chinese OK and cancel titles, and shows an indicator plus the color's value.
                new ColorPickerPopup.Builder(xposedmodelFragment.getContext())
                        .initialColor(Color.RED)
                        .enableBrightness(false)
                        .enableAlpha(false)
                        .okTitle("确定")
                        .cancelTitle("取消")
                        .showIndicator(true)
                        .showValue(true)
                        .build()
                        .show(this.anchorView, new TimeColorPickerObserver(xposedmodelFragment));
            } else {
                xposedmodelFragment.savePreference("time_color", "0");
            }
        } else {
            StringHelper.showToast(xposedmodelFragment, "付费专享功能！", 1);
            xposedmodelFragment.timeColor.setChecked(false);
        }
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean bl) {
        this.onCheckedChanged_impl(compoundButton, bl);
    }

    public final boolean unlocked;
    public final xposedmodelFragment fragment;
    public final View anchorView;

    public TimeColorSwitchListener(
        final xposedmodelFragment xposedmodelFragment,
        final boolean bl,
        final View view
    ) {
        this.fragment = xposedmodelFragment;
        this.unlocked = bl;
        this.anchorView = view;
    }
}
