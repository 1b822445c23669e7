package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import com.raltanor.mzxpt.config.Appversion;
import com.raltanor.mzxpt.ui.Home.HomeFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;

import cn.bmob.v3.BmobTestStore;

public class HomeTest extends AppTestBase {
    /** Saves the server's version under the id asked for on SDK 30 / Flyme 9 (the stand-in device), then opens home. */
    private static String versionShown(String version) throws Exception {
        if (version != null) {
            Appversion row = new Appversion();
            Field ver = Appversion.class.getDeclaredField("ver");
            ver.setAccessible(true);
            ver.set(row, version);
            BmobTestStore.put(row, "XicRJJJU");
        }
        HomeFragment home = open(R.id.nav_home);
        return ((TextView) home.requireView().findViewById(R.id.v_startMZXPT)).getText().toString();
    }

    private static ShadowDownloadManager downloads() {
        return shadowOf(context().getSystemService(DownloadManager.class));
    }

    @Test
    public void noVersionRowKeepsTextAndLogsFailure() throws Exception {
        assertEquals("当前版本：", versionShown(null));
        assertTrue(ShadowLog.getLogsForTag("bmob").get(0).msg.startsWith("失败："));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void sameVersionShowsPublicEdition() throws Exception {
        assertEquals("当前版本：(公开版) 1.0", versionShown("1.0"));
        assertEquals(0, downloads().getRequestCount());
    }

    @Test
    public void newerVersionDownloadsIntoDownloadFolder() throws Exception {
        assertEquals("有新版本 2.0", versionShown("2.0"));
        ShadowDownloadManager downloads = downloads();
        DownloadManager.Request request = downloads.getRequest(downloads.getRequestCount() - 1);
        assertEquals("https://storage.example/mzxpt.apk", shadowOf(request).getUri().toString());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "mzxpt_new.apk");
        assertEquals(Uri.fromFile(apk).getPath(), shadowOf(request).getDestination().getPath());
    }

    @Test
    public void reloadSystemUiKillsItAsRoot() throws Exception {
        HomeFragment home = open(R.id.nav_home);
        home.requireView().findViewById(R.id.bt_reloadsystemui).performClick();
        waitFor(() -> device("killall.log").equals("com.android.systemui\n"));
    }
}
