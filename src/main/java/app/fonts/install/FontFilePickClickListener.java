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
        FontsFragment fontsFragment = this.fragment;
        ProgressBar progressBar2 = this.progressBar;
        TextView textView = this.statusText;
        progressBar2.setProgress(0);
        textView.setText("已选安装自定义字体功能！");
        Intent intent = new Intent(fontsFragment.getContext(), FilePickerActivity.class);
        intent.putExtra("single", false);
        intent.putExtra("type", "*/*");
        fontsFragment.startActivityForResult(intent, 1001);
    }

    public FontFilePickClickListener(FontsFragment fontsFragment, ProgressBar progressBar2, TextView textView) {
        this.fragment = fontsFragment;
        this.progressBar = progressBar2;
        this.statusText = textView;
    }
}
