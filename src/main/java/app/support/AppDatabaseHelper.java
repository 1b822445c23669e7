/*
 * SQLite helper that creates a single mzxpt table, with an autoincrement id and two text columns
 * named options and status, when the database is first created.
 */
package app.support;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AppDatabaseHelper extends SQLiteOpenHelper {
    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        // The cursorFactory argument is not passed on; null gives default cursors.
        super(context, name, null, version);
    }
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table mzxpt("
                + "_id integer primary key autoincrement,"
                + "options TEXT ,status TEXT" + ")");
        Log.e("TAG", "数据库创建完成");
    }

    /**
     * Empty, so raising the version leaves the existing table as it is.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
