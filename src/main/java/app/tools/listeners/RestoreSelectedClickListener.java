/*
 * Works like the apply listener but uses the restore tasks. Each checked switch starts its own
 * thread running the matching reset task, with no order between them. An empty selection only
 * shows a toast.
 */
package app.tools.listeners;

import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

public final class RestoreSelectedClickListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public RestoreSelectedClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(View view) {
        // The switches are read at click time on the UI thread. Items whose switch is unchecked
        // are left unchanged.
        if (fragment.seSwitch.isChecked()) {
            new Thread(new RestoreClockSecondsTask(fragment)).start();
        }
        if (fragment.bdSwitch.isChecked()) {
            new Thread(new OverscanResetTask(fragment)).start();
        }
        if (fragment.dpSwitch.isChecked()) {
            new Thread(new RestoreWmDensityTask(fragment)).start();
        }
        if (fragment.windowAnimationSwitch.isChecked()) {
            new Thread(new RestoreWindowAnimTask(fragment)).start();
        }
        if (fragment.transitionAnimationSwitch.isChecked()) {
            new Thread(new RestoreTransitionAnimTask(fragment)).start();
        }
        if (fragment.animatorDurationSwitch.isChecked()) {
            new Thread(new AnimatorScaleResetTask(fragment)).start();
        }
        // This toast appears only when all six switches are unchecked. Otherwise each started task
        // reports on its own.
        if (!fragment.seSwitch.isChecked() && !fragment.dpSwitch.isChecked() && !fragment.bdSwitch.isChecked() && !fragment.animatorDurationSwitch.isChecked() && !fragment.transitionAnimationSwitch.isChecked() && !fragment.windowAnimationSwitch.isChecked()) {
            Toast.makeText(fragment.getContext(), "请至少选择一种需要操作的项目!", Toast.LENGTH_LONG).show();
        }
    }
}
