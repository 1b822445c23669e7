package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.raltanor.mzxpt.ui.xposed.XposedFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** Jobs 9 and 10: the framework packages screen (downloads fail here: files.example cannot be reached). */
public class XposedTest extends AppTestBase {

    private static File put(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes());
        return file;
    }

    private static File files(String name) {
        return new File(context().getFilesDir(), name);
    }

    @Test
    public void versionFilesBecomeSpinnerItems() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        put(files("ver.txt"), "v1\nv2\n");
        put(files("rsver.txt"), "5.1\n");
        xposed.downloadHandler.sendEmptyMessage(1);
        xposed.rsVersionHandler.sendEmptyMessage(1);
        idle();
        assertEquals(2, xposed.edxSpinner.getCount());
        assertEquals("v2", xposed.edxSpinner.getItemAtPosition(1));
        assertEquals("5.1", xposed.rsSpinner.getItemAtPosition(0));
        assertEquals("下载完成！", xposed.logView.getText().toString());
        xposed.rsVersionHandler.sendEmptyMessage(2);
        idle();
        assertEquals("无法获取文件大小！", xposed.logView.getText().toString());
    }

    @Test
    public void installEdXposedWarnsOfRiruAndTakesThePackageInFiles() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        put(files("ver.txt"), "v1\n");
        xposed.downloadHandler.sendEmptyMessage(1);
        idle();
        put(files("Edxposedv1.zip"), "zip");
        xposed.edxSwitch.performClick();
        assertEquals("已选EdXposed", xposed.logView.getText().toString());
        xposed.getView().findViewById(R.id.bt_install).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EdXposed需要先安装Riru才能生效！", shadowOf(dialog).getMessage());
        waitFor(() -> xposed.logView.getText().toString().equals("下载完成！"));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(xposed.edxSwitch.isChecked());
    }

    @Test
    public void installTaichiBacksUpLibprocessgroup() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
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
        File other = put(new File(DEVICE, "fs/system/framework/framework.jar"), "x");
        xposed.edxSwitch.performClick();
        xposed.getView().findViewById(R.id.bt_uninstall).performClick();
        waitFor(() -> xposed.progressBar.getProgress() == 100);
        assertTrue(!module.exists() && !jar.exists() && !lib.exists() && other.exists());
    }

    @Test
    public void nothingCheckedWarns() throws Exception {
        XposedFragment xposed = open(R.id.nav_xposed);
        xposed.getView().findViewById(R.id.bt_install).performClick();
        assertEquals("请先选择一种需要安装的类型!", ShadowToast.getTextOfLatestToast());
        xposed.getView().findViewById(R.id.bt_uninstall).performClick();
        assertEquals("请先选择一种需要卸载的类型!", ShadowToast.getTextOfLatestToast());
    }
}
