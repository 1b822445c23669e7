/*
 * Exercises the feedback screen against the Bmob row store, which each test starts empty. Rows
 * written by save() feed the list, and loginPaid switches the app to the paid edition. The submit
 * button then refuses, reloads the list, or appends text to the logged-in user's row and sends a
 * push. Cards are read back as plain text through card().
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.ui.Home.HomeFragment;
import com.raltanor.mzxpt.ui.share.ShareFragment;

/** Jobs 19 and 20: the feedback list and submitting feedback. */
public class FeedbackTest extends AppTestBase {
    @Test
    public void listShowsTheFiftyNewestFeedbackRows() throws Exception {
        // Saves 51 rows, f0 to f50, with feedback_id 1, then one row with id 0. The list must hold
        // only 50, newest first. The row with id 0, saved last, must not be card 0, so only id 1
        // rows are listed, and f0, the oldest, falls off the end.
        for (int i = 0; i <= 50; i++) save("f" + i, "1");
        save("other", "0");
        ShareFragment share = open(R.id.nav_share);
        LinearLayout list = share.requireView().findViewById(R.id.feed_content);
        waitFor(() -> list.getChildCount() == 50);
        assertTrue(card(list, 0).endsWith("反馈内容：f50"));
        assertTrue(card(list, 49).endsWith("反馈内容：f1"));
    }

    @Test
    public void answersAfterLeavingTheScreenAreHarmless() throws Exception {
        // Paid login comes first, so the tap gets past the public-edition refusal and reaches the
        // empty-input check asserted below.
        loginPaid("20002");
        save("f", "1");
        MZXPT activity = Robolectric.buildActivity(MZXPT.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.nav_share);
        // Leaving and reopening the screen detaches the first instance while its list query may
        // still be pending; its answer must not touch a destroyed view.
        shadowOf(activity).clickMenuItem(R.id.nav_home);
        idle();
        shadowOf(activity).clickMenuItem(R.id.nav_share);
        idle();
        activity.findViewById(R.id.bt_share_qq).performClick();
        shadowOf(activity).clickMenuItem(R.id.nav_home);
        // executePendingTransactions forces the switch to Home right after the tap, so any late
        // answer arrives while the share screen is gone.
        activity.getSupportFragmentManager().executePendingTransactions();
        idle();
        assertEquals("未输入任何有效字符！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof HomeFragment);
    }

    @Test
    public void publicEditionRefusesThenSecondTapReloads() throws Exception {
        ShareFragment share = open(R.id.nav_share);
        LinearLayout list = share.requireView().findViewById(R.id.feed_content);
        ((EditText) share.requireView().findViewById(R.id.feed_edit)).setText("闪退");
        // No login here, so this first tap is refused with a toast even though text was entered.
        share.requireView().findViewById(R.id.bt_share_qq).performClick();
        assertEquals("公开版不支持提交反馈", ShadowToast.getTextOfLatestToast());
        // Saved after the refusal, so it can only reach the list through the second tap's reload.
        save("旧反馈", "1");
        share.requireView().findViewById(R.id.bt_share_qq).performClick();
        waitFor(() -> list.getChildCount() == 1);
        assertTrue(card(list, 0).endsWith("旧反馈"));
    }

    @Test
    public void paidEditionAppendsFeedbackToTheUsersRow() throws Exception {
        loginPaid("20001");
        ShareFragment share = open(R.id.nav_share);
        LinearLayout list = share.requireView().findViewById(R.id.feed_content);
        // An empty edit box is rejected with a toast and adds no card, which the zero child count
        // checks.
        share.requireView().findViewById(R.id.bt_share_qq).performClick();
        idle();
        assertEquals("未输入任何有效字符！", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getChildCount());

        // the push goes to a local proxy, not to the network
        ServerSocket proxy = new ServerSocket(0);
        // The timeout bounds accept to 10 s, so a missing request fails the test instead of
        // hanging it.
        proxy.setSoTimeout(10000);
        ProxySelector old = ProxySelector.getDefault();
        // For an https URL the client first sends a CONNECT line to the proxy, which is what the
        // accept below reads. The socket is closed after that line without an answer, so the push
        // never completes, and the old selector is restored in finally.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", proxy.getLocalPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            ((EditText) share.requireView().findViewById(R.id.feed_edit)).setText("屏幕闪烁");
            share.requireView().findViewById(R.id.bt_share_qq).performClick();
            // The confirmation card is checked straight after the tap with no idle, so it is added
            // synchronously, before any network answer.
            assertEquals("您的反馈已经提交\n反馈内容为：屏幕闪烁", card(list, 0));
            try (Socket push = proxy.accept()) {
                assertTrue(new BufferedReader(new InputStreamReader(push.getInputStream())).readLine().startsWith("CONNECT sctapi.ftqq.com:443"));
            }
        } finally {
            ProxySelector.setDefault(old);
            proxy.close();
        }
        // waitFor keeps idling the main looper, because the success toast comes from a posted
        // callback.
        waitFor(() -> "反馈成功！再次点击可刷新反馈列表!".equals(ShadowToast.getTextOfLatestToast()));
        List<mzxptusr> rows = new ArrayList<>();
        BmobQuery<mzxptusr> query = new BmobQuery<>();
        query.addWhereEqualTo("username", "20001");
        // The listener fills rows; idle() below lets its main-looper callback run before rows is
        // read.
        query.findObjects(new FindListener<mzxptusr>() {
            @Override
            public void done(List<mzxptusr> list, BmobException e) {
                rows.addAll(list);
            }
        });
        idle();
        // The user's row now has feedback id 1, and its text ends with the new entry behind an
        // arrow marker.
        assertEquals("1", rows.get(0).getFeedback_id());
        assertTrue(rows.get(0).getFeedback().endsWith("\n----->  屏幕闪烁"));
    }

    /**
     * Writes a row through the app's own save path with an empty listener; feedback_id decides
     * whether the list shows it.
     */
    private static void save(String feedback, String feedbackId) {
        mzxptusr row = new mzxptusr();
        row.setFeedback(feedback);
        row.setFeedback_id(feedbackId);
        row.save(new SaveListener<String>() {
            @Override
            public void done(String objectId, BmobException e) {
            }
        });
    }

    /**
     * Cards are plain TextViews; this reads the text of the one at index.
     */
    private static String card(LinearLayout list, int index) {
        return ((TextView) list.getChildAt(index)).getText().toString();
    }
}
