/*
 * Removes one reminder from the stored JSON list. onClick reads the array from the settings store
 * and copies every object whose "id" differs from reminderId into a new array. It writes that
 * array back under the same key, then has the activity reload its reminders before dismissing the
 * dialog. The store is written before loadReminders, so the reload reads the shortened list.
 */
package app.overlay;

import static strings.decoder.StringDecoder.decrypt;

import android.app.AlertDialog;
import android.view.View;

import com.synolix.worldwidemediaxc.ProgramRemindersActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import locator.ServiceLocator;
import settings.SettingsStore;

/**
 * The Remove button of the reminder dialog: deletes the reminder from the stored reminders,
 * shows the list again and closes the dialog.
 */
public final class RemoveClickListener2 implements View.OnClickListener {

    public final ProgramRemindersActivity instance;
    public final String reminderId;
    public final AlertDialog dialog;

    public RemoveClickListener2(ProgramRemindersActivity instance, String reminderId, AlertDialog dialog) {
        this.instance = instance;
        this.reminderId = reminderId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The reminders are stored as a JSON array of objects with an "id" (see ReminderStore),
        // under the key the reminders screen reads them from.
        String key = decrypt("ScKit-5fbcd76ecf76bb62b3f69a0d0eea675c", "ScKit-46a1c418677983ee");
        SettingsStore store = ServiceLocator.getStore();
        JSONArray kept = new JSONArray();
        try {
            JSONArray reminders = new JSONArray(store.getString(key, "[]"));
            for (int i = 0; i < reminders.length(); i++) {
                JSONObject reminder = reminders.optJSONObject(i);
                // Entries that are not objects are dropped too. If two reminders share the id,
                // both are removed. An id that matches nothing leaves the list unchanged but still
                // rewrites it.
                if (reminder != null && !reminder.optString("id").equals(reminderId)) {
                    kept.put(reminder);
                }
            }
        } catch (JSONException ignored) {
            // Stored text that is no list holds no reminder to keep.
        }
        // Runs even after a parse failure. Only the constructor can throw there, so kept is still
        // empty and "[]" replaces the unreadable text.
        store.putString(key, kept.toString());
        instance.loadReminders();
        dialog.dismiss();
    }
}
