/*
 * Handles the single-user query started by FeedbackClickListener and appends the submitted text to
 * that user's feedback field. When exactly one user comes back, it stores that user's object id on
 * the fragment, adds a marker line and the text, sets feedback_id to "1" so the record matches the
 * list query, and updates the record. A toast then reports success or failure. A null list or any
 * other count shows a no-user toast.
 */
package app.feedback;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import app.util.StringHelper;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.ui.share.ShareFragment;

import java.util.List;

public class FeedbackUpdater extends FindListener<mzxptusr> {

    public final ShareFragment fragment;
    public final String feedbackText;
    // The answers may come after the fragment has left its activity.
    public final Context context;

    public FeedbackUpdater(ShareFragment fragment, String string) {
        this.fragment = fragment;
        this.feedbackText = string;
        this.context = fragment.requireContext().getApplicationContext();
    }

    @Override
    public void done(final List<mzxptusr> users, BmobException e) {
        // The query was limited to one result, so this loop runs at most once.
        if (users != null && users.size() == 1) {
            for (final mzxptusr user : users) {
                fragment.userId = user.getObjectId();
                String str = this.feedbackText;
                // Empty text reaches this point because the query starts before the click
                // listener's empty check.
                if (str.equals("")) {
                    Toast.makeText(context, "未输入任何有效字符！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Example: a stored "a" and text "b" give "a\n----->  b"; a null stored value
                // becomes "null" through string concatenation.
                user.setFeedback(user.getFeedback() + "\n----->  " + str);
                user.setFeedback_id("1");
                // The update targets fragment.userId, which was set from this same user's object
                // id just above.
                user.update(fragment.userId, new UpdateListener() {
                    @Override
                    public void done(BmobException e) {
                        if (e == null) {
                            Toast.makeText(context, "反馈成功！再次点击可刷新反馈列表!", Toast.LENGTH_LONG).show();
                        } else {
                            Log.i("Client", StringHelper.newStringBuilder("反馈失败！").append(e.getMessage()).toString());
                            Toast.makeText(context, "反馈失败！", Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
            return;
        }
        Toast.makeText(context, "无用户信息", Toast.LENGTH_LONG).show();
    }

}
