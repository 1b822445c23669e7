/*
 * Dialog button handler that unchecks the fragment's EdXposed switch, so cancelling the prompt
 * leaves EdXposed unselected.
 */
package app.xposed.setup;

import android.content.DialogInterface;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

public final class EdXposedCancelListener implements DialogInterface.OnClickListener {
  /**
   * Fragment whose switch is reset; the button index is ignored.
   */
  public final XposedFragment fragment;

  public EdXposedCancelListener(XposedFragment xposedFragment) {
    this.fragment = xposedFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int i) {
    this.fragment.edxSwitch.setChecked(false);
  }
}
