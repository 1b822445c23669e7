package app.account.user;

import android.util.Log;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import app.util.StringHelper;

import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.ui.support.SupportFragment;

import java.util.List;

/**
 * {@link FindListener} for {@link UserLookupClick} ("Login" button).
 *
 * <p>When exactly one {@code mzxptusr} record was found, shows a toast and
 * deletes that record from the server; a failed lookup shows its error, otherwise "no user info".
 */
public class UserFindListener extends FindListener<mzxptusr> {

    public final SupportFragment fragment;

    public UserFindListener(final SupportFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void done(final List<mzxptusr> object, final BmobException e) {
        if (object != null && object.size() == 1) {
            for (final mzxptusr user : object) {
                final String curObjectId = user.getObjectId();
                Toast.makeText(fragment.getContext(), "存在记录,已经修复！", Toast.LENGTH_LONG).show();
                user.delete(new UpdateListener() {

                    @Override
                    public void done(final BmobException e) {
                        final String msg;
                        if (e == null) {
                            msg = "bmobs: 删除成功";
                        } else {
                            msg = StringHelper.newStringBuilder("bmobs: 删除失败").append(e.getMessage()).toString();
                        }
                        Log.i("Client", msg);
                    }
                });
            }
        } else {
            Toast.makeText(fragment.getContext(), e == null ? "无用户信息" : e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
