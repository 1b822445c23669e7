/*
 * Starts a font install for each click by handing the fragment, progress bar and status text to a
 * FontInstallTask on a new background thread. Each click gets its own thread.
 */
package app.fonts.install;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltanor.mzxpt.ui.fonts.FontsFragment;

public final class FontInstallClickListener implements View.OnClickListener {
    public final FontsFragment fragment;
    public final ProgressBar progressBar;
    public final TextView statusText;

    @Override
    public final void onClick(View view) {
        new Thread(new FontInstallTask(this.fragment, this.progressBar, this.statusText)).start();
    }

    public FontInstallClickListener(FontsFragment fontsFragment, ProgressBar progressBar, TextView textView) {
        this.fragment = fontsFragment;
        this.progressBar = progressBar;
        this.statusText = textView;
    }
}
