/*
 * Covers the support screen's donate button and the user dialog opened by clicking the donate
 * image. The donate test checks the started view intent, then turns on activity checks so the same
 * click falls back to a toast. The image tests show that only a paid login with a listed number
 * opens the dialog, while other cases get a toast and no dialog. Inside the dialog, register
 * stores a qqnumber record tagged with the admin's number, and bt_Login repairs an existing user
 * without adding one.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobTestStore;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import com.raltanor.mzxpt.config.mzxptusr;
import com.raltanor.mzxpt.config.qqnumber;
import com.raltanor.mzxpt.ui.support.SupportFragment;

/** Jobs 21 and 22: donating and the user database dialog. */
public class SupportTest extends AppTestBase {
    @Test
    public void donateStartsTheAlipayLinkOrSaysItIsMissing() {
        SupportFragment support = open(R.id.nav_support);
        support.requireView().findViewById(R.id.bt_donate_ali).performClick();
        Intent intent = shadowOf(support.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("alipayqr://platformapi/startapp?saId=10000007&qrcode="));

        shadowOf(support.requireActivity().getApplication()).checkActivities(true);
        support.requireView().findViewById(R.id.bt_donate_ali).performClick();
        assertEquals("未安装支付宝！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void imageRefusesOnThePublicEditionAndToUnlistedNumbers() throws Exception {
        // The listed number is set without a paid login, so the refusal here comes from the public
        // edition and not from the number.
        settings().setValue("qqnumber", "10000001");
        SupportFragment support = open(R.id.nav_support);
        support.requireView().findViewById(R.id.img_donate_ali).performClick();
        assertEquals("啊！！不要！！！", ShadowToast.getTextOfLatestToast());

        loginPaid("20001");
        // The toast is reset, so the next assert sees a toast from this click and not the one left
        // from the first.
        ShadowToast.reset();
        support = open(R.id.nav_support);
        support.requireView().findViewById(R.id.img_donate_ali).performClick();
        assertEquals("啊！！不要！！！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void listedAdminRegistersAndRepairsUsers() throws Exception {
        loginPaid("10000001");
        mzxptusr user = new mzxptusr();
        user.setUsername("555");
        // User 555 exists beforehand so that the repair path has a record to find.
        BmobTestStore.put(user, "user555");
        SupportFragment support = open(R.id.nav_support);
        support.requireView().findViewById(R.id.img_donate_ali).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        EditText qq = dialog.findViewById(R.id.edittext_qq);

        qq.setText("987654");
        dialog.findViewById(R.id.bt_register).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("注册成功，用户ID为 "));
        List<qqnumber> saved = new ArrayList<>();
        // findObjects reports through the listener, so the list is read only after idle() has let
        // it run.
        new BmobQuery<qqnumber>().findObjects(new FindListener<qqnumber>() {
            @Override
            public void done(List<qqnumber> list, BmobException e) {
                saved.addAll(list);
            }
        });
        idle();
        assertEquals(1, saved.size());
        assertEquals("987654", saved.get(0).getqqnumber());
        assertEquals("10000001", saved.get(0).getAddfrom());

        qq.setText("555");
        dialog.findViewById(R.id.bt_Login).performClick();
        idle();
        assertEquals("存在记录,已经修复！", ShadowToast.getTextOfLatestToast());
        // A count of 1 shows that repairing 555 did not add a second mzxptusr record.
        assertEquals(1, BmobTestStore.count(mzxptusr.class));
    }
}
