/*
 * Draws the category rows of the channel list: each row shows the category_name field of its map,
 * and the row whose index equals the position kept in the settings store is painted blue. The
 * stored position is read again for every row drawn, so a new selection shows only after the list
 * is redrawn.
 */
package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

import java.util.ArrayList;
import java.util.HashMap;

import locator.ServiceLocator;
import strings.decoder.StringDecoder;

/**
 * The category list of the channel list screen: one row per category, the row whose position the
 * category click saved drawn highlighted (the click redraws the list after saving it).
 */
public class ChannelListAdapter extends BaseAdapter {

    /** The category's name in a row of ChannelApi's category list. */
    static final String NAME = "category_name";

    public final Context activity;
    public final ArrayList<HashMap<String, String>> rows;

    public ChannelListAdapter(Context activity, ArrayList<HashMap<String, String>> rows) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.list_item_category, parent, false);
        TextView name = view.findViewById(R.id.txt_list_name);
        name.setText(rows.get(position).get(NAME));
        // The position the category click stores (ChannelItemClickListener's key).
        int selected = ServiceLocator.get().getInt(StringDecoder.decode(
                "ScKit-f0b176ffb04ff8d3735a81b6075d900cfa798cae9871fc281d04f711e795b6a8", "ScKit-a01a3baf5111f12a"));
        // Both branches set the background because a recycled row may still carry the blue of the
        // row it showed before. With a stored position of 2, only the third row is blue.
        view.setBackgroundColor(position == selected ? Color.parseColor("#3366CC") : Color.TRANSPARENT);
        return view;
    }
}
