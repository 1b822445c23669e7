/*
 * Click handler for the login button: each click starts a new thread running LoginTask with this
 * activity and input field, so the root shell call and the server query stay off the UI thread.
 */
package app.login;

import android.view.View;
import android.widget.EditText;

import com.raltanor.mzxpt.Login;

public final class LoginButtonListener implements android.view.View.OnClickListener {

    public LoginButtonListener(Login login, EditText loginEditText) {
        this.login = login;
        this.qqInput = loginEditText;
    }
    public void onClick(View v) {
        (new Thread(new LoginTask(this.login, this.qqInput))).start();
    }

    public final Login login;
    public final EditText qqInput;
}
