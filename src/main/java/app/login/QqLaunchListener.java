/*
 * Opens an external app through a custom-scheme URI on click and reports by toast whether it
 * launched.
 */
package app.login;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.raltanor.mzxpt.Login;

public final class QqLaunchListener implements android.view.View.OnClickListener {

    public QqLaunchListener(Login login) {
        this.login = login;
    }
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DEXAMPLE_GROUP_KEY"));
        boolean launched;
        try {
            // startActivity throws when no installed app handles the scheme; that is caught and
            // reported as a failed launch.
            login.startActivity(intent);
            launched = true;
        } catch (Exception e) {
            launched = false;
        }
        Toast.makeText(login.getApplicationContext(), launched ? "呼起手Q成功" : "呼起失败\n未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
    }

    public final Login login;
}
