/*
 * Adapts a list of string maps, one per guide entry, to two-line rows of the platform's
 * simple_list_item_2 layout, reading the TITLE, START and END keys. The activity serves only as
 * the inflation context. The list is stored by reference, not copied, so changes its owner makes
 * show on the next getView.
 */
package app.overlay;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;

import java.util.ArrayList;
import java.util.HashMap;

import strings.decoder.StringDecoder;

/**
 * The player's guide rows: the programme's title, then its start and end times. The row keys are
 * the ones the player's guide list (populateEpgList) writes.
 */
public class EpgListAdapter extends BaseAdapter {

    public static final String TITLE = StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e");
    public static final String DESCRIPTION = StringDecoder.decode("ScKit-8da81291a05a63c79d4d9c7e846913da", "ScKit-2f8f6144f3f32d8e");
    public static final String START = StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e");
    public static final String END = StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e");

    public final PlayStreamEPGActivity activity;
    public final ArrayList<HashMap<String, String>> items;

    public EpgListAdapter(PlayStreamEPGActivity activity, ArrayList<HashMap<String, String>> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is used as it is. It comes from this adapter's own rows, so it already
        // has the text1 and text2 views that are filled below.
        View row = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(android.R.layout.simple_list_item_2, parent, false);
        HashMap<String, String> item = items.get(position);
        TextView title = row.findViewById(android.R.id.text1);
        TextView time = row.findViewById(android.R.id.text2);
        title.setText(item.get(TITLE));
        String end = item.get(END);
        // With no end time, or an empty one, the second line shows the start alone. Otherwise
        // start and end are joined, e.g. START 20:00 and END 21:00 give "20:00 - 21:00".
        time.setText(end == null || end.isEmpty() ? item.get(START) : item.get(START) + " - " + end);
        return row;
    }
}
