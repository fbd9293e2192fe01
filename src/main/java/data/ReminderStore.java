/*
 * Turns saved reminder JSON into ReminderItem objects and tolerates bad input at every level.
 * Empty or unparsable text gives an empty list, an element that is not an object is skipped, and a
 * missing field becomes "".
 */
package data;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import model.ReminderItem;

/**
 * The programme reminders, kept as a JSON array of reminder objects (fields id, channel_id,
 * channel_icon, title, channel_name, start_time, end_time, stream_id, date, description,
 * stream_url, epg_id).
 */
public class ReminderStore {

    private final Context context;

    public ReminderStore(Context context) {
        this.context = context;
    }

    /** The reminders of the given JSON text; none when the text is empty or not a JSON array. */
    public ArrayList<ReminderItem> parseReminders(String json) {
        ArrayList<ReminderItem> reminders = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return reminders;
        }
        JSONArray array;
        try {
            // The text must be a JSON array at its top level; an object such as {"id":"1"} throws
            // here and yields the empty list.
            array = new JSONArray(json);
        } catch (JSONException e) {
            return reminders;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.optJSONObject(i);
            if (object == null) {
                continue;
            }
            ReminderItem item = new ReminderItem();
            item.id = field(object, "id");
            item.channelId = field(object, "channel_id");
            item.channelIcon = field(object, "channel_icon");
            item.title = field(object, "title");
            item.channelName = field(object, "channel_name");
            item.startTime = field(object, "start_time");
            item.endTime = field(object, "end_time");
            item.streamId = field(object, "stream_id");
            // The JSON key "date" fills dateLabel, the one field whose name differs from its key.
            item.dateLabel = field(object, "date");
            item.description = field(object, "description");
            item.streamUrl = field(object, "stream_url");
            item.epgId = field(object, "epg_id");
            reminders.add(item);
        }
        return reminders;
    }

    private static String field(JSONObject object, String name) {
        // isNull covers both a missing key and an explicit null, which optString alone would turn
        // into the text "null". Other values come back as text, so 1700 gives "1700".
        return object.isNull(name) ? "" : object.optString(name, "");
    }
}
