/*
 * Exposes one SQLite table, mzxpt, through a content provider. onCreate opens the writable
 * database once. Each query, insert, update and delete first maps its URI to a table name through
 * the shared UriMatcher, then runs the matching SQLiteDatabase call, and writes notify observers
 * registered on that URI.
 */
package com.raltanor.mzxpt.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import app.support.AppDatabaseHelper;

public class MZXPTProvider extends ContentProvider {
    /**
     * Matches the single pattern registered below, so callers can pass it straight to the
     * resolver.
     */
    public static final Uri contentUri = Uri.parse("content://com.raltanor.mzxpt.provider.MZXPTProvider/QUERY");

    static final String PROVIDER_NAME = "com.raltanor.mzxpt.provider.MZXPTProvider";
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        // Code 2 is the only code getTableName recognises.
        uriMatcher.addURI(PROVIDER_NAME, "QUERY", 2);
    }

    public SQLiteDatabase database;

    public MZXPTProvider() {}

    public Context context;

    @Override
    public boolean onCreate() {
        context = getContext();
        AppDatabaseHelper databaseHelper = new AppDatabaseHelper(getContext(), "mzxpt", null, 1);
        // Opened once here and shared by every operation; nothing in this class closes it.
        database = databaseHelper.getWritableDatabase();
        return true;
    }

    public final String getTableName(Uri uri) {
        // A URI other than the QUERY path falls through the switch and keeps this initial value.
        String tableName = "";
        switch (uriMatcher.match(uri)) {
            case 2:
                tableName = "mzxpt";
                break;
        }
        return tableName;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        int count = database.delete(tableName, selection, selectionArgs);
        // Observers are told only when at least one row was removed; update follows the same rule.
        if (count > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        database.insert(tableName, null, values);
        // Unlike delete and update, insert notifies unconditionally and returns null rather than a
        // row URI, ignoring the row id the database call gives back.
        context.getContentResolver().notifyChange(uri, null);
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(uri);
        return database.query(tableName, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String tableName = getTableName(uri);
        int count = database.update(tableName, values, selection, selectionArgs);
        if (count > 0) {
            context.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }
}
