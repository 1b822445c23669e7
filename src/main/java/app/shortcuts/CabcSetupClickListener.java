/*
 * Runs CabcSetupLauncher on a new thread for every click, so the shell command leaves the click
 * thread alone.
 */
package app.shortcuts;

import android.view.View;

public final class CabcSetupClickListener implements View.OnClickListener {

    public static final CabcSetupClickListener INSTANCE = new CabcSetupClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(CabcSetupLauncher.INSTANCE).start();
    }
}
