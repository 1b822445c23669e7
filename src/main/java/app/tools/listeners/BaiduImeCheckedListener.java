/*
 * When bdSwitch is checked, resets the progress bar and shows a selection message in the log view.
 * When it is unchecked, it blanks the log view.
 */
package app.tools.listeners;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

public final class BaiduImeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolsFragment fragment;

    public BaiduImeCheckedListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Reads bdSwitch directly, so the isChecked argument is not used.
        if (fragment.bdSwitch.isChecked()) {
            fragment.progressBar.setProgress(0);
            fragment.logView.setText("已选百度输入法填充功能！");
            return;
        }
        fragment.logView.setText(" ");
    }
}
