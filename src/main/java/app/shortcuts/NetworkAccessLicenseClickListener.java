/*
 * For each click, starts NetworkAccessLicenseLauncher on a new thread so the shell command does
 * not run on the thread handling the click.
 */
package app.shortcuts;

import android.view.View;

public final class NetworkAccessLicenseClickListener implements View.OnClickListener {

    public static final NetworkAccessLicenseClickListener INSTANCE = new NetworkAccessLicenseClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(NetworkAccessLicenseLauncher.INSTANCE).start();
    }
}
