/*
 * Tests the framework packages screen (XposedFragment): its version lists, downloads, and install
 * and uninstall actions. serve() is given request paths under APP mapped to fixed bytes. Each
 * version list has two lines, which become two spinner items, and each zip's content names its
 * version so a test can tell which file was saved. Results are read from files under DEVICE or the
 * app's files dir, from logView, from the progress bar or from a toast, each through waitFor.
 * put() creates parent folders before writing, so tests can lay out system paths under DEVICE.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Build;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** Jobs 9 and 10: the framework packages screen, its lists and packages served by a local stand-in of files.example. */
public class XposedTest extends AppTestBase {
    /**
     * Paths include Build.VERSION.RELEASE, so the served files match whichever release Robolectric
     * runs the test on.
     */
    private static final String APP = "/uploads/app/" + Build.VERSION.RELEASE;
    /**
     * The first line of each list lands at spinner position 0, as the rsSpinner assert for "4.2"
     * shows.
     */
    private static final Map<String, byte[]> SERVED = Map.of(
            APP + "/edxposed/edver.txt", "0.5.2.2\n0.4.6.4\n".getBytes(),
            APP + "/RS/rsver.txt", "4.2\n4.1\n".getBytes(),
            APP + "/edxposed/EdXposed0.5.2.2.zip", "edxposed 0.5.2.2".getBytes(),
            APP + "/edxposed/EdXposed0.4.6.4.zip", "edxposed 0.4.6.4".getBytes(),
            APP + "/RS/RS4.2.zip", "rs 4.2".getBytes(),
            APP + "/RS/RS4.1.zip", "rs 4.1".getBytes());

    private static File put(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private static File files(String name) {
        return new File(context().getFilesDir(), name);
    }

    /** Opens the screen with the lists and packages served, once both lists have filled their spinners. */
    private static XposedFragment openServed() throws Exception {
        serve("www.files.example", SERVED);
        XposedFragment xposed = open(R.id.nav_xposed);
        // Both spinners must hold two items, one per line of edver.txt and rsver.txt, before a
        // test selects a position.
        waitFor(() -> xposed.edxSpinner.getCount() == 2 && xposed.rsSpinner.getCount() == 2);
        return xposed;
    }

    /** Presses install and waits for the download handler's "done". */
    private static void install(XposedFragment xposed) throws Exception {
        // Clearing logView first makes the wait see a new done text, not the one already left
        // there by the list downloads.
        xposed.logView.setText("");
        xposed.getView().findViewById(R.id.bt_install).performClick();
        waitFor(() -> xposed.logView.getText().toString().equals("下载完成！"));
    }

    @Test
    public void versionListsBecomeSpinnerItems() throws Exception {
        XposedFragment xposed = openServed();
        assertEquals("0.4.6.4", xposed.edxSpinner.getItemAtPosition(1));
        assertEquals("4.2", xposed.rsSpinner.getItemAtPosition(0));
        assertEquals("下载完成！", xposed.logView.getText().toString());
        // Sending message 2 by hand to rsVersionHandler must replace logView's text with the same
        // failure text that an unfetchable list produces.
        xposed.rsVersionHandler.sendEmptyMessage(2);
        idle();
        assertEquals("无法获取文件大小！", xposed.logView.getText().toString());
    }

    @Test
    public void listsThatCannotBeFetchedSaySo() throws Exception {
        // Nothing is served yet, so both list fetches fail.
        XposedFragment refused = open(R.id.nav_xposed);
        waitFor(() -> refused.logView.getText().toString().equals("无法获取文件大小！"));
        // Only rsver.txt is served, with one line, so rsSpinner gets one item while edxSpinner
        // stays empty and the failure text still appears.
        serve("www.files.example", Map.of(APP + "/RS/rsver.txt", "4.2\n".getBytes()));
        XposedFragment missing = open(R.id.nav_xposed);
        waitFor(() -> missing.rsSpinner.getCount() == 1 && missing.logView.getText().toString().equals("无法获取文件大小！"));
        assertEquals(0, missing.edxSpinner.getCount());
    }

    @Test
    public void installEdXposedWarnsOfRiruAndFetchesThePickedVersion() throws Exception {
        XposedFragment xposed = openServed();
        xposed.edxSpinner.setSelection(1);
        xposed.edxSwitch.performClick();
        assertEquals("已选EdXposed", xposed.logView.getText().toString());
        install(xposed);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EdXposed需要先安装Riru才能生效！", shadowOf(dialog).getMessage());
        assertEquals("edxposed 0.4.6.4", new String(Files.readAllBytes(files("Edxposed0.4.6.4.zip").toPath())));
        assertEquals("0.4.6.4", xposed.edxSpinner.getSelectedItem());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(xposed.edxSwitch.isChecked());
    }

    @Test
    public void storageRedirectIsFetchedOncePerVersion() throws Exception {
        XposedFragment xposed = openServed();
        xposed.rsSpinner.setSelection(1);
        xposed.srSwitch.performClick();
        install(xposed);
        // Installing twice with the same selection lets the test count the entries of fetched that
        // end in /RS4.1.zip; one entry means the second install reused the saved file.
        install(xposed);
        assertEquals("rs 4.1", new String(Files.readAllBytes(files("RS4.1.zip").toPath())));
        assertEquals(1, fetched.stream().filter(path -> path.endsWith("/RS4.1.zip")).count());
    }

    @Test
    public void installTaichiBacksUpLibprocessgroup() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        // Both the lib and lib64 copies exist, so the backup under taichi_bak is checked for each
        // folder.
        put(new File(DEVICE, "fs/system/lib/libprocessgroup.so"), "lib");
        put(new File(DEVICE, "fs/system/lib64/libprocessgroup.so"), "lib64");
        xposed.taichiSwitch.performClick();
        xposed.getView().findViewById(R.id.bt_install).performClick();
        waitFor(() -> new File(files("taichi_bak"), "lib64/libprocessgroup.so").exists());
        waitFor(() -> new File(files("taichi_bak"), "lib/libprocessgroup.so").exists());
    }

