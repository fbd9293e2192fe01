/*
 * List adapter over category rows held as string maps. Each row view shows the row's name. It is
 * painted blue when its position equals the integer stored in ServiceLocator's settings under a
 * fixed key, and transparent otherwise.
 */
package ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.ChannelPickerActivity;

import java.util.ArrayList;
import java.util.HashMap;

import locator.ServiceLocator;
import strings.decoder.StringDecoder;

/**
 * The channel picker's category list: one row per category, the row whose position the category
 * click saved drawn highlighted (the click redraws the list after saving it).
 */
public class CategoryAdapter extends BaseAdapter {

    /** The category's name in a row of ChannelApi's category list. */
    static final String NAME = "category_name";

    public final ChannelPickerActivity activity;
    public final ArrayList<HashMap<String, String>> rows;

    public CategoryAdapter(ChannelPickerActivity activity, ArrayList<HashMap<String, String>> rows) {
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
        // Positions double as ids, so a row's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is. Both the text and the background are set on every
        // call, so an old highlight cannot stick to a reused row.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.list_item_category, parent, false);
        ((TextView) view.findViewById(R.id.txt_list_name)).setText(rows.get(position).get(NAME));
        // The position ChannelPickerItemClickListener stores.
        int selected = ServiceLocator.get().getInt(StringDecoder.decode(
                "ScKit-6030bf7efa835f8cf03ce54eed1faf10b974a50d5e8caad393d1eaa3c0bbf864", "ScKit-9ed6c1a9409aa3af"));
        // For example, with 2 stored, the third row is blue and all others are transparent. A
        // stored value outside 0 to count minus 1 highlights no row.
        view.setBackgroundColor(position == selected ? Color.parseColor("#3366CC") : Color.TRANSPARENT);
        return view;
    }
}
