/*
 * Tests the home screen's version check. A version row stored under the objectId the app asks for
 * decides the version text and whether a new apk is fetched from a host served by the base class.
 * The apk lands in the public Download folder as mzxpt_new.apk or under a name carrying the
 * version. The last test checks the system UI restart button through the recorded killall call.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Environment;
import android.widget.TextView;

import com.raltanor.mzxpt.config.Appversion;
import com.raltanor.mzxpt.ui.Home.HomeFragment;
import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Random;

import cn.bmob.v3.BmobTestStore;

public class HomeTest extends AppTestBase {
    private static File apk() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mzxpt_new.apk");
    }

    /** Saves the server's version under the id asked for: XicRJJJU on SDK 30 / Flyme 9 (the stand-in device). */
    private static void serverVersion(String objectId, String version) throws Exception {
        Appversion row = new Appversion();
        // The version goes into the private ver field by reflection before the row is stored under
        // objectId.
        Field ver = Appversion.class.getDeclaredField("ver");
        ver.setAccessible(true);
        ver.set(row, version);
        BmobTestStore.put(row, objectId);
    }

    /** Serves the new apk where HomeFragment's downloadUrl for this branch points. */
    private static byte[] serveApk() throws Exception {
        // 3000 bytes from seed 7, so the downloaded copy can be checked byte for byte.
        byte[] apk = new byte[3000];
        new Random(7).nextBytes(apk);
        serve("storage.example", Map.of("/mzxpt.apk", apk));
        return apk;
    }

    private static String versionShown() {
        HomeFragment home = open(R.id.nav_home);
        return ((TextView) home.requireView().findViewById(R.id.v_startMZXPT)).getText().toString();
    }

    @Test
    public void noVersionRowKeepsTextAndLogsFailure() throws Exception {
        // With no row, the text keeps its bare label and the failure is logged under the bmob tag.
        assertEquals("当前版本：", versionShown());
        assertTrue(ShadowLog.getLogsForTag("bmob").get(0).msg.startsWith("失败："));
    }

    @Test
    public void sameVersionShowsPublicEditionAndFetchesNothing() throws Exception {
        serveApk();
        serverVersion("XicRJJJU", "1.0");
        assertEquals("当前版本：(公开版) 1.0", versionShown());
        // There is no event to wait for, so the test sleeps briefly; an empty fetched list then
        // shows no download started.
        Thread.sleep(300);
        assertEquals(List.of(), fetched);
    }

    @Test
    public void newerVersionFetchesTheApkIntoDownloadFolder() throws Exception {
        byte[] apk = serveApk();
        serverVersion("XicRJJJU", "2.0");
        assertEquals("有新版本 2.0", versionShown());
        waitFor(() -> apk().length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(apk().toPath()));
    }

    @Test
    public void offFlyme9TheNewVersionComesOverHttps() throws Exception {
        DEVICE.mkdirs();
        // An empty version id in build.prop moves the app to the other branch, which asks for
        // another objectId and downloads over https.
        Files.write(new File(DEVICE, "build.prop").toPath(), "ro.flyme.version.id=\n".getBytes());
        byte[] apk = new byte[3000];
        new Random(5).nextBytes(apk);
        // Both paths serve the same bytes; which one was requested is read from fetched
        // afterwards.
        serve("files.example", Map.of("/uploads/mzxpt/mzxpt.apk", apk, "/uploads/mzxpt/A11/mzxpt.apk", apk));
        serverVersion("F4Kr666E", "2.0");
        assertEquals("有新版本 2.0", versionShown());
        File named = new File(apk().getParentFile(), "mzxpt_2.0.apk");
        waitFor(() -> named.length() == apk.length);
        int sdk = Build.VERSION.SDK_INT;
        // Under SDK 29 the download comes from the A11 path; the real SDK_INT is restored in
        // finally so later tests see it.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            serverVersion("IObB2226", "2.0");
            versionShown();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // This branch writes mzxpt_new.apk, unlike the versioned name above.
        waitFor(() -> apk().length() == apk.length);
        assertTrue(fetched.contains("files.example/uploads/mzxpt/A11/mzxpt.apk"));
    }

    @Test
    public void versionAnswerAfterLeavingHomeStillFetches() throws Exception {
        byte[] apk = serveApk();
        MZXPT activity = Robolectric.buildActivity(MZXPT.class).setup().get();
        serverVersion("XicRJJJU", "2.0");
        // the new home asks for the version, and Tools replaces it before the answer comes
        shadowOf(activity).clickMenuItem(R.id.nav_home);
        shadowOf(activity).clickMenuItem(R.id.nav_tools);
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ToolsFragment);
        // The apk still arrives, so the download started by the version answer does not depend on
        // the home view still existing.
        waitFor(() -> apk().length() == apk.length);
    }

    @Test
    public void reloadSystemUiKillsItAsRoot() throws Exception {
        HomeFragment home = open(R.id.nav_home);
        home.requireView().findViewById(R.id.bt_reloadsystemui).performClick();
        // The restart button's root killall call is recorded in killall.log, one target per line.
        waitFor(() -> device("killall.log").equals("com.android.systemui\n"));
    }
}
