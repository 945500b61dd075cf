/*
 * Stands in for the media store under the "media" authority with one in-memory SQLite table of
 * files. query and delete go to that table whatever the uri, insert, update and getType do
 * nothing, and tests add rows directly with add. install closes the database of the previous
 * instance and clears FileProvider's private root cache by reflection before registering a new
 * provider.
 */
package com.welbevex.collagephotomixer;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The media store for tests: one in-memory table of files that all media uris read. Installing it
 * also makes FileProvider forget the storage roots it cached in an earlier test's sandbox.
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Static, so the next install can close the database of the instance before it.
     */
    private static SQLiteDatabase lastDb;
    private SQLiteDatabase db;

    public static FakeMediaStore install() throws Exception {
        if (lastDb != null) {
            lastDb.close();
        }
        // Reads FileProvider's private static field by name; getDeclaredField throws
        // NoSuchFieldException if no field has that name.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // Robolectric creates the provider, which runs onCreate and makes a new database, and
        // registers it under "media".
        return Robolectric.setupContentProvider(FakeMediaStore.class, "media");
    }

    /**
     * Works only on an installed instance, because db is made in onCreate; dateModified is stored
     * unchanged.
     */
    public void add(File file, long dateModified) {
        ContentValues row = new ContentValues();
        row.put("_data", file.getAbsolutePath());
        row.put("title", file.getName());
        row.put("_display_name", file.getName());
        row.put("date_modified", dateModified);
        db.insert("files", null, row);
    }

    @Override
    public boolean onCreate() {
        // create(null) opens an in-memory database, so rows last only as long as this instance.
        db = lastDb = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, title TEXT, _display_name TEXT, date_modified INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // The uri is ignored, so every media uri reads the same files table; no grouping is
        // applied.
        return db.query("files", projection, selection, args, null, null, order);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Like query, removes rows from the single table whatever the uri.
        return db.delete("files", selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores nothing and returns null; rows come only from add.
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
