/*
 * Starts one worker thread for each checked switch on the tools fragment, and each thread runs the
 * matching apply task. Up to six shell-backed changes can run at once, with no order between them.
 * When no switch is checked, the listener only shows a toast.
 */
package app.tools.listeners;

import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

public final class ApplySelectedClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public ApplySelectedClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Switch states are read on the UI thread at click time. Each task reads its own value
        // from the fragment later, when its thread runs.
        if (fragment.seSwitch.isChecked()) {
            new Thread(new ClockSecondsApplyTask(fragment)).start();
        }
        if (fragment.bdSwitch.isChecked()) {
            new Thread(new OverscanApplyTask(fragment)).start();
        }
        if (fragment.dpSwitch.isChecked()) {
            new Thread(new WmDensityApplyTask(fragment)).start();
        }
        if (fragment.windowAnimationSwitch.isChecked()) {
            new Thread(new WindowScaleApplyTask(fragment)).start();
        }
        if (fragment.transitionAnimationSwitch.isChecked()) {
            new Thread(new TransitionScaleApplyTask(fragment)).start();
        }
        if (fragment.animatorDurationSwitch.isChecked()) {
            new Thread(new AnimatorScaleApplyTask(fragment)).start();
        }
        // This toast appears only when all six switches are unchecked. Otherwise each started task
        // posts its own message.
        if (!fragment.seSwitch.isChecked() && !fragment.dpSwitch.isChecked() && !fragment.bdSwitch.isChecked() && !fragment.animatorDurationSwitch.isChecked() && !fragment.transitionAnimationSwitch.isChecked() && !fragment.windowAnimationSwitch.isChecked()) {
            Toast.makeText(fragment.getContext(), "请至少选择一种需要操作的项目!", Toast.LENGTH_LONG).show();
        }
    }
}
