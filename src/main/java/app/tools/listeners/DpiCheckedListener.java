/*
 * When the DPI switch becomes checked, resets the progress bar, logs the selection and opens an
 * input dialog that feeds a DpiInputListener. The dialog's confirm button only shows a toast and
 * closes it. Unchecking the switch just blanks the log view.
 */
package app.tools.listeners;

import android.text.InputType;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;

public final class DpiCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ToolsFragment fragment;

    public DpiCheckedListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (fragment.dpSwitch.isChecked()) {
            fragment.progressBar.setProgress(0);
            fragment.logView.setText("已选状DPI调整功能!");
            // TYPE_CLASS_NUMBER limits input to plain digits, so a value such as 385 can be typed
            // but a decimal point cannot. Cancel goes to the shared CancelDialogClickListener
            // instance.
            AlertDialogHelper.getInstance().showInputDialog(fragment.getContext(), R.drawable.icon_tip, "提示", "请输入DPI(建议360~480，推荐385)：", new InputDialogConfig(InputType.TYPE_CLASS_NUMBER, "请输入DPI(建议360~480，推荐385)："), new DpiInputListener(fragment), "确定", new SaveConfirmClickListener(fragment), "取消", CancelDialogClickListener.INSTANCE);
            return;
        }
        fragment.logView.setText(" ");
    }
}
