/*
 * Shows recent user feedback fetched through Bmob and wires a button that sends new feedback.
 * onCreateView clears the feedback container and starts an asynchronous query for mzxptusr rows.
 * When the callback runs, it adds one bordered TextView per row. The send button's listener
 * receives this fragment, the input field, a flag read from SettingsCache and the same container.
 */
package com.raltanor.mzxpt.ui.share;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import app.settings.SettingsCache;
import app.feedback.FeedbackClickListener;

import com.raltanor.mzxpt.R;
import com.raltanor.mzxpt.config.mzxptusr;

import java.util.List;

public class ShareFragment extends Fragment {
    public static final int defaultFlag = 0;
    /**
     * Overwritten for each row in the query callback, so once the callback finishes these hold the
     * last row's values.
     */
    public String userId;
    public String feedbackText;
    public int feedbackIndex;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_share, container, false);
        // True only when the cached "Extra" setting equals the fixed string "8080"; it is passed
        // to the send button's listener.
        boolean mDebugConfig = SettingsCache.getInstance(getContext()).getValue("Extra").equals("8080");
        Button bt_share_qq = view.findViewById(R.id.bt_share_qq);
        LinearLayout feed_content = view.findViewById(R.id.feed_content);

        final EditText feed_edit = view.findViewById(R.id.feed_edit);
        // Cleared first so that a recreated view starts empty before the query's rows are added.
        feed_content.removeAllViews();
        BmobQuery<mzxptusr> queryUser = new BmobQuery<>();
        // Matches only rows whose feedback_id is "1", returns at most 50, and puts the most
        // recently updated first because of the minus prefix.
        queryUser.addWhereEqualTo("feedback_id", "1");
        queryUser.setLimit(50);
        queryUser.order("-updatedAt");
        // findObjects returns at once and done runs later, so the rows appear after this method
        // has returned the view.
        queryUser.findObjects(
                new FindListener<mzxptusr>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void done(List<mzxptusr> mzxptusrList, BmobException e) {
                        // An empty result list adds nothing and shows no toast; the message
                        // appears only when an exception is passed in.
                        if (e == null) {
                            for (mzxptusr mzxptusr1 : mzxptusrList) {
                                userId = mzxptusr1.getObjectId();
                                feedbackText = mzxptusr1.getFeedback();
                                //客户反馈
                                TextView tv = new TextView(feed_content.getContext());
                                tv.setPadding(10, 10, 10, 10);//设置布局内容的边距
                                tv.append("用户标识：" + userId + "\n");
                                tv.append("反馈内容：" + feedbackText);
                                tv.setTextSize(15);
                                // Each entry fills the container's width, with 20-pixel margins
                                // above and below to separate entries.
                                LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                                tvLayoutParams.setMargins(0, 20, 0, 20);//在view之间设置间距
                                tv.setLayoutParams(tvLayoutParams);
                                //设置边框背景
                                tv.setBackgroundResource(R.drawable.bg_shape);
                                feed_content.addView(tv);


                            }
                        } else {
                            Toast.makeText(feed_content.getContext(), "无用户信息", Toast.LENGTH_LONG).show();
                        }
                    }
                });

        bt_share_qq.setOnClickListener(new FeedbackClickListener(this, feed_edit, mDebugConfig, feed_content));

        return view;
    }

}
