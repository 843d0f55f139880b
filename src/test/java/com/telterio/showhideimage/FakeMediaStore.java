package com.telterio.showhideimage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's MediaStore for tests (Robolectric serves none): one SQLite table of files. An Images
 * or Video URI sees the rows of its kind, an "external/file" URI sees them all, and a URI ending in
 * a number sees that row; each is filtered further by the app's own selection.
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeMediaStore register() {
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Adds a row for path; returns its content://media/external/file/N URI. */
    public Uri add(String path) {
        ContentValues row = new ContentValues();
        row.put("_data", path);
        return insert(Uri.parse("content://media/external/file"), row);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, bucket_id INTEGER,"
                + " bucket_display_name TEXT, datetaken INTEGER, width INTEGER, height INTEGER, kind TEXT)");
        return true;
    }

    private static String kind(Uri uri) {
        String path = uri.getPath();
        return path.contains("/video/") ? "video" : path.contains("/images/") ? "images" : null;
    }

    private static boolean numbered(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    private static String where(Uri uri, String selection) {
        String where = kind(uri) == null ? "1" : "kind = ?";
        if (numbered(uri)) {
            where += " AND _id = ?";
        }
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    /** The URI's kind and row number, then the app's own selection arguments. */
    private static String[] args(Uri uri, String[] args) {
        List<String> all = new ArrayList<>();
        if (kind(uri) != null) {
            all.add(kind(uri));
        }
        if (numbered(uri)) {
            all.add(uri.getLastPathSegment());
        }
        if (args != null) {
            all.addAll(Arrays.asList(args));
        }
        return all.toArray(new String[0]);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        return db.query("files", projection, where(uri, selection), args(uri, args), null, null, sort);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("kind", kind(uri));
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args(uri, args));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args(uri, args));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
