/*
 * Supplies the guide's channel column to a list view. Each row is one of the guide screen's maps,
 * and getView turns it into a single TextView. The view is sized from the screen's static column
 * width and row height, so it lines up with the programme grid's rows. The rows list is kept by
 * reference, not copied, and item ids are simply positions.
 */
package guide;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.epg.EPGActivityXMLTV;

import java.util.ArrayList;
import java.util.HashMap;

import font.FontLoader;
import strings.decoder.StringDecoder;

/**
 * The channel column of the guide: one row per channel, as high as a programme row and one
 * column wide. The rows are the guide screen's maps of the content database's live channels,
 * whose second value is the channel's name (see model.CategoryItem2).
 */
public class ChannelAdapter extends BaseAdapter {

    /** The key the guide screen stores the second value (the channel's name) under. */
    static final String NAME_KEY = StringDecoder.decode("ScKit-acd80a3f37cfbc0a5dc4250deef65fc3", "ScKit-05e89e43ffd5e0d6");

    private final EPGActivityXMLTV activity;
    private final ArrayList<HashMap<String, String>> rows;

    public ChannelAdapter(EPGActivityXMLTV activity, ArrayList<HashMap<String, String>> rows) {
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
        // A recycled view is reused only when it is a TextView; every property is set again below
        // because a reused view still carries the previous row's settings.
        TextView name = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        name.setLayoutParams(new AbsListView.LayoutParams(EPGActivityXMLTV.C_WIDTH, EPGActivityXMLTV.rowHeight));
        name.setGravity(Gravity.CENTER_VERTICAL);
        name.setPadding(EPGActivityXMLTV.screenDensity * 5, 0, 0, 0);
        name.setTextSize(EPGActivityXMLTV.TEXTSIZE);
        name.setTextColor(activity.getColor(R.color.epg_text));
        name.setTypeface(FontLoader.loadFont(activity, R.font.quicksand_regular));
        // A map without the name key gives null text, which a TextView shows as empty.
        name.setText(rows.get(position).get(NAME_KEY));
        return name;
    }
}
