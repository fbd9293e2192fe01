/*
 * Shows each episode map as a single line of text. getView reuses or inflates a row, copies the
 * episode's map into a TreeMap to order its fields by key name, and joins every non-empty value
 * with a middle dot. The episode list is held by reference, not copied.
 */
package app.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SeriesActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * The episode rows of the series screen: each episode's fields, in the order of their names.
 */
public class SeriesListAdapter extends BaseAdapter {

    private final SeriesActivity activity;
    private final ArrayList<HashMap<String, String>> episodes;

    public SeriesListAdapter(SeriesActivity activity, ArrayList<HashMap<String, String>> episodes) {
        this.activity = activity;
        this.episodes = episodes;
    }

    @Override
    public int getCount() {
        return episodes.size();
    }

    @Override
    public Object getItem(int position) {
        return episodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The row layout's root must be a TextView, since both the recycled and the inflated view
        // are cast to one.
        TextView row = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.list_item_text, parent, false));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : new TreeMap<>(episodes.get(position)).entrySet()) {
            if (field.getValue() != null && !field.getValue().isEmpty()) {
                // Example: the fields {title: "Pilot", num: "1", info: ""} sort as info, num,
                // title. The empty info is skipped, giving "1 · Pilot". The separator is added
                // only once text is non-empty, so no line starts with a dot.
                text.append(text.length() == 0 ? "" : " · ").append(field.getValue());
            }
        }
        row.setText(text);
        return row;
    }
}
