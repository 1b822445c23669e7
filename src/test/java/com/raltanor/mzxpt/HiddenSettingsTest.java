/*
 * Checks the hidden-settings screen, whose root shell commands are recorded in files of the device
 * state folder. One test reads the am call a button wrote; the other makes root unavailable
 * through a marker file and expects a toast.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import com.raltanor.mzxpt.ui.hidensettings.hidensetFragment;

public class HiddenSettingsTest extends AppTestBase {
    @Test
    public void buttonStartsItsSettingsPageAsRoot() throws Exception {
        hidensetFragment screen = open(R.id.nav_hidenset);
        // Opening with root available shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        screen.requireView().findViewById(R.id.bt_battery_show).performClick();
        waitFor(() -> device("am.log").equals(
                "-a android.intent.action.VIEW -S com.android.settings/com.android.settings.Settings$PowerUsageSummaryActivity\n"));
    }

    @Test
    public void withoutRootSaysUnavailable() throws Exception {
        DEVICE.mkdirs();
        new File(DEVICE, "no_root").createNewFile();
        open(R.id.nav_hidenset);
        assertEquals("未能获取Root权限，不可用！", ShadowToast.getTextOfLatestToast());
    }
}
