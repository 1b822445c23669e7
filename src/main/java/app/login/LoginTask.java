/*
 * Runs the login steps on a worker thread. It saves the typed text, then only if root is available
 * reads the device serial into login.account and the typed text into login.password, and queries
 * the mzxptusr table by username; LoginFindListener and the listeners it chains read both fields
 * later.
 */
package app.login;

import android.widget.EditText;
import android.widget.Toast;

import cn.bmob.v3.BmobQuery;

import com.raltanor.mzxpt.Login;
import com.raltanor.mzxpt.config.mzxptusr;

import app.settings.SettingsCache;
import app.shell.ShellCommand;
import app.support.ShellResult;

public final class LoginTask implements java.lang.Runnable {

    public LoginTask(Login login, EditText loginEditText) {
        this.login = login;
        this.qqInput = loginEditText;
    }
    public void run() {
        final Login lo = login;
        // Saved before the root check, so the text is kept even when login stops here.
        SettingsCache.getInstance(lo.getApplicationContext()).setValue("qqnumber", qqInput.getText().toString());
        if (ShellCommand.hasRoot()) {
            try {
                ShellResult result = ShellCommand.execCommand("getprop ro.boot.serialno", true, true);
                // On a zero exit code every newline is removed, e.g. "ABC123\n" becomes "ABC123";
                // otherwise the stderr text is stored instead.
                lo.account = (result.exitCode == 0 ? result.stdout.replace("\n", "") : result.stderr);
            } catch (Exception e) {
                // runs on a worker thread, so toasts go through the UI thread
                lo.runOnUiThread(() -> Toast.makeText(lo.getApplicationContext(), "未能获取手机标识码！", Toast.LENGTH_LONG).show());
            }
            // Must be set before the query runs, because the fallback lookup and the registration
            // read it.
            lo.password = qqInput.getText().toString();
            String username = qqInput.getText().toString();
            try {
                BmobQuery<mzxptusr> query = new BmobQuery<>();
                query.addWhereEqualTo("username", username);
                query.setLimit(1);
                query.findObjects(new LoginFindListener(lo));
            } catch (Exception e) {
                lo.runOnUiThread(() -> Toast.makeText(lo.getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show());
            }
        } else lo.runOnUiThread(() -> Toast.makeText(lo.getApplicationContext(), "未能获取Root权限！", Toast.LENGTH_LONG).show());
    }

    public final Login login;
    public final EditText qqInput;
}
