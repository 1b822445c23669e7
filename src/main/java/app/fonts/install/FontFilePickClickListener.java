/*
 * Handles a click by resetting the progress bar and status text, then opens the file picker
 * activity for the fonts fragment with multiple selection allowed and any file type accepted.
 */
package app.fonts.install;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.filepicker.FilePickerActivity;
import com.raltanor.mzxpt.ui.fonts.FontsFragment;

public final class FontFilePickClickListener implements View.OnClickListener {
    public final FontsFragment fragment;
    public final ProgressBar progressBar;
    public final TextView statusText;

    @Override
    public final void onClick(View view) {
        progressBar.setProgress(0);
        statusText.setText("已选安装自定义字体功能！");
        Intent intent = new Intent(fragment.getContext(), FilePickerActivity.class);
        intent.putExtra("single", false);
        intent.putExtra("type", "*/*");
        // Started from the fragment, so the picked files come back in the fragment's
        // onActivityResult with request code 1001.
        fragment.startActivityForResult(intent, 1001);
    }

    public FontFilePickClickListener(FontsFragment fontsFragment, ProgressBar progressBar, TextView textView) {
        this.fragment = fontsFragment;
        this.progressBar = progressBar;
        this.statusText = textView;
    }
}
