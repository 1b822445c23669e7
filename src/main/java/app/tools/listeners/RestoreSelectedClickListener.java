package app.tools.listeners;

import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

/**
 * Starts one worker thread per checked switch to undo that setting. The threads run at the same
 * time, in no set order.
 */
public final class RestoreSelectedClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public RestoreSelectedClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Switch states are read at click time, and unchecked items are left as they are.
        ToolsFragment fragment2 = this.fragment;
        if (fragment2.seSwitch.isChecked()) {
            new Thread(new RestoreClockSecondsTask(fragment2)).start();
        }
        if (fragment2.bdSwitch.isChecked()) {
            new Thread(new OverscanResetTask(fragment2)).start();
        }
        if (fragment2.dpSwitch.isChecked()) {
            new Thread(new RestoreWmDensityTask(fragment2)).start();
        }
        if (fragment2.windowAnimationSwitch.isChecked()) {
            new Thread(new RestoreWindowAnimTask(fragment2)).start();
        }
        if (fragment2.transitionAnimationSwitch.isChecked()) {
            new Thread(new RestoreTransitionAnimTask(fragment2)).start();
        }
        if (fragment2.animatorDurationSwitch.isChecked()) {
            new Thread(new AnimatorScaleResetTask(fragment2)).start();
        }
        // The warning shows only when none of the six switches is checked, so no thread was
        // started.
        if (!fragment2.seSwitch.isChecked() && !fragment2.dpSwitch.isChecked() && !fragment2.bdSwitch.isChecked() && !fragment2.animatorDurationSwitch.isChecked() && !fragment2.transitionAnimationSwitch.isChecked() && !fragment2.windowAnimationSwitch.isChecked()) {
            Toast.makeText(fragment2.getContext(), "请至少选择一种需要操作的项目!", Toast.LENGTH_LONG).show();
        }
    }
}
