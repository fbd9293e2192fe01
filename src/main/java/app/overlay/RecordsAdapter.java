package app.overlay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The rows of three lists; mode tells them apart: 0 the VPN servers, 1 the parental-control
 * categories, 2 the recordings and schedules.
 */
public class RecordsAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<HashMap<String, String>> items;
    public final int mode;

    public RecordsAdapter(Context context, ArrayList<HashMap<String, String>> items, int mode) {
        this.context = context;
        this.items = items;
        this.mode = mode;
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
        switch (mode) {
            case 0:
                // VPN servers
                break;

            case 1:
                // parental-control categories
                break;

            case 2:
                // recordings and schedules
                break;

            default:
                break;
        }
        return convertView;
    }
}
