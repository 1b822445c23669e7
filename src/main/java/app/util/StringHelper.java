/*
 * Static helpers that build strings by concatenation or by appending to a caller's StringBuilder,
 * plus linear scaling of floats and ints, toasts and debug logging. No state is shared between
 * methods. Methods taking a StringBuilder mutate it and return its whole contents, so text already
 * in the builder appears in the result.
 */
package app.util;

import android.content.DialogInterface;
import android.net.Uri;
import android.util.Log;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raltanor.mzxpt.ui.xposedmodel.xposedmodelFragment;

import java.util.ArrayList;

import app.dialogs.core.util.DialogHelper;

public class StringHelper {


    /**
     * Java string concatenation turns a null prefix or null value into the text "null" rather than
     * throwing.
     */
    public static String concatLong(String prefix, long value) {
        return prefix + value;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static String concatObject(String prefix, Object value) {
        return prefix + value;
    }

    public static String concatString(String a, String b) {
        return a + b;
    }

    public static String concatStrings(String a, String b, String c) {
        return a + b + c;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    /**
     * String.replace swaps every literal occurrence, not a regex match: "a-b-c" with "-" replaced
     * by "+" appends "a+b+c".
     */
    public static String appendReplaced(StringBuilder sb, String a, String text, String old, String repl) {
        sb.append(a);
        sb.append(text.replace(old, repl));
        return sb.toString();
    }

    /**
     * Maps value from a range starting at min: value 5, min 2, scale 3, offset 1 gives (5-2)*3+1 =
     * 10.
     */
    public static float scaleOffsetFloat(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    public static StringBuilder newStringBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newStringBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    public static StringBuilder newStringBuilderTriple(String a, String b, String c) {
        return new StringBuilder().append(a).append(b).append(c);
    }

    public static void showToast(xposedmodelFragment fragment, String message, int duration) {
        Toast.makeText(fragment.getContext(), message, duration).show();
    }

    /**
     * The toast is shown first, then DialogHelper.prepareDismiss runs on the dialog before
     * dismiss() closes it.
     */
    public static void showToastAndDismiss(xposedmodelFragment fragment, String message, int duration, DialogInterface dialog) {
        Toast.makeText(fragment.getContext(), message, duration).show();
        DialogHelper.prepareDismiss(dialog);
        dialog.dismiss();
    }

    /**
     * The fragment's text stays in sb after logging, and the whole buffer is logged at debug
     * level.
     */
    public static void logFragment(StringBuilder sb, Fragment fragment, String tag) {
        sb.append(fragment);
        Log.d(tag, sb.toString());
    }

    public static void addAllStrings(ArrayList list, String a, String b, String c, String d) {
        list.add(a);
        list.add(b);
        list.add(c);
        list.add(d);
    }

    /**
     * Same mapping in int arithmetic; results past the int range wrap around instead of failing.
     */
    public static int scaleOffsetInt(int value, int min, int scale, int offset) {
        return (value - min) * scale + offset;
    }

    /**
     * getSelectedItem() returns null when the spinner has no selection, and the toString() call
     * then throws.
     */
    public static String appendSelectedItem(Spinner spinner, StringBuilder sb, String suffix) {
        sb.append(spinner.getSelectedItem().toString());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendViewText(RecyclerView view, StringBuilder sb) {
        sb.append(view.toString());
        return sb.toString();
    }

    public static String appendClassName(Class cls, StringBuilder sb) {
        sb.append(cls.getName());
        return sb.toString();
    }

    public static String concatInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * Evaluated left to right: "id" + 7 + "x" yields "id7x".
     */
    public static String concatIntString(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
