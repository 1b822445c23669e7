/*
 * Dialog button handler that unchecks the fragment's su switch, so declining the prompt drops it
 * from the uninstall selection.
 */
package app.xposed.setup;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

public final class SuperSuCancelListener implements DialogInterface.OnClickListener {
  public final XposedFragment fragment;

  public SuperSuCancelListener(XposedFragment xposedFragment) {
    this.fragment = xposedFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.fragment.suSwitch.setChecked(false);
  }
}
