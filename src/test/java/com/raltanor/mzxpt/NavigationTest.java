/*
 * Opens each entry of the MZXPT menu through open() and checks which fragment class it shows. The
 * two arrays are parallel: items[i] must lead to screens[i], so a new screen needs an entry at the
 * same position in both. XposedShadow applies to the whole class, so screens that open
 * world-readable preferences do not fail on the mode check.
 */
package com.raltanor.mzxpt;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.robolectric.annotation.Config;

import com.raltanor.mzxpt.ui.Home.HomeFragment;
import com.raltanor.mzxpt.ui.beautifultools.ToolsFragment;
import com.raltanor.mzxpt.ui.fonts.FontsFragment;
import com.raltanor.mzxpt.ui.hidensettings.hidensetFragment;
import com.raltanor.mzxpt.ui.share.ShareFragment;
import com.raltanor.mzxpt.ui.support.SupportFragment;
import com.raltanor.mzxpt.ui.updata.UpdataFragment;
import com.raltanor.mzxpt.ui.xposed.XposedFragment;
import com.raltanor.mzxpt.ui.xposedmodel.xposed_center;
import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

/** Job 4: MZXPT's menu opens each screen. */
@Config(shadows = XposedShadow.class)
public class NavigationTest extends AppTestBase {

    @Test
    public void menuOpensEachScreen() {
        int[] items = {R.id.nav_home, R.id.nav_tools, R.id.nav_xposed, R.id.nav_xposedmodel, R.id.nav_center,
                R.id.nav_fonts, R.id.nav_hidenset, R.id.nav_updata, R.id.nav_share, R.id.nav_support};
        Class<?>[] screens = {HomeFragment.class, ToolsFragment.class, XposedFragment.class, xposedmodelFragment.class,
                xposed_center.class, FontsFragment.class, hidensetFragment.class, UpdataFragment.class,
                ShareFragment.class, SupportFragment.class};
        for (int i = 0; i < items.length; i++) {
            // getClass() is compared for equality, so a subclass of the expected fragment fails
            // this check.
            assertEquals(screens[i], open(items[i]).getClass());
        }
    }
}
