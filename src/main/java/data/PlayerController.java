/*
 * Keeps recordings in one SQLite table. Callers add an entry with saveEntry and list one type at a
 * time with getRecords. They then change or remove a single entry by the id string that getRecords
 * hands back. Type and status are free text chosen by the callers, so changing the type through
 * updateEntry moves the entry into another type's list.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.RecordEntry;

/**
 * The recordings database: each recording made and each recording scheduled, with its file,
 * title, stream address, type, status and date.
 */
public class PlayerController extends SQLiteOpenHelper {

    private static final String TABLE = "records";

    public PlayerController(Context context) {
        super(context, "records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, path TEXT, name TEXT,"
                + " url TEXT, type TEXT, status TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops every entry.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** The entries of one type, oldest first. */
    public ArrayList<RecordEntry> getRecords(String type) {
        ArrayList<RecordEntry> records = new ArrayList<>();
        // Ordering by id lists the entries oldest first, because AUTOINCREMENT ids only grow.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "type = ?", new String[]{type}, null, null, "id")) {
            while (cursor.moveToNext()) {
                RecordEntry entry = new RecordEntry();
                // Values come back as stored, so a column saved as null reads as null and not as
                // "". The integer id comes back as its text, for example "12", which is the form
                // updateEntry and deleteEntry take.
                entry.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                entry.path = cursor.getString(cursor.getColumnIndexOrThrow("path"));
                entry.name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                entry.url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                entry.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
                entry.status = cursor.getString(cursor.getColumnIndexOrThrow("status"));
                entry.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                records.add(entry);
            }
        }
        return records;
    }

    /**
     * Adds a row with a new id; nothing stops the same path or url from being saved twice.
     */
    public void saveEntry(String path, String name, String url, String type, String status, String date) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("name", name);
        values.put("url", url);
        values.put("type", type);
        values.put("status", status);
        values.put("date", date);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Sets the file, type and status of one entry. */
    public void updateEntry(String id, String path, String type, String status) {
        ContentValues values = new ContentValues();
        values.put("path", path);
        values.put("type", type);
        values.put("status", status);
        // Name, url and date keep their old values, and an id with no row updates nothing.
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{id});
    }

    public void deleteEntry(String id) {
        // An unknown id deletes nothing, and the recording's file at path is left as it is.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{id});
    }
}
