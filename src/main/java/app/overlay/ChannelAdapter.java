/*
 * Supplies the channel cells for both the channel grid and the player's side list, and in the grid
 * also handles taps. A tap goes to openChannel, which picks the radio or the video player from the
 * hosting activity's intent; both paths get a playable address from streamAddress. That address is
 * the channel's direct_source when it has one, or else one built from the account fields in the
 * settings store and a value in the app's preferences file.
 */
package app.overlay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.PlayStreamEPGActivity;
import com.synolix.worldwidemediaxc.RadioPlayerActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import locator.ServiceLocator;
import settings.SettingsStore;
import strings.decoder.StringDecoder;

/**
 * The channel rows of the channel list's grid and of the player's side list.
 */
public class ChannelAdapter extends BaseAdapter {

    /** The channel list's extra that makes a tap play the channel in the radio player. */
    public static final String RADIO = "radio";

    /**
     * The hosting screen: its intent decides between radio and video, and it starts the players
     * and opens the preferences.
     */
    public final Activity activity;
    public final ArrayList<HashMap<String, String>> items;

    public ChannelAdapter(Activity activity, ArrayList<HashMap<String, String>> items) {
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

    /**
     * A cell: the channel's logo and name (the fields of ChannelApi's stream rows). In the channel
     * list's grid, which sets no item click of its own, a tap on the cell opens the channel in the
     * player; a list (the player's side list) keeps its own item click.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.channel_grid_item, parent, false);
        // Every cell shows the same bundled drawable as its logo; the channel's stream_icon is
        // passed only to the players.
        final HashMap<String, String> channel = items.get(position);
        ((TextView) view.findViewById(R.id.txt_channel_name)).setText(channel.get("name"));
        ((ImageView) view.findViewById(R.id.img_channel_logo)).setImageResource(R.drawable.xciptv_tv);
        // Only grid cells get a click listener, because a clickable cell would take the tap before
        // a list's own item click saw it. The listener is set again on every call, so a recycled
        // cell always opens the channel now at its position.
        if (parent instanceof GridView) {
            view.setOnClickListener(v -> openChannel(channel));
        }
        return view;
    }

    /**
     * Opens the channel in the player with its name, stream address, stream id and logo; in the
     * radio list, in the radio player with its address, name and logo.
     */
    void openChannel(HashMap<String, String> channel) {
        // The flag is read at tap time from the activity's starting intent and defaults to false,
        // so a screen started without it plays video.
        if (activity.getIntent().getBooleanExtra(RADIO, false)) {
            // The radio player gets an empty string rather than null for a channel without a logo;
            // the video player below gets stream_icon unchanged.
            String logo = channel.get("stream_icon");
            activity.startActivity(new Intent(activity, RadioPlayerActivity.class)
                    .putExtra(StringDecoder.decode("ScKit-37815c2e6f64216fe3b9ed9e6d5cbf65", "ScKit-c650948ff80cd1d7"), streamAddress(channel))
                    .putExtra(StringDecoder.decode("ScKit-9f5d5830291a20c7ecbba5d83afb5560", "ScKit-c650948ff80cd1d7"), channel.get("name"))
                    .putExtra(StringDecoder.decode("ScKit-45b8eade555802e4648916c5d7142bb8", "ScKit-c650948ff80cd1d7"), logo == null ? "" : logo));
            return;
        }
        Intent intent = new Intent(activity, PlayStreamEPGActivity.class);
        // The extras the player reads when it starts.
        intent.putExtra(StringDecoder.decode("ScKit-d4f64c18de6838ed8fe75d05220abe13", "ScKit-2eb8aa92984e3ec7"), channel.get("name"));
        intent.putExtra(StringDecoder.decode("ScKit-db553f5308cd5402a0f7b1c5267f7348", "ScKit-2eb8aa92984e3ec7"), streamAddress(channel));
        intent.putExtra(StringDecoder.decode("ScKit-1d0d0b29a21cbdc5e78bcda7abc1bf1e", "ScKit-2eb8aa92984e3ec7"), channel.get("stream_id"));
        intent.putExtra(StringDecoder.decode("ScKit-f24ba7e38c2fe6adf14b12bf7cc604b1", "ScKit-2eb8aa92984e3ec7"), channel.get("stream_icon"));
        activity.startActivity(intent);
    }

    /**
     * The channel's own address when it has one; else the panel's live address built, as the
     * channel picker builds it (ChannelItemClickListener2), from the account the channel list
     * published to the settings store.
     */
    String streamAddress(HashMap<String, String> channel) {
        String direct = channel.get("direct_source");
        // An empty direct_source counts as absent, so such a channel falls through to the built
        // address.
        if (direct != null && !direct.isEmpty()) {
            return direct;
        }
        SettingsStore store = ServiceLocator.get();
        String separator = StringDecoder.decode("ScKit-63b19c8205d701ecdaff7c0439896e18", "ScKit-34aa871e3480dc4f");
        String characterSetName = StringDecoder.decode("ScKit-946e11560f242e983c29ef333a8cd710", "ScKit-34aa871e3480dc4f");
        // Account fields that are missing from the store default to the empty string before they
        // are decrypted.
        String username = Encrypt.decrypt(store.getString(StringDecoder.decode("ScKit-413971b861b3183110f2c621cad584c3", "ScKit-37232aa004345bf8"), ""));
        String password = Encrypt.decrypt(store.getString(StringDecoder.decode("ScKvy-42am143m45s6a2465ni825xf51f111534o7138j5c99947t1mrj22j8l54914av8", "ScKit-a5918190805aebf3"), ""));
        String server = Encrypt.decrypt(store.getString(StringDecoder.decode("ScKit-3fb5db48aea95d24b5a318069e8957f423d00c80d5a7fcc4402f8433c80e8f32", "ScKit-a5918190805aebf3"), ""));
        // Username and password are URL-encoded so that characters such as a space or a slash
        // can't break the address; a space becomes +. If the encoding name were unsupported, the
        // raw values would be used.
        try {
            username = URLEncoder.encode(username, characterSetName);
            password = URLEncoder.encode(password, characterSetName);
        } catch (UnsupportedEncodingException ignored) {
        }
        SharedPreferences preferences = activity.getSharedPreferences(Config.BUNDLE_ID, 0);
        // Joins the server, a path piece, the username, password and stream_id separated by the
        // separator, then a second piece and a value from the app's preferences.
        return server + StringDecoder.decode("ScFon-54k906g73d032137x3z323otr4564j6j", "ScKit-34aa871e3480dc4f") + username
                + separator + password + separator + channel.get("stream_id")
                + StringDecoder.decode("ScKit-925167c7482b2019239784c602cdf7a5", "ScKit-34aa871e3480dc4f")
                + preferences.getString(StringDecoder.decode("ScCuc-43w5z431he3oh05c2w8v712275m1fbzk", "ScKit-34aa871e3480dc4f"), null);
    }
}
