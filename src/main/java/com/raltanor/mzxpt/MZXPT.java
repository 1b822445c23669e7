/*
 * Hosts one fragment container and swaps its content. onCreate shows HomeFragment on a fresh
 * start, and each known menu item replaces the container with a new instance of the matching
 * screen fragment.
 */
package com.raltanor.mzxpt;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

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

/**
 * The main screen after login: one container, switched between the screens by the options menu.
 */
public class MZXPT extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A non-null savedInstanceState means the fragment manager restores the earlier fragment
        // itself; showing HomeFragment then would replace the screen the user had open.
        if (savedInstanceState == null) show(new HomeFragment());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each selection builds a fresh fragment, so state from a screen shown before is not kept;
        // ids not listed go to the superclass, and its result is returned.
        int id = item.getItemId();
        if (id == R.id.nav_home) show(new HomeFragment());
        else if (id == R.id.nav_tools) show(new ToolsFragment());
        else if (id == R.id.nav_xposed) show(new XposedFragment());
        else if (id == R.id.nav_xposedmodel) show(new xposedmodelFragment());
        else if (id == R.id.nav_center) show(new xposed_center());
        else if (id == R.id.nav_fonts) show(new FontsFragment());
        else if (id == R.id.nav_hidenset) show(new hidensetFragment());
        else if (id == R.id.nav_updata) show(new UpdataFragment());
        else if (id == R.id.nav_share) show(new ShareFragment());
        else if (id == R.id.nav_support) show(new SupportFragment());
        else return super.onOptionsItemSelected(item);
        return true;
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment is in fragment_container before adding the new one.
        // The transaction is not put on the back stack, so Back does not step through earlier
        // screens.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
