/*
 * Keeps parental locks in one SQLite table of (item, type, user) rows and answers whether one is
 * locked. check counts the matching rows and answers "1" or "0". addLock asks check first, so a
 * lock is stored once per item, type and user key, and removeLock deletes by item and type. Every
 * other lookup name hands straight on to check with its arguments unchanged.
 */
package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The parental locks: one row per locked item (a category or a stream) of a type, for the user
 * key that locked it. The check answers "1" for a locked item and "0" for a free one; the callers
 * know it under many names.
 */
public class ChannelCipher extends SQLiteOpenHelper {

    private static final String TABLE = "locks";

    public ChannelCipher(Context context) {
        // The locks live in their own database file, apart from the names kept in cache.db.
        super(context, "locks.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no unique constraint, so only the check in addLock keeps rows from
        // repeating.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, item TEXT, type TEXT,"
                + " user TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops every lock.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** "1" when the item of this type is locked for the user key, else "0". */
    public String check(String item, String type, String userKey) {
        long count = DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE, "item = ? AND type = ? AND user = ?",
                new String[]{arg(item), arg(type), arg(userKey)});
        return count > 0 ? "1" : "0";
    }

    /** Locks the item of this type for the user key. */
    public void addLock(String item, String type, String userKey) {
        // Already locked for this key, so there is nothing to insert; a lock on the same item
        // under another user key still gets its own row.
        if (check(item, type, userKey).equals("1")) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("item", item);
        values.put("type", type);
        values.put("user", userKey);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Unlocks the item of this type. */
    public void removeLock(String item, String type) {
        // The user key plays no part here, so the locks on this item under every user key are
        // deleted together.
        getWritableDatabase().delete(TABLE, "item = ? AND type = ?", new String[]{arg(item), arg(type)});
    }

    // The other names the callers use for check.

    public String computeKey(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    public String decrypt(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    public String lookup(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    public String transform(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    public String decipher(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    public String checkAccess(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    public String findLock(String item, String type, String userKey) {
        return check(item, type, userKey);
    }

    /** A selection argument; SQLite takes no null there, so null is matched as "". */
    private static String arg(String value) {
        return value == null ? "" : value;
    }
}
