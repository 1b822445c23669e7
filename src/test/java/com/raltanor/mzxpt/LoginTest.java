/*
 * Drives the Login activity under Robolectric and checks how each login attempt ends: either with
 * a toast, or with a started MZXPT activity whose edition is written to the settings store.
 * login() builds the activity, types a number and clicks login. saveUser() seeds the Bmob test
 * store with a user bound to a device serial. The wait helpers block until a toast or a started
 * activity appears. Tests that create a no_root file under DEVICE expect a toast and no started
 * activity, and the last test covers the group-join button.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.shell.ShellCommand;
import cn.bmob.v3.BmobTestStore;
import com.raltanor.mzxpt.config.mzxptusr;

/** Jobs 1-3: log in, remember the QQ number, join the QQ group. */
public class LoginTest extends AppTestBase {

    private static Login login(String qq) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the field is filled and the button clicked.
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((EditText) login.findViewById(R.id.login_qq)).setText(qq);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private static void saveUser(String qq, String meid) throws Exception {
        mzxptusr user = new mzxptusr();
        user.setUsername(qq);
        user.setMeid(meid);
        // The record is keyed as "user" + qq, which gives "user10001" for the number these tests
        // use.
        BmobTestStore.put(user, "user" + qq);
    }

    private static void waitForToast() throws InterruptedException {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    private static void assertMzxptStarted(Login login) throws InterruptedException {
        // peekNextStartedActivity leaves the intent queued, so the following
        // getNextStartedActivity can still read its component.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MZXPT.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noRootToasts() throws Exception {
        DEVICE.mkdirs();
        new File(DEVICE, "no_root").createNewFile();
        Login login = login("10001");
        waitForToast();
        assertEquals("未能获取Root权限！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyStoreOpensPublicEdition() throws Exception {
        assertMzxptStarted(login("10001"));
        // Extra stays empty here, unlike the "8080" the test expects when the user is bound to
        // this device.
        assertEquals("", settings().getValue("Extra"));
        assertEquals("1", settings().getValue("status"));
    }

    @Test
    public void userBoundToThisDeviceOpensPaidEdition() throws Exception {
        // The stored meid is the serial the shell reports, trimmed of echo's trailing newline, so
        // it equals the serial seen by the login that follows.
        saveUser("10001", ShellCommand.exec("getprop ro.boot.serialno", false, true).stdout.trim());
        assertMzxptStarted(login("10001"));
        assertEquals("8080", settings().getValue("Extra"));
    }

    @Test
    public void userBoundToAnotherDeviceToasts() throws Exception {
        saveUser("10001", "another-serial");
        Login login = login("10001");
        waitForToast();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("失败！更换了设备"));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
        // The settings store keeps an empty Extra, so a failed device match leaves no paid marker
        // behind.
        assertEquals("", settings().getValue("Extra"));
    }

    @Test
    public void rememberedQqPrefillsNextLogin() throws Exception {
        DEVICE.mkdirs();
        new File(DEVICE, "no_root").createNewFile();
        // The no_root file makes this login stop at the toast, which shows that the number is
        // remembered even when login goes no further.
        Login first = Robolectric.buildActivity(Login.class).setup().get();
        first.findViewById(R.id.login_remember).performClick();
        assertEquals("1", settings().getValue("rememberqq"));
        ((EditText) first.findViewById(R.id.login_qq)).setText("10001");
        first.findViewById(R.id.login_button).performClick();
        waitForToast();
        Login next = Robolectric.buildActivity(Login.class).setup().get();
        assertEquals("10001", ((EditText) next.findViewById(R.id.login_qq)).getText().toString());
    }

    @Test
    public void joinGroupStartsDeepLinkOrToasts() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        login.findViewById(R.id.login_join_group).performClick();
        // Before checkActivities is turned on, the shadow accepts any intent, so the first click
        // records the intent and takes the success branch.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals("mqqopensdkapi", started.getData().getScheme());
        assertEquals("呼起手Q成功", ShadowToast.getTextOfLatestToast());
        shadowOf(login.getApplication()).checkActivities(true); // no app takes the link: startActivity throws
        login.findViewById(R.id.login_join_group).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("呼起失败"));
    }
}
