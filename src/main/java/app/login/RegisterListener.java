/*
 * Completes registration: on a successful save it writes the same logged-in flags as a matched
 * login and opens MZXPT, otherwise it shows a toast saying the device is already bound.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.raltanor.mzxpt.Login;
import com.raltanor.mzxpt.MZXPT;

import app.settings.SettingsCache;

public class RegisterListener extends SaveListener<String> {

    public RegisterListener(Login login) {
        this.login = login;
    }
    public void done(BmobException e) {
        if (null == e) {
            Toast.makeText(this.login.getApplicationContext(), "注册成功！", Toast.LENGTH_SHORT).show();
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("status", "1");
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("login_status", "0");
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("Extra", "8080");
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("loginfo", this.login.account);
            Intent intent = new Intent(this.login.getApplicationContext(), MZXPT.class);
            this.login.startActivity(intent);
        } else {
            // Every save error gets this message, whatever the cause in e.
            Toast.makeText(this.login.getApplicationContext(), "注册失败，设备已经绑定！", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void done(String objectId, BmobException e) {
        // The new object id is dropped here; only the error decides the outcome.
        done(e);
    }

    public final Login login;
}
