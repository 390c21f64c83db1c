/*
 * Creates wallpapers.db at schema version 1 with one categories table, which onCreate makes on
 * first open, and appends CategoryModel rows to it.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import models.CategoryModel;

/**
 * Stores the wallpaper entries that ActivityWallpaperByCategory loads.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE_CATEGORIES = "categories";

    public DatabaseHelper(Context context) {
        super(context, "wallpapers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id grows with each insert, so ordering by id gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE_CATEGORIES
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, image TEXT, cid TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Every call inserts a new row without checking for an equal one, so adding the same three
     * entries twice leaves six rows.
     */
    public void add(CategoryModel category) {
        ContentValues values = new ContentValues();
        values.put("name", category.getName());
        values.put("image", category.getImage());
        values.put("cid", category.getCid());
        getWritableDatabase().insert(TABLE_CATEGORIES, null, values);
    }
}
