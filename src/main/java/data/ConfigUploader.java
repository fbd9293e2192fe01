/*
 * Stores VPN servers and the VPN screen's flags in two SQLite tables. The server table's columns
 * are built from FIELDS. upload copies each JSON object into a row field by field, and getEntries
 * reads the rows back in id order into ServerEntry objects, always returning an empty column as
 * "". clear empties the server table, so the next upload replaces the list instead of appending to
 * it. getBoolean reads the flags table.
 */
package data;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import model.ServerEntry;

/**
 * The VPN database: the VPN servers (from the VPN panel or added by hand), each with its config,
 * auth type and saved credentials, one of them marked selected ("1"); and the VPN screen's flags.
 */
public class ConfigUploader extends SQLiteOpenHelper {

    /**
     * This is the value in the selected column that getEntries(true) filters on; any other text
     * counts as not selected.
     */
    public static final String SELECTED = "1";

    private static final String SERVERS = "servers";
    private static final String FLAGS = "flags";

    /** The fields of a server, as JSON names and columns. */
    private static final String[] FIELDS = {"server_id", "name", "address", "country_code", "city", "config_url",
            "config_file", "auth_type", "protocol", "username", "default_username", "default_password", "password",
            "selected", "status"};

    public ConfigUploader(Context context) {
        super(context, "vpn.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder servers = new StringBuilder("CREATE TABLE " + SERVERS + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (String field : FIELDS) {
            servers.append(", ").append(field).append(" TEXT");
        }
        // This yields CREATE TABLE servers (id INTEGER PRIMARY KEY AUTOINCREMENT, server_id TEXT,
        // name TEXT, … , status TEXT).
        db.execSQL(servers.append(")").toString());
        db.execSQL("CREATE TABLE " + FLAGS + " (name TEXT PRIMARY KEY, value TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change drops both tables, the servers and the flags alike.
        db.execSQL("DROP TABLE IF EXISTS " + SERVERS);
        db.execSQL("DROP TABLE IF EXISTS " + FLAGS);
        onCreate(db);
    }

    /** Stores the given servers (JSON objects with the field names above) after those stored. */
    public void upload(JSONArray servers, Activity activity) {
        SQLiteDatabase db = getWritableDatabase();
        // One transaction covers the whole array: if anything throws before
        // setTransactionSuccessful, endTransaction rolls back every row inserted so far.
        db.beginTransaction();
        try {
            // A null array stores nothing, and elements that are not objects are skipped.
            for (int i = 0; servers != null && i < servers.length(); i++) {
                JSONObject server = servers.optJSONObject(i);
                if (server == null) {
                    continue;
                }
                ContentValues values = new ContentValues();
                for (String field : FIELDS) {
                    // A missing or JSON null field becomes "", and a number is stored as its text,
                    // so {"server_id": 7} gives "7".
                    values.put(field, server.isNull(field) ? "" : server.optString(field, ""));
                }
                db.insert(SERVERS, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /** The stored servers in the order stored; only the selected one when selectedOnly is set. */
    public ArrayList<ServerEntry> getEntries(boolean selectedOnly) {
        ArrayList<ServerEntry> entries = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(SERVERS, null, selectedOnly ? "selected = ?" : null,
                selectedOnly ? new String[]{SELECTED} : null, null, null, "id")) {
            while (cursor.moveToNext()) {
                ServerEntry entry = new ServerEntry();
                entry.id = text(cursor, "id");
                entry.serverId = text(cursor, "server_id");
                entry.name = text(cursor, "name");
                entry.address = text(cursor, "address");
                entry.countryCode = text(cursor, "country_code");
                entry.city = text(cursor, "city");
                entry.configUrl = text(cursor, "config_url");
                entry.configFile = text(cursor, "config_file");
                entry.authType = text(cursor, "auth_type");
                entry.protocol = text(cursor, "protocol");
                entry.username = text(cursor, "username");
                entry.defaultUsername = text(cursor, "default_username");
                entry.defaultPassword = text(cursor, "default_password");
                entry.password = text(cursor, "password");
                entry.selected = text(cursor, "selected");
                entry.status = text(cursor, "status");
                entries.add(entry);
            }
        }
        return entries;
    }

    /** A flag of the VPN screen ("true" or "false" as stored), or the default when not stored. */
    public boolean getBoolean(String name, boolean defaultValue) {
        try (Cursor cursor = getReadableDatabase().query(FLAGS, new String[]{"value"}, "name = ?",
                new String[]{name == null ? "" : name}, null, null, null)) {
            // Only the first matching row is read. Any text other than "true" (in any case) reads
            // as false, and a missing row gives defaultValue.
            return cursor.moveToFirst() ? Boolean.parseBoolean(cursor.getString(0)) : defaultValue;
        }
    }

    /** A column as text; "" for an empty one. */
    private static String text(Cursor cursor, String column) {
        // getColumnIndexOrThrow throws for a column the query did not return, so the names used
        // with it must be columns of the table.
        String value = cursor.getString(cursor.getColumnIndexOrThrow(column));
        return value == null ? "" : value;
    }

    /** Removes every stored server (the VPN panel's list then replaces them). */
    public void clear() {
        getWritableDatabase().delete(SERVERS, null, null);
    }
}
