/*
 * List adapter that draws one row per channel map using the category row layout, filling its text
 * with the map's "name" entry. It keeps the caller's list object, so changes to that list show on
 * the next getView.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ChannelPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The channel picker's channel list: one row per channel with its name. The list's item click
 * (ChannelItemClickListener2) opens the schedule dialog for the row.
 */
public class ChannelAdapter extends BaseAdapter {

    /** The channel's name in a row of ChannelApi's stream list. */
    static final String NAME = "name";

    public final ChannelPickerActivity activity;
    public final ArrayList<HashMap<String, String>> rows;

    public ChannelAdapter(ChannelPickerActivity activity, ArrayList<HashMap<String, String>> rows) {
        this.activity = activity;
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
        // Ids are list positions, so they are not stable across insertions or removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView is reused without inflating again. Resetting the text is enough, because
        // this adapter changes nothing else on the row. A row with no name entry passes null to
        // setText, which shows an empty row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.list_item_category, parent, false);
        ((TextView) view.findViewById(R.id.txt_list_name)).setText(rows.get(position).get(NAME));
        return view;
    }
}
