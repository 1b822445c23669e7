/*
 * Follows the same flow as the transition listener, but for window animation scale. A checked
 * switch resets the progress bar, logs a message and opens a decimal input dialog that feeds
 * WindowScaleInputListener. Unchecking the switch blanks the log. WindowScaleApplyTask later reads
 * windowScaleValue when its thread runs.
 */
package app.tools.listeners;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class WindowScaleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolsFragment fragment;

    public WindowScaleCheckedListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (fragment.windowAnimationSwitch.isChecked()) {
            fragment.progressBar.setProgress(0);
            fragment.logView.setText("已选状窗口动画缩放功能!");
            // Unlike the other dialogs here, confirm goes to SaveResultClickListener and cancel
            // goes to DismissDialogClickListener.INSTANCE. Both call prepareDismiss and then
            // dismiss.
            AlertDialogHelper.getInstance().showInputDialog(fragment.getContext(), R.drawable.icon_tip, "提示", "请输入动画数值(0~10，推荐1.25)：", new InputDialogConfig(InputType.TYPE_NUMBER_FLAG_DECIMAL, "请输入动画数值(0~10，推荐1.25)："), new WindowScaleInputListener(fragment), "确定", new SaveResultClickListener(fragment), "取消", DismissDialogClickListener.INSTANCE);
            return;
        }
        fragment.logView.setText(" ");
    }
}
