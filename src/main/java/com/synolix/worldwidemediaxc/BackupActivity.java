/*
 * Backs up and restores the app's preferences through one JSON file. backup turns each stored
 * entry into an object of type and value. restore reads the whole file, clears the preferences and
 * writes every entry back with the put method matching its type. Both run on the main thread from
 * the two button clicks. Each reports the file path on success, or the exception message if an
 * IOException or JSONException occurs.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Backs up the app's settings (the preferences file named by Config.BUNDLE_ID) to a file and
 * restores them from it. Each value keeps its type in the file, so a restore writes it back as it
 * was stored.
 */
public class BackupActivity extends Activity {

    public static final String BACKUP_FILE = "settings_backup.json";

    public SharedPreferences prefs;
    public TextView statusText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup);
        // Same preferences file as the rest of the app, so a restore replaces the settings the
        // other screens read.
        prefs = getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
        statusText = findViewById(R.id.txt_backup_status);
        Button backupButton = findViewById(R.id.btn_backup);
        Button restoreButton = findViewById(R.id.btn_restore);
        backupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    backup();
                    // The full path is shown so the user can find or copy the file.
                    statusText.setText(getString(R.string.backup_done) + backupFile().getPath());
                } catch (IOException | JSONException e) {
                    statusText.setText(getString(R.string.backup_failed) + e.getMessage());
                }
            }
        });
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    restore();
                    statusText.setText(getString(R.string.restore_done) + backupFile().getPath());
                } catch (IOException | JSONException e) {
                    statusText.setText(getString(R.string.restore_failed) + e.getMessage());
                }
            }
        });
    }

    /** The backup file: in the app's folder on external storage, or its private folder without one. */
    public final File backupFile() {
        File dir = getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable. The private files
        // folder is then used, so the file always has a folder.
        return new File(dir != null ? dir : getFilesDir(), BACKUP_FILE);
    }

    /** Writes every stored setting, with its type, to the backup file. */
    public final void backup() throws IOException, JSONException {
        JSONObject settings = new JSONObject();
        // getAll gives every stored entry, so the file mirrors the whole preferences file.
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            JSONObject item = new JSONObject();
            // String sets become a JSON array under type "set". For example {"a","b"} is stored as
            // {"type":"set","value":["a","b"]}.
            if (value instanceof Set) {
                item.put("type", "set");
                item.put("value", new JSONArray((Set<?>) value));
            } else {
                // Other values are stored as text under their class's simple name. For example int
                // 5 becomes {"type":"Integer","value":"5"}, which restore turns back into
                // putInt(key, 5).
                item.put("type", value.getClass().getSimpleName());
                item.put("value", String.valueOf(value));
            }
            settings.put(entry.getKey(), item);
        }
        try (OutputStream out = new FileOutputStream(backupFile())) {
            // Written as UTF-8 with 2-space indentation, and the stream is closed by
            // try-with-resources. An existing backup is overwritten.
            out.write(settings.toString(2).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Replaces the stored settings with those of the backup file. */
    public final void restore() throws IOException, JSONException {
        JSONObject settings;
        try (InputStream in = new FileInputStream(backupFile())) {
            // The buffer is sized from the file length, and the loop reads until it is full. A
            // single read may return fewer bytes than asked for.
            byte[] data = new byte[(int) backupFile().length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                // End of stream before the buffer is full stops the loop. Only the bytes actually
                // read are decoded.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            settings = new JSONObject(new String(data, 0, read, StandardCharsets.UTF_8));
        }
        // clear() removes keys that are missing from the backup. Nothing changes in storage until
        // commit, so a JSONException in the loop leaves the old settings as they were.
        SharedPreferences.Editor editor = prefs.edit().clear();
        Iterator<String> keys = settings.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject item = settings.getJSONObject(key);
            String type = item.getString("type");
            // The type names match what getSimpleName gives in backup. "String", and any name not
            // listed, falls to the default and is restored as text.
            switch (type) {
                case "set":
                    JSONArray array = item.getJSONArray("value");
                    Set<String> set = new HashSet<>();
                    for (int i = 0; i < array.length(); i++) {
                        set.add(array.getString(i));
                    }
                    editor.putStringSet(key, set);
                    break;
                case "Boolean":
                    editor.putBoolean(key, Boolean.parseBoolean(item.getString("value")));
                    break;
                case "Integer":
                    editor.putInt(key, Integer.parseInt(item.getString("value")));
                    break;
                case "Long":
                    editor.putLong(key, Long.parseLong(item.getString("value")));
                    break;
                case "Float":
                    editor.putFloat(key, Float.parseFloat(item.getString("value")));
                    break;
                default:
                    editor.putString(key, item.getString("value"));
                    break;
            }
        }
        // commit writes synchronously, so the restored settings are saved before the status text
        // reports success.
        editor.commit();
    }
}
