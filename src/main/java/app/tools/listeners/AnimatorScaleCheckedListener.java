/*
 * Change listener for the animator-duration switch. When that switch is on, it resets the progress
 * bar, logs the choice and opens a decimal input dialog. When it is off, it clears the log line.
 */
package app.tools.listeners;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class AnimatorScaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolsFragment fragment;

    public AnimatorScaleCheckedListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The branch reads fragment.animatorDurationSwitch, not the button passed in.
        if (fragment.animatorDurationSwitch.isChecked()) {
            fragment.progressBar.setProgress(0);
            fragment.logView.setText("已选动画程序时长缩放功能!");
            // On OK, AnimatorScaleInputListener first stores the typed text in animatorScaleValue,
            // then SaveConfirmClickListener runs. The prompt is also the prefilled, preselected
            // text.
            AlertDialogHelper.getInstance().showInputDialog(fragment.getContext(), R.drawable.icon_tip, "提示", "请输入动画数值(0~10，推荐1.25)：", new InputDialogConfig(InputType.TYPE_NUMBER_FLAG_DECIMAL, "请输入动画数值(0~10，推荐1.25)："), new AnimatorScaleInputListener(fragment), "确定", new SaveConfirmClickListener(fragment), "取消", CancelDialogClickListener.INSTANCE);
            return;
        }
        // A single space, not an empty string, replaces the log text.
        fragment.logView.setText(" ");
    }
}
