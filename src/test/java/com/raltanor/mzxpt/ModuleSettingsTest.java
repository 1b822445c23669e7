/*
 * Exercises the module settings fragment (xposedmodelFragment) and the "xposed_config" preferences
 * it writes in device-protected storage. Tests run with and without XposedShadow, which allows
 * world-readable mode. They cover three cases: the warning screen where nothing is saved, the
 * public edition where paid switches stay off, and the paid edition where switch dialogs store
 * their values and Cancel unchecks. prefs() reads the file the asserts expect the fragment to
 * write, and click() presses a dialog button then idles so its handler has run before the checks.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

/** Job 11: the module settings screen and its "xposed_config" flags. */
public class ModuleSettingsTest extends AppTestBase {
    @Before
    public void newProcess() {
        // the fragment keeps these statics for the life of the app's process; each test is a new one
        xposedmodelFragment.sharedPrefs = null;
        xposedmodelFragment.prefsEditor = null;
    }

    private static SharedPreferences prefs() {
        // Reading through the device-protected context matters, since that is the file where the
        // asserts expect the fragment's values.
        return context().createDeviceProtectedStorageContext().getSharedPreferences("xposed_config", 0);
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    @Test
    @Config(shadows = XposedShadow.class)
    public void publicEditionLocksPaidSwitchesAndSavesFreeOnes() {
        // Addsign is preset to "1" to show that the public edition ignores a stored paid flag and
        // still shows the switch off.
        prefs().edit().putString("Addsign", "1").commit();
        xposedmodelFragment screen = open(R.id.nav_xposedmodel);
        assertFalse(screen.addSign.isChecked());
        screen.addSign.performClick();
        assertEquals("付费专享功能！", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.addSign.isChecked());
        screen.forbidCheck.performClick();
        assertEquals("1", prefs().getString("forbidcheck", null));
        // Reopening builds a fresh fragment, so a checked forbidCheck here can only come from the
        // saved "1" and not from the old view.
        assertTrue(((xposedmodelFragment) open(R.id.nav_xposedmodel)).forbidCheck.isChecked());
    }

    @Test
    public void withoutFrameworkWarnsAndSavesNothing() {
        xposedmodelFragment screen = open(R.id.nav_xposedmodel);
        // Without XposedShadow, ContextImpl refuses world-readable mode, and the test expects a
        // warning dialog and no preference write.
        assertEquals("运行环境异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        screen.forbidCheck.performClick();
        assertNull(prefs().getString("forbidcheck", null));
    }

    @Test
    @Config(shadows = XposedShadow.class)
    public void paidEditionStoresDialogValuesAndCancelUnchecks() throws Exception {
        loginPaid("10001");
        xposedmodelFragment screen = open(R.id.nav_xposedmodel);
        screen.addSign.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText("我的签名");
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("我的签名", prefs().getString("Sign", null));
        assertEquals("1", prefs().getString("Addsign", null));

        screen = open(R.id.nav_xposedmodel);
        assertTrue(screen.addSign.isChecked());
        // The first click unchecks the restored switch and the second checks it again, which
        // reopens the dialog with the saved sign prefilled.
        screen.addSign.performClick();
        screen.addSign.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我的签名", ((EditText) shadowOf(dialog).getView()).getText().toString());
        click(dialog, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.addSign.isChecked());
        assertEquals("0", prefs().getString("Addsign", null));
        screen.diyCamera.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(screen.diyCamera.isChecked());
        assertEquals("0", prefs().getString("diy_camera", null));
        screen.timeSplitSymbol.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(((xposedmodelFragment) open(R.id.nav_xposedmodel)).timeSplitSymbol.isChecked());

        screen.timeColor.performClick();
        click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("1", prefs().getString("time_color", null));
        // 0xFFFF0000 is opaque red as a signed int, -65536, so the stored text is "-65536".
        assertEquals(String.valueOf(0xFFFF0000), prefs().getString("time_color_content", null));
    }
}
