/*
 * Each click runs GestureNavigationLauncher on its own new thread, so the shell command stays off
 * the thread handling the click.
 */
package app.shortcuts;

import android.view.View;

public final class GestureNavigationClickListener implements View.OnClickListener {

    public static final GestureNavigationClickListener INSTANCE = new GestureNavigationClickListener();

    @Override
    public final void onClick(View v) {
        new Thread(GestureNavigationLauncher.INSTANCE).start();
    }
}
