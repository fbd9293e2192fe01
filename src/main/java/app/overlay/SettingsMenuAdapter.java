/*
 * Feeds a grid of menu tiles from two parallel arrays. The count comes from titles, and getView
 * fills the tile at a position from icons and titles at that same index. icons must be at least as
 * long as titles, or getView throws an index error for the extra titles.
 */
package app.overlay;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;

/**
 * The tiles of the settings menu grid: the icon and title of each entry, paired by index.
 */
public class SettingsMenuAdapter extends BaseAdapter {

    private final Context context;
    private final String[] titles;
    private final int[] icons;

    public SettingsMenuAdapter(Context context, String[] titles, int[] icons) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled tile when offered. Both the icon and the title are set every time, so
        // a reused tile never keeps the previous entry's content.
        View tile = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.settings_menu_item, parent, false);
        ((ImageView) tile.findViewById(R.id.img_settings_tile)).setImageResource(icons[position]);
        ((TextView) tile.findViewById(R.id.txt_settings_tile)).setText(titles[position]);
        return tile;
    }
}
