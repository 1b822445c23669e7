package app.tools.listeners;

import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

/**
 * Starts one worker thread per checked switch. The six tasks run at the same time, in no set
 * order.
 */
public final class ApplySelectedClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ApplySelectedClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        ToolsFragment fragment2 = this.fragment;
        // Each branch is independent, so checking several switches starts several threads at once.
        if (fragment2.seSwitch.isChecked()) {
            new Thread(new ClockSecondsApplyTask(fragment2)).start();
        }
        if (fragment2.bdSwitch.isChecked()) {
            new Thread(new OverscanApplyTask(fragment2)).start();
        }
        if (fragment2.dpSwitch.isChecked()) {
            new Thread(new WmDensityApplyTask(fragment2)).start();
        }
        if (fragment2.windowAnimationSwitch.isChecked()) {
            new Thread(new WindowScaleApplyTask(fragment2)).start();
        }
        if (fragment2.transitionAnimationSwitch.isChecked()) {
            new Thread(new TransitionScaleApplyTask(fragment2)).start();
        }
        if (fragment2.animatorDurationSwitch.isChecked()) {
            new Thread(new AnimatorScaleApplyTask(fragment2)).start();
        }
        // Warns only when none of the six switches is checked, so nothing was started.
        if (!fragment2.seSwitch.isChecked() && !fragment2.dpSwitch.isChecked() && !fragment2.bdSwitch.isChecked() && !fragment2.animatorDurationSwitch.isChecked() && !fragment2.transitionAnimationSwitch.isChecked() && !fragment2.windowAnimationSwitch.isChecked()) {
            Toast.makeText(fragment2.getContext(), "请至少选择一种需要操作的项目!", Toast.LENGTH_LONG).show();
        }
    }
}
