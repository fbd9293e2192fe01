/*
 * Turns each reminder map into one row of a list. getView reuses or inflates the row layout, reads
 * the title, channel, date, start, end and description under keys obtained through decrypt, and
 * writes them into four text views. The list is held by reference and not copied, so changes the
 * owner makes to it show once the list view redraws. Every missing key becomes an empty string.
 */
package app.overlay;

import static strings.decoder.StringDecoder.decrypt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of the programme reminders: title, channel, date with start and end time, and
 * description, read under the keys the reminders screen fills the rows with.
 */
public class ReminderListAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<HashMap<String, String>> rows;

    public ReminderListAdapter(Context context, ArrayList<HashMap<String, String>> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public Object getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list offers one. Inflating with the parent but false
        // attaches nothing, which leaves the list view to add the row itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.settings_row_reminder, parent, false);
        HashMap<String, String> item = rows.get(position);
        // Start, end and date are read first because they are joined into one time label below.
        // With date "Mon", start "20:00" and end "21:00" the label is "Mon 20:00 - 21:00". An
        // empty end drops the dash. trim removes the spaces left by an empty date or start, so all
        // three empty gives an empty label.
        String start = text(item.get(decrypt("ScKit-6512e4e07a0fac044bfabb102952699e", "ScKit-c3b54ae2fa3bb247")));
        String end = text(item.get(decrypt("ScKit-6ef5a6590ac6a08bc2a97177e6f15cce", "ScKit-c3b54ae2fa3bb247")));
        String date = text(item.get(decrypt("ScKit-550fd0cdaf033e297877eb9b398a4972", "ScKit-46a1c418677983ee")));
        ((TextView) row.findViewById(R.id.txt_reminder_title)).setText(text(item.get(decrypt("ScKit-b6752b4dcd8efd71b1836e2bb7ebde67", "ScKit-c3b54ae2fa3bb247"))));
        ((TextView) row.findViewById(R.id.txt_reminder_channel)).setText(text(item.get(decrypt("ScKit-c7a93c4d6bf7bd07b72061cfea77fcf4", "ScKit-c3b54ae2fa3bb247"))));
        ((TextView) row.findViewById(R.id.txt_reminder_time)).setText(
                (date + " " + start + (end.isEmpty() ? "" : " - " + end)).trim());
        ((TextView) row.findViewById(R.id.txt_reminder_description)).setText(text(item.get(decrypt("ScKit-8e583bfa663b2988c61593b4d46350db", "ScKit-46a1c418677983ee"))));
        return row;
    }

    /**
     * Maps a missing key (null) to an empty string, so no label shows null and the end.isEmpty
     * check in getView never meets null.
     */
    private static String text(String value) {
        return value == null ? "" : value;
    }
}
