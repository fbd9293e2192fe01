/*
 * Draws the rows of the other-settings list: every row gets its name, and rows whose name matches
 * one of six string resources also get a status read from the app's preferences file. The match is
 * on the displayed text, so the order of names doesn't matter, but a name that matches no resource
 * leaves its status empty. Preferences are read each time a row is drawn, so a redraw after a
 * click shows the new state.
 */
package adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;

import strings.decoder.StringDecoder;

/**
 * The rows of the other settings: the name of each setting and, for the settings kept as a
 * stored value, its state read from the preferences file the way the row's click writes it (On
 * in green, Off in red, or the time format's label). A setting not yet stored shows no state.
 */
public class OtherSettingsAdapter extends BaseAdapter {

    private final Context context;
    private final String[] names;
    /**
     * Opened once in the constructor; reading from it in getView always gives the values stored at
     * that moment.
     */
    private final SharedPreferences prefs;

    /**
     * names is kept as given, and getCount and getItem index it directly.
     */
    public OtherSettingsAdapter(Context context, String[] names) {
        this.context = context;
        this.names = names;
        this.prefs = context.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.settings_row_other, parent, false);
        ((TextView) row.findViewById(R.id.txt_setting_name)).setText(names[position]);
        TextView status = row.findViewById(R.id.txt_status);
        // Cleared first because a recycled row may still show another setting's state, and a
        // setting with no stored value must show nothing.
        status.setText("");
        String name = names[position];
        // The on and off values each row's click stores, under that row's key.
        String onA = StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692", "ScKit-00d6bf2aa799de44");
        String offA = StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca", "ScKit-00d6bf2aa799de44");
        String onB = StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6", "ScKit-6beca71c6c97480a");
        String offB = StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394", "ScKit-6beca71c6c97480a");
        // Each branch compares the row's name with a resource string and reads that row's own key;
        // the first match wins, and a name matching no branch leaves the row blank.
        if (name.equals(context.getString(R.string.xc_auto_sleep))) {
            showOnOff(status, StringDecoder.decode("ScKit-12fd0832f550884d6b8459dc5c3a48a1", "ScKit-00d6bf2aa799de44"), onA, offA);
        } else if (name.equals(context.getString(R.string.live_tv_enable_media_control))) {
            showOnOff(status, StringDecoder.decode("ScKit-bce491cd2ccb64382501c33e9836c0c6c0ae64d1e0f9bf6d453788d7a65357ca", "ScKit-053b19aeeb3840f4"), onA, offA);
        } else if (name.equals(context.getString(R.string.full_screen_notch_display))) {
            showOnOff(status, StringDecoder.decode("ScKit-f0f1673179bce5f582bb172b66d827a7", "ScKit-647522e21f48641b"), onA, offA);
        } else if (name.equals(context.getString(R.string.auto_start_app_after_reboot))) {
            showOnOff(status, StringDecoder.decode("ScKit-115b4028ebf02155a51fb6c64106e7e6", "ScKit-2e832938344b1ca3"), offB, onB);
        } else if (name.equals(context.getString(R.string.load_last_live_tv_channel))) {
            showOnOff(status, StringDecoder.decode("ScKit-1b6243b9a30d52177568a9abbfa70c1ccae56a5d853618a2bea76850a26ef0b5", "ScKit-2e832938344b1ca3"), onB, offB);
        } else if (name.equals(context.getString(R.string.time_format))) {
            // The time format row stores one of two values rather than on or off; null, meaning
            // never stored, matches neither comparison below.
            String value = prefs.getString(StringDecoder.decode("ScKit-1e9d1d9ef477da6d4b26f83de82b777f", "ScKit-cda3827967f9a162"), null);
            // Green is set before the comparisons, so it applies even when the text stays empty.
            status.setTextColor(Color.GREEN);
            if (StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a", "ScKit-6beca71c6c97480a").equals(value)) {
                status.setText(StringDecoder.decode("ScKit-37103c164ec61f245ad27eb4a33b17a2", "ScKit-cda3827967f9a162"));
            } else if (StringDecoder.decode("ScKit-fa5994f00fb680020fa04b12cb92f4f9", "ScKit-cda3827967f9a162").equals(value)) {
                status.setText(StringDecoder.decode("ScKit-d075e3c8b8a51f19e634645c9dc835d0", "ScKit-cda3827967f9a162"));
            }
        }
        return row;
    }

    /** On in green when the key holds the on value, Off in red when it holds the off value. */
    private void showOnOff(TextView status, String key, String onValue, String offValue) {
        // A missing key yields null, which equals neither value, so the status stays as getView
        // cleared it: empty.
        String value = prefs.getString(key, null);
        if (onValue.equals(value)) {
            status.setText(context.getString(R.string.xc_on));
            status.setTextColor(Color.GREEN);
        } else if (offValue.equals(value)) {
            status.setText(context.getString(R.string.xc_off));
            status.setTextColor(Color.RED);
        }
    }
}
