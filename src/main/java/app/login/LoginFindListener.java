/*
 * Handles the result of the username lookup started by LoginTask. One matching record is checked
 * against the device identifier in login.account: a match writes the logged-in flags and opens
 * MZXPT, while a mismatch only shows a toast. No match resets the flags and chains a second lookup
 * in the qqnumber table, whose result QqNumberFindListener turns into public mode or a new
 * registration.
 */
package app.login;

import android.content.Intent;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.raltanor.mzxpt.Login;
import com.raltanor.mzxpt.MZXPT;
import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.config.qqnumber;

import java.util.List;

import app.settings.SettingsCache;

public class LoginFindListener extends FindListener<mzxptusr> {

    public LoginFindListener(Login login) {
        this.login = login;
    }
    public void done(List<mzxptusr> list, BmobException e) {
        // The query was limited to one row, so this branch means the username exists, and the loop
        // below runs exactly once.
        if (list.size() == 1) {
            for (mzxptusr bean : list) {
                if (this.login.account.equals(bean.getMeid())) {
                    Toast.makeText(this.login.getApplicationContext(), "登陆成功", Toast.LENGTH_LONG).show();
                    // These are the same four keys and values that RegisterListener writes on
                    // success, so keep both in step.
                    SettingsCache.getInstance(this.login.getApplicationContext()).setValue("status", "1");
                    SettingsCache.getInstance(this.login.getApplicationContext()).setValue("login_status", "0");
                    SettingsCache.getInstance(this.login.getApplicationContext()).setValue("Extra", "8080");
                    SettingsCache.getInstance(this.login.getApplicationContext()).setValue("loginfo", this.login.account);
                    Intent intent = new Intent(this.login, MZXPT.class);
                    this.login.startActivity(intent);
                } else
                    Toast.makeText(this.login.getApplicationContext(), "失败！更换了设备或者使用了隐匿设备信息的手段。", Toast.LENGTH_LONG).show();
            }
        } else {
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("status", "0");
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("login_status", "1");
            SettingsCache.getInstance(this.login.getApplicationContext()).setValue("Extra", "");
            Login mainActivity = this.login;
            // password holds the text typed into the input field, set by LoginTask before the
            // username query ran.
            String userQq = mainActivity.password;
            BmobQuery<qqnumber> query = new BmobQuery<qqnumber>();
            query.addWhereEqualTo("num", userQq);
            query.setLimit(1);
            query.findObjects(new QqNumberFindListener(mainActivity));
        }
    }
    public final Login login;

}
