/*
 * Reacts to the Storage Redirect switch: when it is on, it resets progress and logs the choice,
 * and when it is off, it blanks the log.
 */
package app.xposed.setup;

import android.widget.CompoundButton;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

public final class StorageRedirectCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final XposedFragment fragment;

  public StorageRedirectCheckListener(XposedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    // Reads srSwitch itself rather than the isChecked argument; unlike the EdXposed listener, it
    // unchecks no other switch.
    if (this.fragment.srSwitch.isChecked()) {
      this.fragment.progressBar.setProgress(0);
      this.fragment.logView.setText("已选Storage Redirect");
    } else {
      this.fragment.logView.setText(" ");
    }
  }
}
