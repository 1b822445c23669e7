/*
 * Runs the feedback button of ShareFragment off a click counter, feedbackIndex, that lives on the
 * fragment. On the first counted click with submission allowed, it starts a Bmob query for the
 * user whose username equals the cached qqnumber, and FeedbackUpdater appends the text to that
 * record. For non-empty text it also puts a confirmation card at the top of the container and
 * sends the text on a background thread with FeedbackSender. Later clicks clear the container and
 * load up to 50 records with feedback_id "1", newest update first, through UserFeedbackListener.
 */
package app.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.settings.SettingsCache;

import cn.bmob.v3.BmobQuery;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.ui.share.ShareFragment;

public final class FeedbackClickListener implements View.OnClickListener {

    public final ShareFragment fragment;
    public final EditText input;
    /**
     * When false, the first click only shows a notice.
     */
    public final boolean allowSubmit;
    public final LinearLayout container;

    public FeedbackClickListener(ShareFragment fragment, EditText input, boolean allowSubmit, LinearLayout container) {
        this.fragment = fragment;
        this.input = input;
        this.allowSubmit = allowSubmit;
        this.container = container;
    }

    @Override
    public final void onClick(View v) {
        ShareFragment fragment = this.fragment;
        EditText input = this.input;
        boolean allowSubmit = this.allowSubmit;
        LinearLayout container = this.container;
        // The count lives on the fragment, not on this listener, so it carries over between clicks
        // and listener instances.
        fragment.feedbackIndex++;
        fragment.feedbackText = input.getText().toString();
        // The first click submits the feedback, later clicks reload the feedback list
        if (fragment.feedbackIndex == 1) {
            if (allowSubmit) {
                String qqnumber = SettingsCache.getInstance(fragment.getContext()).getValue("qqnumber");
                String feedbackText = input.getText().toString();
                BmobQuery bmobQuery = new BmobQuery();
                bmobQuery.addWhereEqualTo("username", qqnumber);
                bmobQuery.setLimit(1);
                // This query runs before the empty-text check below, so FeedbackUpdater checks for
                // empty text again and shows a toast instead of updating.
                bmobQuery.findObjects(new FeedbackUpdater(fragment, feedbackText));
                if (!input.getText().toString().equals("")) {
                    TextView textView = new TextView(fragment.getContext());
                    textView.setPadding(10, 10, 10, 10);
                    textView.append("您的反馈已经提交\n");
                    textView.append("反馈内容为：" + input.getText().toString());
                    textView.setTextSize(15.0f);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(0, 20, 0, 20);
                    textView.setLayoutParams(params);
                    textView.setBackgroundResource(R.drawable.bg_shape_feed_bt);
                    // Index 0 puts the new card above any cards already shown.
                    container.addView(textView, 0);
                    // The HTTP send starts without waiting for the Bmob update, whose result
                    // arrives later in FeedbackUpdater.
                    new Thread(new FeedbackSender(input)).start();
                    return;
                }
                Toast.makeText(fragment.getContext(), "未输入任何有效字符！", Toast.LENGTH_LONG).show();
                // Resetting to 0 makes the next click count as the first again, so the user can
                // type text and retry.
                fragment.feedbackIndex = 0;
                return;
            }
            // feedbackIndex stays at 1 here, so the next click goes straight to loading the list.
            Toast.makeText(fragment.getContext(), "公开版不支持提交反馈", 1).show();
            return;
        }
        // Clearing first keeps repeated refreshes from stacking copies of the same cards.
        container.removeAllViews();
        BmobQuery bmobQuery2 = new BmobQuery();
        bmobQuery2.addWhereEqualTo("feedback_id", "1");
        bmobQuery2.setLimit(50);
        bmobQuery2.order("-updatedAt");
        bmobQuery2.findObjects(new UserFeedbackListener(fragment, container));
    }
}
