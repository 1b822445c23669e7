/*
 * Drives the fonts screen on the host file system. A font zip is picked by answering the file
 * picker's request. The tip dialog asks for all-files access and starts a template download into
 * the fixed Download folder. Conversion merges the picked font zip into the template zip and
 * writes the result into Download beside the work folder, and the before and after hooks delete
 * the folders that the test run itself made on that path.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.TextView;

import com.example.filepicker.FilePickerActivity;
import com.raltanor.mzxpt.ui.fonts.FontsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class FontsTest extends AppTestBase {
    /** The app's fixed folder on the phone's storage; made on the host (tests run as root) and removed after. */
    private static final File DOWNLOAD = new File("/storage/emulated/0/Download");
    /**
     * The top-most folder of the Download path that was missing before the test, or null when the
     * whole path existed; deleting it removes the whole chain the test made.
     */
    private File created;

    @Before
    public void noteFirstMissingFolder() {
        // Walks up until a folder exists, so created ends at the top-most missing one; with only
        // /storage present, Download, 0 and emulated are each missed in turn, and created ends at
        // /storage/emulated.
        for (File f = DOWNLOAD; !f.exists(); f = f.getParentFile()) created = f;
    }

    @After
    public void removeCreated() {
        // When the whole path already existed, only the app's mzxpt folder is removed; the output
        // zip sits directly in Download, so it is deleted separately.
        deleteAll(created != null ? created : new File(DOWNLOAD, "mzxpt"));
        new File(DOWNLOAD, "mzxpt_MyFont.zip").delete();
    }

    /** Picks the file through the select button, answering the file picker's request with a file Uri. */
    private static void pick(FontsFragment fonts, String path) {
        fonts.requireView().findViewById(R.id.bt_selectfonts).performClick();
        // The select button must start the file picker; its request intent is answered as if the
        // user chose path.
        Intent request = shadowOf(fonts.requireActivity()).getNextStartedActivity();
        assertEquals(FilePickerActivity.class.getName(), request.getComponent().getClassName());
        shadowOf(fonts.requireActivity()).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
    }

    @Test
    public void pickedZipIsStoredAndOtherFilesRejected() {
        FontsFragment fonts = open(R.id.nav_fonts);
        // A .zip path is stored with its name minus the extension, MyFont.zip giving MyFont; a
        // non-zip path then shows the rejection toast and empties the stored path.
        pick(fonts, "/sdcard/fonts/MyFont.zip");
        assertEquals("/sdcard/fonts/MyFont.zip", settings().getValue("fonts"));
        assertEquals("MyFont", settings().getValue("fonts_name"));
        pick(fonts, "/sdcard/fonts/readme.txt");
        assertEquals("这不是一个zip文件！", ShadowToast.getTextOfLatestToast());
        assertEquals("", settings().getValue("fonts"));
    }

    /** Opens the screen and taps OK on its tip dialog, with all-files access allowed or not by the system;
     *  the template download starts (its task makes its folder first). */
    private static FontsFragment tipOk(int allFilesMode) throws Exception {
        // the host gives no external storage volume, which the all-files check looks at
        ShadowEnvironment.addExternalDir("emulated/0");
        // The all-files check reads this mode, which decides whether OK opens the system's grant
        // page or goes straight on.
        shadowOf(context().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                context().getApplicationInfo().uid, context().getPackageName(), allFilesMode);
        FontsFragment fonts = open(R.id.nav_fonts);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> new File(DOWNLOAD, "mzxpt/fonts_magisk").isDirectory());
        return fonts;
    }

    @Test
    public void tipOkAsksAllFilesAccessAndStartsTemplateDownload() throws Exception {
        // With access not granted, the next started activity is the system page for granting
        // all-files access.
        FontsFragment fonts = tipOk(AppOpsManager.MODE_IGNORED);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                shadowOf(fonts.requireActivity()).getNextStartedActivity().getAction());
    }

    @Test
    public void tipOkWithAccessGrantedReportsItAndFetchesTheTemplate() throws Exception {
        // 5000 bytes from a fixed seed give a template whose copy can be compared byte for byte.
        byte[] template = new byte[5000];
        new Random(3).nextBytes(template);
        serve("files.example", Map.of("/Magisk-TEP.zip", template));
        FontsFragment fonts = tipOk(AppOpsManager.MODE_ALLOWED);
        // With access already allowed, no settings page is opened and the grant is logged under
        // its own tag instead.
        assertNull(shadowOf(fonts.requireActivity()).getNextStartedActivity());
        assertEquals("获取存储权限成功", ShadowLog.getLogsForTag("权限").get(0).msg);
        File temp = new File(DOWNLOAD, "mzxpt/temp.zip");
        // Length first, because a worker writes the file and it may be partial while still being
        // written.
        waitFor(() -> temp.length() == template.length);
        assertArrayEquals(template, Files.readAllBytes(temp.toPath()));
    }

    @Test
    public void convertMergesFontIntoTemplate() throws Exception {
        File font = new File(DEVICE, "MyFont.zip");
        // Each entry holds its zip's file name, so after the merge every entry's content shows
        // which input zip it came from.
        zip(font, "module.prop", "system/fonts/MyFont.ttf", "system/etc/fonts.xml");
        zip(new File(DOWNLOAD, "mzxpt/temp.zip"), "module.prop", "customize.sh", "system/etc/fonts_flyme.xml");
        settings().setValue("fonts", font.getPath());
        settings().setValue("fonts_name", "MyFont");
        TextView log = convert();
        waitFor(() -> log.getText().toString().equals("Magisk字体转换完成！"));
        List<String> names = new ArrayList<>();
        try (ZipFile out = new ZipFile(new File(DOWNLOAD, "mzxpt_MyFont.zip"))) {
            out.stream().forEach(e -> names.add(e.getName() + "=" + text(out, e)));
        }
        // Expected: module.prop and fonts_flyme.xml carry the font's content over the template's,
        // customize.sh keeps the template's, and fonts_inter.xml appears with the font's content.
        assertTrue(names.toString(), names.containsAll(List.of("module.prop=MyFont.zip", "customize.sh=temp.zip",
                "system/fonts/MyFont.ttf=MyFont.zip", "system/etc/fonts_flyme.xml=MyFont.zip", "system/etc/fonts_inter.xml=MyFont.zip")));
        // The work folder is gone after a successful conversion.
        assertFalse(new File(DOWNLOAD, "mzxpt").exists());
    }

    @Test
    public void convertOfAFontWithoutFontsFolderFails() throws Exception {
        File font = new File(DEVICE, "NoFonts.zip");
        // A font zip with no system/fonts entries makes conversion end with the retry message.
        zip(font, "module.prop");
        zip(new File(DOWNLOAD, "mzxpt/temp.zip"), "module.prop");
        settings().setValue("fonts", font.getPath());
        TextView log = convert();
        waitFor(() -> log.getText().toString().equals("字体文件处理失败，请重新选取字体文件包！"));
    }

    @Test
    public void convertWithoutFontSaysSo() throws Exception {
        // With no font path in settings, conversion ends with the no-file message.
        TextView log = convert();
        waitFor(() -> log.getText().toString().equals("未选择正确的文件！"));
    }

    /**
     * Returns the log view, whose text reports how conversion ended; callers poll it with waitFor.
     */
    private static TextView convert() {
        FontsFragment fonts = open(R.id.nav_fonts);
        fonts.requireView().findViewById(R.id.bt_transfer_fonts).performClick();
        return fonts.requireView().findViewById(R.id.tv_log);
    }

    /** A zip whose entries each hold the zip's own name. */
    private static void zip(File file, String... entries) throws Exception {
        // Parent folders are made first, because the template sits in the work folder, which may
        // not exist yet.
        file.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.write(file.getName().getBytes());
            }
        }
    }

    private static String text(ZipFile zip, ZipEntry entry) {
        try {
            // Checked exceptions are rethrown unchecked so this can be called inside the stream's
            // lambda.
            return new String(zip.getInputStream(entry).readAllBytes());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
