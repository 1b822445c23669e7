/*
 * On creation it inflates the login layout; if the cached rememberqq value is "1", it ticks the
 * remember box and refills the QQ field from the cached qqnumber. It then attaches the listeners
 * for the remember box, the login button and the join-group button.
 */
package com.raltanor.mzxpt;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import app.login.LoginButtonListener;
import app.login.QqLaunchListener;
import app.login.RememberQqListener;
import app.settings.SettingsCache;

/**
 * The start screen: the QQ number logs in; account (device serial), password (QQ number) and
 * loginMode are filled by the app.login listeners.
 */
public class Login extends Activity {
    public String account, password;
    public int loginMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EditText qq = findViewById(R.id.login_qq);
        CheckBox remember = findViewById(R.id.login_remember);
        SettingsCache cache = SettingsCache.getInstance(getApplicationContext());
        // equals is called on the returned value, so getValue must give a non-null string for this
        // key or onCreate throws.
        if (cache.getValue("rememberqq").equals("1")) {
            remember.setChecked(true);
            qq.setText(cache.getValue("qqnumber"));
        }
        remember.setOnCheckedChangeListener(new RememberQqListener(this, remember));
        ((Button) findViewById(R.id.login_button)).setOnClickListener(new LoginButtonListener(this, qq));
        ((Button) findViewById(R.id.login_join_group)).setOnClickListener(new QqLaunchListener(this));
    }
}
