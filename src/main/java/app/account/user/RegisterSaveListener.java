/*
 * Turns the callback from a Bmob save into a short toast: the new objectId on success, or a fixed
 * notice followed by the server's error message on failure.
 */
package app.account.user;

import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import app.util.StringHelper;

import com.raltanor.mzxpt.ui.support.SupportFragment;

/**
 * {@link SaveListener} that reports the outcome of saving a new {@code qqnumber}
 * record in a Toast.
 *
 * @see QqNumberSaveClick
 */
public class RegisterSaveListener extends SaveListener<String> {

    public final SupportFragment fragment;

    public RegisterSaveListener(final SupportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void done(final String objectId, final BmobException e) {
        // A null exception is the success signal; on failure the objectId is not read, and the
        // error message is appended straight after the fixed text with no separator.
        if (e == null) {
            // 添加数据成功，返回objectId
            Toast.makeText(
                fragment.getContext(), StringHelper.concatString("注册成功，用户ID为 ", objectId), Toast.LENGTH_SHORT
            ).show();
        } else {
            // 添加失败
            Toast.makeText(
                fragment.getContext(),
                StringHelper.newStringBuilder("注册失败，可能已经注册过！").append(e.getMessage()).toString(),
                Toast.LENGTH_SHORT
            ).show();
        }
    }
}