    @Test
    public void uninstallEdXposedRemovesItsFiles() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        File module = put(new File(DEVICE, "fs/data/misc/riru/modules/edxp/module.prop"), "x");
        File jar = put(new File(DEVICE, "fs/system/framework/edconfig.jar"), "x");
        File lib = put(new File(DEVICE, "fs/system/lib64/libriru_edxp.so"), "x");
        // framework.jar sits beside edconfig.jar and must survive, which shows the uninstall
        // removes named files rather than whole folders.
        File other = put(new File(DEVICE, "fs/system/framework/framework.jar"), "x");
        xposed.edxSwitch.performClick();
        xposed.getView().findViewById(R.id.bt_uninstall).performClick();
        // A progress of 100 is taken as the end of the uninstall before the files are checked.
        waitFor(() -> xposed.progressBar.getProgress() == 100);
        assertTrue(!module.exists() && !jar.exists() && !lib.exists() && other.exists());
    }

    @Test
    public void uninstallSuperSuRestoresTheBackedUpSuWithoutBlockingTheScreen() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        // The backed-up su sits at the app's files path under DEVICE/fs, and after uninstall its
        // text must appear at system/xbin/su.
        put(new File(DEVICE, "fs/data/user/0/com.raltanor.mzxpt/files/supersu_bak/xbin/su"), "backed-up su");
        File daemon = put(new File(DEVICE, "fs/system/xbin/daemonsu"), "x");
        xposed.suSwitch.performClick();
        long start = System.currentTimeMillis();
        xposed.getView().findViewById(R.id.bt_uninstall).performClick();
        // The click must return within 2000 ms, so the restore must not hold up the calling
        // thread; only then is the toast awaited.
        assertTrue(System.currentTimeMillis() - start < 2000);
        waitFor(() -> "卸载完成！自己重启吧！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("backed-up su", device("fs/system/xbin/su"));
        assertFalse(daemon.exists());
    }

    @Test
    public void nothingCheckedWarns() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        // With no switch checked, install and uninstall each show their own toast instead of
        // acting.
        xposed.getView().findViewById(R.id.bt_install).performClick();
        assertEquals("请先选择一种需要安装的类型!", ShadowToast.getTextOfLatestToast());
        xposed.getView().findViewById(R.id.bt_uninstall).performClick();
        assertEquals("请先选择一种需要卸载的类型!", ShadowToast.getTextOfLatestToast());
    }
}
