package app.ui.xposedmodel.listener;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import lib.colorpicker.view.ColorPickerDialog;

/**
 * Color-picker listener that only keeps the fragment and overrides no callbacks.
 */
public class XposedFragmentHolder extends ColorPickerDialog.Listener {
    public final xposedmodelFragment fragment;

    public XposedFragmentHolder(xposedmodelFragment xposedmodelfragment) {
        this.fragment = xposedmodelfragment;
    }
}
