/*
 * Decides the mode after the username was not found: the count of matching qqnumber rows, stored
 * in login.loginMode, picks either public mode or registration of a new pro user bound to this
 * device.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.raltanor.mzxpt.Login;
import com.raltanor.mzxpt.MZXPT;
import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.config.qqnumber;

import java.util.List;

import app.settings.SettingsCache;

public class QqNumberFindListener extends FindListener<qqnumber> {

    public QqNumberFindListener(Login login) {
        this.login = login;
    }

    public void done(List<qqnumber> list, BmobException e) {
        // The query set a limit of 1, so the count is 0 or 1; any other value would match neither
        // branch and do nothing.
        this.login.loginMode = list.size();
        if (this.login.loginMode == 0) {
            Toast.makeText(this.login.getApplicationContext(), "当前设定为公开版！如果要升级捐赠版，请加QQ群：123456789", Toast.LENGTH_LONG).show();
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("status", "1");
            Intent intent = new Intent(this.login, MZXPT.class);
            this.login.startActivity(intent);
        } else if (this.login.loginMode == 1) {
            Login mainActivity = this.login;
            // username comes from the password field, which holds the typed text, and meid from
            // the device identifier read in LoginTask.
            String username = mainActivity.password, meid = mainActivity.account;
            mzxptusr mzxptusr = new mzxptusr();
            mzxptusr.setUsername(username);
            mzxptusr.setMeid(meid);
            mzxptusr.setStatus("pro");
            mzxptusr.save(new RegisterListener(mainActivity));
        }
    }
    public final Login login;
}
