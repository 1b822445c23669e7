/*
 * Reads and writes string values keyed by "options" in the "status" column of MZXPTProvider's
 * content URI, through the context's ContentResolver. getInstance builds a new object on each call
 * and keeps none. A missing value reads back as an empty string.
 */
package app.settings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.raltanor.mzxpt.provider.MZXPTProvider;

public class SettingsCache {
    public final ContentResolver resolver;

    public SettingsCache(Context context) {
        this.resolver = context.getContentResolver();
    }

    public static SettingsCache getInstance(Context context) {
        return new SettingsCache(context);
    }

    public String getValue(String key) {
        // Stays "" if the query returns no cursor or no rows, or if the first row's status is
        // null; any rows after the first are ignored.
        String value = "";
        Cursor cursor = resolver.query(MZXPTProvider.contentUri, new String[]{"status"}, "options = ?", new String[]{key}, null);
        if (cursor != null) {
            if (cursor.moveToFirst() && cursor.getString(0) != null) {
                value = cursor.getString(0);
            }
            cursor.close();
        }
        return value;
    }

    public void setValue(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("options", key);
        values.put("status", value);
        // Acts as an upsert: a key with no row is inserted, and a key with one or more rows has
        // all of them updated.
        if (resolver.update(MZXPTProvider.contentUri, values, "options = ?", new String[]{key}) == 0) {
            resolver.insert(MZXPTProvider.contentUri, values);
        }
    }
}
