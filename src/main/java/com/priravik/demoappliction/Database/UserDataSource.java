/*
 * Keeps the app's SQLite store: a numbers table of saved contacts and a packages table of bought
 * plans. Inserts write the models' ContentValues, while getAllItems and deleteItem name columns
 * directly. Renaming a column therefore means changing the table, these queries and the model
 * together, keeping spellings such as mobie_no and pruchased_plan.
 */
package com.priravik.demoappliction.Database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.priravik.demoappliction.Model.NumberModel;
import com.priravik.demoappliction.Model.PackagesModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved numbers and bought plans. Column names are the keys of the models' getContentValues.
 */
public class UserDataSource extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "users.db";
    private static final String TABLE_NUMBERS = "numbers";
    private static final String TABLE_PACKAGES = "packages";

    public UserDataSource(Context context) {
        // This is version 1 with a null cursor factory. onCreate runs only when the database file
        // does not exist yet, so a table change needs a higher version to reach installed copies.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NUMBERS + " (id TEXT, name TEXT, mobie_no TEXT, purchased_plan TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_PACKAGES + " (id TEXT, pruchased_plan TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // Newest first, as the home screen lists them.
    public List<NumberModel> getAllItems() {
        List<NumberModel> items = new ArrayList<>();
        // The id column is not read. Cursor indices 0 to 2 follow this projection, and rowid grows
        // with each insert, which gives the order.
        Cursor cursor = getReadableDatabase().query(TABLE_NUMBERS, new String[]{"name", "mobie_no", "purchased_plan"},
                null, null, null, null, "rowid DESC");
        while (cursor.moveToNext()) {
            items.add(new NumberModel(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
        }
        cursor.close();
        return items;
    }

    public void insertItem(NumberModel numberModel) {
        getWritableDatabase().insert(TABLE_NUMBERS, null, numberModel.getContentValues());
    }

    public void deleteItem(String name) {
        // Deletes every row with this name, so two saved entries that share a name are removed
        // together.
        getWritableDatabase().delete(TABLE_NUMBERS, "name = ?", new String[]{name});
    }

    public void insertPuchasedPlan(PackagesModel packagesModel) {
        getWritableDatabase().insert(TABLE_PACKAGES, null, packagesModel.getContentValues());
    }
}
