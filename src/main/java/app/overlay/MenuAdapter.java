/*
 * Serves the side menu's rows from two parallel arrays, titles and drawable ids, inflating
 * orplayer_menu_item unless a row is recycled. getCount follows titles alone, so icons must hold
 * at least as many entries as titles; a shorter array throws ArrayIndexOutOfBoundsException in
 * getView.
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
 * The rows of the side menu: each title with its icon, paired by position.
 */
public class MenuAdapter extends BaseAdapter {

    private final Context context;
    private final String[] titles;
    private final Integer[] icons;

    public MenuAdapter(Context context, String[] titles, Integer[] icons) {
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
        // Both views are set on every call, so a recycled row never keeps the previous row's title
        // or icon. A null entry in icons fails when it is unboxed.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.orplayer_menu_item, parent, false);
        ((ImageView) row.findViewById(R.id.img_menu_icon)).setImageResource(icons[position]);
        ((TextView) row.findViewById(R.id.txt_menu_title)).setText(titles[position]);
        return row;
    }
}
