/*
 * Tests the firmware screen. Rows put straight into the Bmob store under fixed objectIds fill its
 * list, and the spinner offers their distinct device types. The search button queries by the
 * selected type, and tapping a card copies its URL to the clipboard. The second test shows update
 * details held in settings being uploaded as a new row when the screen opens.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.bmob.v3.BmobTestStore;
import com.raltanor.mzxpt.config.Fimware_update;
import com.raltanor.mzxpt.ui.updata.UpdataFragment;

/** Jobs 17 and 18: the firmware list, its query by device type and copying a URL. */
public class FirmwareTest extends AppTestBase {
    /**
     * Every row gets the same file size, so cards differ only in type, version and date. The URL
     * ends with the id, so a copied address shows which row was tapped.
     */
    private static void row(String id, String type, String version, String date) throws Exception {
        Fimware_update fw = new Fimware_update();
        fw.setDeviceType(type);
        fw.setSystemVersion(version);
        fw.setUpdate_date(date);
        fw.setFilesize("3.1G");
        fw.setUpdate_url("https://dl.example.com/" + id + ".zip");
        BmobTestStore.put(fw, id);
    }

    private static String card(LinearLayout list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    /**
     * Taps card i, checks the copy toast and returns what the clipboard now holds.
     */
    private static String tapAndPaste(UpdataFragment screen, LinearLayout list, int i) {
        list.getChildAt(i).performClick();
        assertEquals("复制地址成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = screen.requireContext().getSystemService(ClipboardManager.class);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void listsRowsSelectsOwnModelQueriesByTypeAndCopies() throws Exception {
        row("a", "meizu18", "9.0.1", "2021-01-01");
        row("b", "meizu17_Pro", "9.0.2", "2021-02-01");
        row("c", "meizu18", "9.0.3", "2021-03-01");
        UpdataFragment screen = open(R.id.nav_updata);
        LinearLayout list = screen.requireView().findViewById(R.id.feed_content);
        Spinner spinner = screen.requireView().findViewById(R.id.spinner_update);
        waitFor(() -> list.getChildCount() == 3);
        // Row c, put last and dated last, is card 0 of the three.
        assertEquals("设备型号：meizu18\n系统版本：9.0.3\n更新日期：2021-03-01\n文件大小：3.1G", card(list, 0));
        // Two entries, because the two rows of one type share an entry.
        assertEquals(2, spinner.getCount());
        // getprop gives meizu17Pro, which the screen writes as meizu17_Pro
        assertEquals("meizu17_Pro", spinner.getSelectedItem());
        // Card 1 is row b, between the two rows of the other type, so the list is not grouped by
        // type.
        assertEquals("https://dl.example.com/b.zip", tapAndPaste(screen, list, 1));
        // The count stays 3: with no update details in settings, opening the screen adds no row.
        assertEquals(3, BmobTestStore.count(Fimware_update.class));

        // Selection 1 is the other type; its two rows come back with the older one, a, as card 1.
        spinner.setSelection(1);
        screen.requireView().findViewById(R.id.bt_search).performClick();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("设备型号：meizu18\n系统版本：9.0.1\n更新日期：2021-01-01\n文件大小：3.1G", card(list, 1));
        assertEquals("https://dl.example.com/a.zip", tapAndPaste(screen, list, 1));
    }

    @Test
    public void capturedUpdateIsUploadedWhenTheListOpens() throws Exception {
        // The device type on the resulting card matches the type in this URL's path, not the
        // device's own model shown by the spinner.
        settings().setValue("updateUrl", "https://dl.example.com/Flyme/full/meizu18/update.zip");
        settings().setValue("systemVersion", "9.2.3.1A");
        settings().setValue("fileSize", "3.2G");
        settings().setValue("releaseDate", "2021-05-01");
        UpdataFragment screen = open(R.id.nav_updata);
        LinearLayout list = screen.requireView().findViewById(R.id.feed_content);
        waitFor(() -> list.getChildCount() == 1);
        // Exactly one row, so opening the list uploaded these details once.
        assertEquals(1, BmobTestStore.count(Fimware_update.class));
        assertEquals("设备型号：meizu18\n系统版本：9.2.3.1A\n更新日期：2021-05-01\n文件大小：3.2G", card(list, 0));
        assertEquals("https://dl.example.com/Flyme/full/meizu18/update.zip", tapAndPaste(screen, list, 0));
    }
}
