/*
 * Stores the remember-QQ checkbox state in settings as "1" or "0" whenever it changes.
 */
package app.login;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.raltanor.mzxpt.Login;

import app.settings.SettingsCache;

public final class RememberQqListener implements android.widget.CompoundButton.OnCheckedChangeListener {

    public RememberQqListener(Login login, CheckBox loginCheckBox) {
        this.login = login;
        this.rememberBox = loginCheckBox;
    }
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Login activity = login;
        CheckBox checkBox = this.rememberBox;
        // The state is read back from the stored checkbox, so the saved value follows that box
        // rather than the callback argument.
        isChecked = checkBox.isChecked();
        SettingsCache.getInstance(activity.getApplicationContext()).setValue("rememberqq", (isChecked ? "1" : "0"));
    }

    public final Login login;
    public final CheckBox rememberBox;
}
