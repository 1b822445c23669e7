/*
 * Covers pieces several screens share: the content provider behind the settings store, the shell
 * runner and its zip helpers, and the input dialog helper. Provider tests go through a
 * ContentResolver with URI and the "options = ?" selection and cross-check against settings(), so
 * a value written on one side must read the same on the other. Shell tests run real commands, plus
 * a zip round trip inside a TemporaryFolder that JUnit deletes after each test. The dialog test
 * records callback order in a list.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.text.InputType;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialogs.core.widget.alert.AlertDialogHelper;
import app.dialogs.core.widget.alert.input.InputDialogConfig;
import app.shell.ShellCommand;
import app.support.ShellResult;

/** Job 23 (the settings store other apps reach) and the shared pieces: SettingsCache, ShellCommand, the input dialog. */
public class SharedPiecesTest extends AppTestBase {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Rows are matched by the options column and carry their value in the status column.
     */
    private static final Uri URI = Uri.parse("content://com.raltanor.mzxpt.provider.MZXPTProvider/QUERY");

    private static String query(String key) {
        try (Cursor cursor = context().getContentResolver().query(URI, new String[]{"status"}, "options = ?", new String[]{key}, null)) {
            // moveToFirst returns false on an empty cursor, so a deleted or unknown key gives null
            // instead of throwing.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    @Test
    public void providerServesAnotherApp() {
        ContentResolver resolver = context().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("options", "updateUrl");
        values.put("status", "http://a");
        resolver.insert(URI, values);
        // A row inserted through the resolver reads back through settings(), so both sides reach
        // the same store.
        assertEquals("http://a", settings().getValue("updateUrl"));
        values.put("status", "http://b");
        // Update and delete must each touch exactly one row, so a duplicate updateUrl row would
        // break these counts.
        assertEquals(1, resolver.update(URI, values, "options = ?", new String[]{"updateUrl"}));
        assertEquals("http://b", query("updateUrl"));
        assertEquals(1, resolver.delete(URI, "options = ?", new String[]{"updateUrl"}));
        assertEquals(null, query("updateUrl"));
    }

    @Test
    public void settingsReadEmptyUntilSetThenShowThroughProvider() {
        // An unset key reads as the empty string through settings(), not as null.
        assertEquals("", settings().getValue("qqnumber"));
        settings().setValue("qqnumber", "1");
        settings().setValue("qqnumber", "2");
        assertEquals("2", settings().getValue("qqnumber"));
        assertEquals("2", query("qqnumber"));
        // A null projection asks for every column; a count of 1 after two setValue calls shows
        // that the second call replaced the row instead of adding one.
        try (Cursor all = context().getContentResolver().query(URI, null, "options = ?", new String[]{"qqnumber"}, null)) {
            assertEquals(1, all.getCount());
        }
    }

    @Test
    public void shellResultCarriesExitCodeAndOutput() {
        // The script writes one line to each stream and exits 3, so exitCode, stdout and stderr
        // each hold a distinct value.
        ShellResult result = ShellCommand.exec("echo out; echo err >&2; exit 3", false, true);
        assertEquals(3, result.exitCode);
        // echo's trailing newline is kept, which is why LoginTest trims stdout before using it.
        assertEquals("out\n", result.stdout);
        assertEquals("err\n", result.stderr);
    }

    @Test
    public void zipFolderThenUnzipRestoresFiles() throws Exception {
        File src = tmp.newFolder("src");
        new File(src, "fonts").mkdirs();
        Files.write(new File(src, "fonts/a.ttf").toPath(), "font".getBytes());
        Files.write(new File(src, "module.prop").toPath(), "id=x".getBytes());
        File zip = new File(tmp.getRoot(), "out.zip");
        // A nested folder and a top-level file check that relative paths survive the round trip.
        ShellCommand.zipFolder(src.getPath(), zip.getPath());
        File dst = tmp.newFolder("dst");
        ShellCommand.unzip(zip.getPath(), dst.getPath());
        assertEquals("font", new String(Files.readAllBytes(new File(dst, "fonts/a.ttf").toPath())));
        assertEquals("id=x", new String(Files.readAllBytes(new File(dst, "module.prop").toPath())));
    }

    @Test
    public void inputDialogHandsTextToCallbackBeforeOk() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        // The callback given beside the InputDialogConfig receives the typed text, and the
        // positive listener adds "ok".
        AlertDialogHelper.getInstance().showInputDialog(activity, 0, "标题", "内容",
                new InputDialogConfig(InputType.TYPE_CLASS_NUMBER, "160"), (d, input) -> calls.add(input.toString()),
                "确定", (d, w) -> calls.add("ok"), "取消", null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText edit = (EditText) shadowOf(dialog).getView();
        assertEquals("160", edit.getText().toString());
        edit.setText("320");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The order shows that the input callback runs before the OK listener, and that it gets
        // the edited "320" rather than the preset "160".
        assertEquals(Arrays.asList("320", "ok"), calls);
    }
}
