/*
 * Shows a toast using the fragment's context, then calls DialogHelper.prepareDismiss before
 * dismissing the dialog. It writes no setting or field itself. The window scale dialog uses it as
 * its confirm handler.
 */
package app.tools.listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import app.dialogs.core.util.DialogHelper;

public final class SaveResultClickListener implements DialogInterface.OnClickListener {
    public final ToolsFragment fragment;

    public SaveResultClickListener(ToolsFragment toolsFragment) {
        this.fragment = toolsFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Toast.makeText(this.fragment.getContext(), "已存储", Toast.LENGTH_LONG).show();
        DialogHelper.prepareDismiss(dialogInterface);
        dialogInterface.dismiss();
    }
}
