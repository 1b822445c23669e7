/*
 * Builds the feedback list from the query result. For each record, in result order, it stores the
 * object id and feedback text on the fragment's userId and feedbackText. It then appends a padded
 * TextView card showing both to the container. A query error shows a no-user toast instead.
 */
package app.feedback;

import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.ui.share.ShareFragment;

import java.util.List;

public class UserFeedbackListener extends FindListener<mzxptusr> {

    public final ShareFragment fragment;
    public final LinearLayout container;

    public UserFeedbackListener(ShareFragment fragment, LinearLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void done(List<mzxptusr> users, BmobException e) {
        // An empty list adds no cards and shows no toast, leaving the container cleared by the
        // click listener.
        if (e == null) {
            for (mzxptusr user : users) {
                // These shared fields are overwritten on each pass, so after the loop they hold
                // the last record's values.
                fragment.userId = user.getObjectId();
                fragment.feedbackText = user.getFeedback();
                TextView feedback_view_text = new TextView(container.getContext());
                feedback_view_text.setPadding(10, 10, 10, 10);
                feedback_view_text.append("用户标识：" + fragment.userId + "\n");
                feedback_view_text.append("反馈内容：\n");
                feedback_view_text.append("        " + fragment.feedbackText);
                feedback_view_text.setTextSize(15.0f);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                params.setMargins(0, 20, 0, 20);
                feedback_view_text.setLayoutParams(params);
                feedback_view_text.setBackgroundResource(R.drawable.bg_shape);
                // Appending without an index keeps the query's newest-first order.
                container.addView(feedback_view_text);
            }
            return;
        }
        Toast.makeText(container.getContext(), "无用户信息", Toast.LENGTH_LONG).show();
    }
}
