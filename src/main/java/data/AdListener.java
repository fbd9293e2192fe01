/*
 * Keeps login profiles in a one-table SQLite database keyed by panel. saveCredentials writes or
 * replaces a row, parseCredentials and its many aliases read one row, getUsers reads them all, and
 * clear or removeCredentials delete them. Every read goes through read, and checkStatus derives
 * its flag from whether a row came back.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import model.UserCredentials;

/**
 * The saved login profiles: one row per panel key, with the user, password and server as the
 * login screen stored them (encrypted).
 */
public class AdListener extends SQLiteOpenHelper {

    private static final String TABLE = "profiles";

    public AdListener(Context context) {
        super(context, "profiles.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE panel column is what lets saveCredentials replace a row instead of adding a
        // second one for the same key.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, panel TEXT UNIQUE,"
                + " username TEXT, password TEXT, server TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards every saved profile: the table is dropped and rebuilt empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Saves the profile of a panel, replacing the one saved before under that key. */
    public void saveCredentials(String panel, String username, String password, String server) {
        ContentValues values = new ContentValues();
        values.put("panel", panel);
        values.put("username", username);
        values.put("password", password);
        values.put("server", server);
        // When the panel key is already taken, SQLite deletes the old row and inserts the new one
        // with a fresh id, so the profile moves to the end of getUsers' order.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** "1" when a profile is saved under the panel key, else "0". */
    public String checkStatus(String panel) {
        // Only a row read from the table carries an id, because id is its primary key and is
        // always set there.
        return parseCredentials(panel).id == null ? "0" : "1";
    }

    /** The profile saved under the panel key; its fields are null when there is none. */
    public UserCredentials parseCredentials(String panel) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "panel = ?", new String[]{panel}, null, null, null)) {
            // try-with-resources closes the cursor even when read throws, and only the first match
            // is read, since UNIQUE allows at most one.
            return cursor.moveToFirst() ? read(cursor) : new UserCredentials();
        }
    }

    public ArrayList<UserCredentials> getUsers() {
        ArrayList<UserCredentials> users = new ArrayList<>();
        // Ordered by id, so profiles come back in the order they were last saved.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                users.add(read(cursor));
            }
        }
        return users;
    }

    /** Deletes every saved profile. */
    public void clear() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    public void reset() {
        clear();
    }

    // The other names the callers use for parseCredentials.

    public UserCredentials loadCredentials(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials findCredentials(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials getUser(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials getCredentials(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials getServer(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials loadAccount(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials loadUserCredentials(String panel) {
        return parseCredentials(panel);
    }

    public UserCredentials parse(String panel) {
        return parseCredentials(panel);
    }

    private static UserCredentials read(Cursor cursor) {
        // getColumnIndexOrThrow needs every column in the cursor, which holds because both queries
        // ask for all columns. The integer id arrives as text.
        return new UserCredentials(cursor.getString(cursor.getColumnIndexOrThrow("id")),
                cursor.getString(cursor.getColumnIndexOrThrow("panel")),
                cursor.getString(cursor.getColumnIndexOrThrow("username")),
                cursor.getString(cursor.getColumnIndexOrThrow("password")),
                cursor.getString(cursor.getColumnIndexOrThrow("server")));
    }

    /** Deletes the profiles saved with this server (as stored, encrypted). */
    public void removeCredentials(String server) {
        getWritableDatabase().delete(TABLE, "server = ?", new String[]{server});
    }
}
