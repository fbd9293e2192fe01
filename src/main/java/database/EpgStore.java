/*
 * Keeps the TV guide in one SQLite table and answers queries on it for one channel at a time.
 * insertPrograms wipes and refills the table in one transaction from XMLTV-style JSON. getPrograms
 * and getEpgJson then filter by channel and rely on the start and stop strings sorting as text in
 * time order, which the (channel, start) index serves. No time is ever parsed, and every
 * comparison is a plain string comparison.
 */
package database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import xa.EpgResponse;

/**
 * The TV guide: the programmes of each guide channel, with start and stop as the XMLTV guide
 * writes them ("yyyyMMddHHmmss +zzzz"), so that text order is time order within one offset.
 */
public class EpgStore extends SQLiteOpenHelper {

    private static final String TABLE = "programmes";

    public EpgStore(Context context) {
        super(context, "epg.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, channel TEXT, start TEXT,"
                + " stop TEXT, title TEXT, description TEXT)");
        // The index fits both queries: they filter on channel, then compare or order by start.
        db.execSQL("CREATE INDEX programmes_channel ON " + TABLE + " (channel, start)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        // A version change drops the guide until the next insertPrograms refills it.
        onCreate(db);
    }

    /**
     * Replaces the guide with the given programmes: objects with the XMLTV names channel, start,
     * stop, title and desc.
     */
    public void insertPrograms(JSONArray programmes) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // The old guide is deleted inside the same transaction, so a failure before
            // setTransactionSuccessful rolls back to the old programmes instead of leaving an
            // empty guide.
            db.delete(TABLE, null, null);
            // A null array still runs the delete and commits, which leaves the guide empty.
            for (int i = 0; programmes != null && i < programmes.length(); i++) {
                JSONObject programme = programmes.optJSONObject(i);
                if (programme == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                values.put("channel", field(programme, "channel"));
                values.put("start", field(programme, "start"));
                values.put("stop", field(programme, "stop"));
                values.put("title", field(programme, "title"));
                values.put("description", field(programme, "desc"));
                db.insert(TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The start of the channel's first stored programme, or "" when it has none. */
    public String getEpgJson(String channelId) {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"start"}, "channel = ?",
                new String[]{arg(channelId)}, null, null, "start", "1")) {
            return cursor.moveToFirst() && cursor.getString(0) != null ? cursor.getString(0) : "";
        }
    }

    /** The channel's programmes that run between start and end, in time order. */
    public List<EpgResponse.EpgProgram> getPrograms(String start, String end, String channelId) {
        List<EpgResponse.EpgProgram> programs = new ArrayList<>();
        // This is an overlap test: a programme is kept when it stops after start and starts before
        // end. One that began before the window but is still running is included, and one that
        // stops exactly at start is not. start and end must use the stored text format and offset
        // for the comparison to match time order.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, "channel = ? AND stop > ? AND start < ?",
                new String[]{arg(channelId), arg(start), arg(end)}, null, null, "start")) {
            while (cursor.moveToNext()) {
                EpgResponse.EpgProgram program = new EpgResponse.EpgProgram();
                program.startTime = cursor.getString(cursor.getColumnIndexOrThrow("start"));
                program.endTime = cursor.getString(cursor.getColumnIndexOrThrow("stop"));
                program.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                // Values are returned as stored, with "" for any field that was missing in the
                // JSON.
                program.description = cursor.getString(cursor.getColumnIndexOrThrow("description"));
                programs.add(program);
            }
        }
        return programs;
    }

    private static String field(JSONObject object, String name) {
        return object.isNull(name) ? "" : object.optString(name, "");
    }

    /** A selection argument; SQLite takes no null there, so null is matched as "". */
    private static String arg(String value) {
        return value == null ? "" : value;
    }
}
