/*
 * One BaseAdapter serves three lists of string maps; the mode, fixed at construction, chooses the
 * row layout and how each map is read. An adapter never changes mode and reports a single view
 * type, so a recycled convertView always has the layout of this adapter's mode. An unknown mode
 * returns convertView untouched.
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
import com.synolix.worldwidemediaxc.util.Config;

import java.util.ArrayList;
import java.util.HashMap;

import data.ChannelCipher;
import data.SettingsRepository;
import locator.ServiceLocator;
import strings.decoder.StringDecoder;
import tools.NameSanitizer;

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
            case 0: {
                // VPN servers
                if (convertView == null) {
                    // Inflated only when no row is recycled. The views below are set on every
                    // call, so a reused row shows its new server.
                    convertView = LayoutInflater.from(context).inflate(R.layout.row_vpn_server, parent, false);
                }
                // Each server map must hold the country code. It is passed to
                // NameSanitizer.countryName for the text and lowercased for the flag lookup, so a
                // missing code throws a NullPointerException.
                String code = items.get(position).get(StringDecoder.decode("ScKit-a033627f5ab4f04fa1146d54f14fd651", "ScKit-7d08ae152e41118a"));
                // The row text is the country name and the city joined by two decoded separators.
                // The flag is a drawable found by name, a decoded prefix plus the lowercased code,
                // in the Config.BUNDLE_ID package; getIdentifier gives 0 when none matches.
                String city = items.get(position).get(StringDecoder.decode("ScKit-a61c10b3a9c2d2f354fd7262a04fc3ec", "ScKit-7d08ae152e41118a"));
                ((TextView) convertView.findViewById(R.id.txt_server)).setText(NameSanitizer.countryName(code)
                        + StringDecoder.decode("ScKit-c1335a4159ce44456b14e15ec6ee99ff", "ScKit-3e3ce636d6ac46b7") + city
                        + StringDecoder.decode("ScKit-a9abb3a1c5611a34d12903b87f1d4be9", "ScKit-3e3ce636d6ac46b7"));
                ((ImageView) convertView.findViewById(R.id.img_flag)).setImageResource(context.getResources().getIdentifier(
                        StringDecoder.decode("ScKit-9346de6644da156d495bd65a59e0390b", "ScKit-f811ace9136f59ab") + code.toLowerCase(),
                        StringDecoder.decode("ScKit-b3f47867068522d8a1c44e6a4db554bd", "ScKit-f811ace9136f59ab"), Config.BUNDLE_ID));
                break;
            }

            case 1: {
                // parental-control categories: the live category name, and the lock icon while the
                // category is locked for the screen's profile (by name, as its click listener
                // locks it)
                if (convertView == null) {
                    convertView = LayoutInflater.from(context)
                            .inflate(R.layout.settings_row_category, parent, false);
                }
                // Every call reloads the profile and opens and closes a ChannelCipher, so the lock
                // icon follows the stored lock state whenever a row is drawn, at the cost of that
                // work per visible row.
                String name = items.get(position).get(StringDecoder.decode("ScKit-0354b6e66f19b3fe5b0a67df325c5fd8", "ScKit-f152dc49e0038ff8"));
                String profile = new SettingsRepository(context).load(ServiceLocator.get().getString(
                        StringDecoder.decode("ScKit-8d5817eed1953eebf43fca9997749c4f", "ScKit-ee8a298569a178d0"),
                        StringDecoder.decode("ScKit-d2b212e64d45e139af7382af951cd475", "ScKit-ee8a298569a178d0"))).settings;
                ChannelCipher locks = new ChannelCipher(context);
                // The lock is looked up by category name, a decoded type and the profile. The row
                // counts as locked only when the result equals one decoded value, and findLock
                // must not return null, since equals is called on its result.
                boolean locked = locks.findLock(name,
                        StringDecoder.decode("ScKit-811a7d83d71d40b73a106fa1eb72381c", "ScKit-98b4344be36577bc"), profile)
                        .equals(StringDecoder.decode("ScKit-f21d3d631661e27b515ac5d37d1d47aa", "ScKit-98b4344be36577bc"));
                // Closed right after the lookup and before the views are set, so no ChannelCipher
                // stays open between rows.
                locks.close();
                ((TextView) convertView.findViewById(R.id.txt_category_name)).setText(name);
                // INVISIBLE rather than GONE keeps the icon's space in the row, so an unlocked row
                // is laid out like a locked one.
                convertView.findViewById(R.id.img_lock).setVisibility(locked ? View.VISIBLE : View.INVISIBLE);
                break;
            }

            case 2: {
                // recordings and schedules: name, date and status of the entry, under the keys
                // RecordsActivity.loadRecords gives them
                if (convertView == null) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_record, parent, false);
                }
                // The name key is the same decoded key RecordItemClickListener reads into
                // pendingName. Date and status are shown as stored, and a missing key leaves its
                // text empty.
                HashMap<String, String> entry = items.get(position);
                ((TextView) convertView.findViewById(R.id.txt_record_name)).setText(
                        entry.get(StringDecoder.decode("ScKit-9badec16c14983f9357609c8e48c0e52", "ScKit-824c154951a9b97e")));
                ((TextView) convertView.findViewById(R.id.txt_record_date)).setText(
                        entry.get(StringDecoder.decode("ScKit-3e5e3b082c8f281deab6b51ed4d3abaf", "ScKit-824c154951a9b97e")));
                ((TextView) convertView.findViewById(R.id.txt_record_status)).setText(
                        entry.get(StringDecoder.decode("ScKit-dbe6cf616d3ec7e7509c819b49ea077e", "ScKit-824c154951a9b97e")));
                break;
            }

            default:
                break;
        }
        return convertView;
    }
}
