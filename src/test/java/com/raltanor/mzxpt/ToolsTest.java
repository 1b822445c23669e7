/*
 * Drives the beautify-tools fragment's switches and its apply, restore and clear buttons, then
 * checks the files under DEVICE that the shell writes. choose() clicks a switch and, for switches
 * that ask for a value, replaces the field's whole text and confirms. Results of apply and restore
 * are checked through waitFor on a device file, logView or a toast, not right after the click.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.Switch;

import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.shell.ShellCommand;

/** Job 8: the beautify-tools screen's switches, value dialogs, apply and restore. */
public class ToolsTest extends AppTestBase {

    /** Checks the switch and, when it asks for a value, types it over the field's text, focused, and presses OK. */
    private static void choose(Switch aSwitch, String value) {
        aSwitch.performClick();
        idle();
        if (value == null) return;
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText field = (EditText) shadowOf(dialog).getView();
        field.requestFocus();
        // Focusing must select the whole field, from 0 to its length, so typing replaces the
        // default value instead of adding to it.
        assertEquals(0, field.getSelectionStart());
        assertEquals(field.length(), field.getSelectionEnd());
        field.getText().replace(field.getSelectionStart(), field.getSelectionEnd(), value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void windowScaleIsAppliedAndRestored() throws Exception {
        ToolsFragment tools = open(R.id.nav_tools);
        choose(tools.windowAnimationSwitch, "0.5");
        assertEquals("已存储", ShadowToast.getTextOfLatestToast());
        tools.getView().findViewById(R.id.bt_apply).performClick();
        // The device file holds the value plus a trailing newline, so "0.5\n" means the typed
        // scale was applied.
        waitFor(() -> device("settings/global/window_animation_scale").equals("0.5\n"));
        waitFor(() -> tools.logView.getText().toString().equals("已调整完毕，即时生效."));
        tools.getView().findViewById(R.id.bt_restore).performClick();
        // Restore writes back "1", replacing the 0.5 set above.
        waitFor(() -> device("settings/global/window_animation_scale").equals("1\n"));
    }

    @Test
    public void nothingCheckedWarnsAndClearBlacklistDeletesTheSetting() throws Exception {
        ToolsFragment tools = open(R.id.nav_tools);
        tools.getView().findViewById(R.id.bt_apply).performClick();
        assertEquals("请至少选择一种需要操作的项目!", ShadowToast.getTextOfLatestToast());
        // The blacklist is seeded through the shell first, so the clear button has a value to
        // remove; an empty read after the click means the setting is gone.
        ShellCommand.execute("settings put secure icon_blacklist rotate,volume", true, false);
        tools.getView().findViewById(R.id.bt_clear_blacklist).performClick();
        assertEquals("", device("settings/secure/icon_blacklist"));
    }

    @Test
    public void dpiSetsAndResetsTheDensity() throws Exception {
        ToolsFragment tools = open(R.id.nav_tools);
        choose(tools.dpSwitch, "400");
        tools.getView().findViewById(R.id.bt_apply).performClick();
        waitFor(() -> device("wm_density").equals("400\n"));
        tools.getView().findViewById(R.id.bt_restore).performClick();
        // Reset removes the wm_density file rather than writing a default density into it.
        waitFor(() -> !new File(DEVICE, "wm_density").exists());
    }

    @Test
    public void baiduFillIsAppliedAndRestored() throws Exception {
        ToolsFragment tools = open(R.id.nav_tools);
        // bdSwitch asks for no value, so choose gets null. Apply sets a bottom overscan of -144,
        // and restore writes "-0" in the same format.
        choose(tools.bdSwitch, null);
        tools.getView().findViewById(R.id.bt_apply).performClick();
        waitFor(() -> device("wm_overscan").equals("0,0,0,-144\n") && "已完成，即时生效！".equals(ShadowToast.getTextOfLatestToast()));
        tools.getView().findViewById(R.id.bt_restore).performClick();
        waitFor(() -> device("wm_overscan").equals("0,0,0,-0\n") && tools.logView.getText().toString().equals("已还原，即时生效."));
    }
}
