package app.account.user;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import app.settings.SettingsCache;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.support.SupportFragment;

/**
 * Click listener that opens the database-management dialog.
 *
 * <p>Inflates {@code R.layout.activity_add} into a dialog, wires the "Login"
 * button to {@link UserLookupClick} and the "Register" button to
 * {@link QqNumberSaveClick}. The dialog is only shown when {@code hasAccount}
 * is set and the cached QQ number is one of {@code accounts}; otherwise a
 * refusal toast is shown.
 */
public final class AddAccountDialogClick implements View.OnClickListener {

    public final SupportFragment fragment;
    public final boolean hasAccount;
    public final String[] accounts;

    public AddAccountDialogClick(final SupportFragment fragment, final boolean hasAccount, final String[] accounts) {
        this.fragment = fragment;
        this.hasAccount = hasAccount;
        this.accounts = accounts;
    }

    @Override
    public final void onClick(final View v) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(fragment.requireContext());
        final View bmobRegView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.activity_add, null);
        final Button loginBtn = bmobRegView.findViewById(R.id.bt_Login);// 登录按钮
        final Button regBtn = bmobRegView.findViewById(R.id.bt_register);// 注册按钮
        final EditText edituser = bmobRegView.findViewById(R.id.edittext_qq);// 登录账号
        boolean findKey = false;
        if (hasAccount) {
            final String s = SettingsCache.getInstance(fragment.getContext()).getValue("qqnumber");
            for (final String account : accounts) {
                if (account.equals(s)) {
                    findKey = true;
                    break;
                }
            }
        }
        if (findKey) {
            // 点击登录
            loginBtn.setOnClickListener(new UserLookupClick(fragment, edituser));

            // 点击注册按钮，
            regBtn.setOnClickListener(new QqNumberSaveClick(fragment, edituser));
            builder.setView(bmobRegView);
            builder.setTitle("MZXPT数据库管理");

            builder.show();
        } else {
            Toast.makeText(fragment.getContext(), "啊！！不要！！！", Toast.LENGTH_SHORT).show();
        }
    }
}
