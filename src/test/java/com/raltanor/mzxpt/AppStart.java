/*
 * Builds Login through the Robolectric activity controller with native graphics and sizes its
 * decor view to a fixed 720 by 1280 pixel frame. It then walks the view tree depth first to print
 * text and draws the same tree into a bitmap of that size.
 */
package com.raltanor.mzxpt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The host's part of the start: launches Login, prints its texts and saves target/login.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        View root = Robolectric.buildActivity(Login.class).setup().get().getWindow().getDecorView();
        // Views have no size until they are measured and laid out, so these two calls must come
        // before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        print(root);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void print(View view) {
        // Empty fields print their hint instead, so input boxes still show a label.
        if (view instanceof TextView) System.out.println(((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
