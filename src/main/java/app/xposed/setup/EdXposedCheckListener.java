/*
 * Keeps EdXposed and Taichi mutually exclusive: checking the EdXposed switch unchecks the Taichi
 * switch, resets the progress bar and logs the choice. Unchecking only blanks the log.
 */
package app.xposed.setup;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

public final class EdXposedCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final XposedFragment fragment;

    public EdXposedCheckListener(XposedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.fragment.taichiSwitch.setChecked(false);
            this.fragment.progressBar.setProgress(0);
            this.fragment.logView.setText("已选EdXposed");
        } else {
            // Progress is left as it is when the switch is turned off.
            this.fragment.logView.setText(" ");
        }
    }
}
