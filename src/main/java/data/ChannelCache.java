/*
 * Answers membership questions against one SQLite table of (name, type) pairs. lookupCache counts
 * the matching rows and turns any count into "1" or "0", and its two aliases hand straight on to
 * it. markWatched adds a pair under the watched type, and the table's unique pair keeps each name
 * at most once per type.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Names kept by type: the category names the filtered mode lets through (looked up by name and
 * type) and the streams watched to the end (type {@link #WATCHED}).
 */
public class ChannelCache extends SQLiteOpenHelper {

    public static final String WATCHED = "watched";

    private static final String TABLE = "names";

    public ChannelCache(Context context) {
        super(context, "cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE (name, type) constraint makes a repeated insert of the same pair conflict
        // instead of adding a second row.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, type TEXT,"
                + " UNIQUE (name, type))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every stored name, so the table starts empty again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** "1" when the name is kept under this type, else "0". */
    public String lookupCache(String name, String type) {
        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "name = ? AND type = ?",
                new String[]{arg(name), arg(type)});
        return count > 0 ? "1" : "0";
    }

    public String checkName(String name, String type) {
        return lookupCache(name, type);
    }

    public String getValue(String name, String type) {
        return lookupCache(name, type);
    }

    /** Marks a stream as watched to the end. */
    public void markWatched(String url) {
        ContentValues values = new ContentValues();
        values.put("name", url);
        values.put("type", WATCHED);
        // CONFLICT_IGNORE skips the insert when the url is already marked, so marking it twice
        // still leaves one row and throws nothing.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** A selection argument; SQLite takes no null there, so null is matched as "". */
    private static String arg(String value) {
        return value == null ? "" : value;
    }
}
