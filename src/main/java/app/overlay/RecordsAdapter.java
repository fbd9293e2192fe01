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

            case 2: {
                // recordings and schedules: name, date and status of the entry, under the keys
                // RecordsActivity.loadRecords gives them
                if (convertView == null) {
                    convertView = android.view.LayoutInflater.from(context).inflate(com.boxbr.orplayer731S8TD.R.layout.item_record, parent, false);
                }
                HashMap<String, String> entry = items.get(position);
                ((android.widget.TextView) convertView.findViewById(com.boxbr.orplayer731S8TD.R.id.txt_record_name)).setText(
                        entry.get(strings.decoder.StringDecoder.decode("ScKit-9badec16c14983f9357609c8e48c0e52", "ScKit-824c154951a9b97e")));
                ((android.widget.TextView) convertView.findViewById(com.boxbr.orplayer731S8TD.R.id.txt_record_date)).setText(
                        entry.get(strings.decoder.StringDecoder.decode("ScKit-3e5e3b082c8f281deab6b51ed4d3abaf", "ScKit-824c154951a9b97e")));
                ((android.widget.TextView) convertView.findViewById(com.boxbr.orplayer731S8TD.R.id.txt_record_status)).setText(
                        entry.get(strings.decoder.StringDecoder.decode("ScKit-dbe6cf616d3ec7e7509c819b49ea077e", "ScKit-824c154951a9b97e")));
                break;
            }

            default:
                break;
        }
        return convertView;
    }
}
