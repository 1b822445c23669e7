package app.account.user;

import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobQuery;

import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.ui.support.SupportFragment;

/**
 * Click listener that looks up the entered name in Bmob.
 *
 * @see UserFindListener
 */
public final class UserLookupClick implements View.OnClickListener {

    public final SupportFragment fragment;
    public final EditText usernameInput;

    public UserLookupClick(final SupportFragment fragment, final EditText usernameInput) {
        this.fragment = fragment;
        this.usernameInput = usernameInput;
    }

    /**
     * Queries where {@code username} equals the text currently in
     * {@code usernameInput}. The result is handled by {@link UserFindListener}.
     */
    @Override
    public final void onClick(final View v) {
        final String uid = usernameInput.getText().toString();
        final BmobQuery<mzxptusr> eq = new BmobQuery<>();

        // 查询username等于uid
        eq.addWhereEqualTo("username", uid);

        // 执行查询方法
        eq.findObjects(new UserFindListener(fragment));
    }

}
