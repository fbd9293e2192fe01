/*
 * Handles a tap in a channel list by working out a playable URL for the tapped entry and then
 * opening the parent's schedule dialog. The profile's stored username, password and server are
 * decrypted, and the credentials are URL-encoded. The tapped JSON entry supplies an id, a display
 * name and an optional direct URL. The chosen URL is written to the parent's selectedCategoryId
 * and the name to selectedName before the dialog is shown.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import com.synolix.worldwidemediaxc.encryption.Encrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

import strings.decoder.StringDecoder;

public final class ChannelItemClickListener2 implements AdapterView.OnItemClickListener {
    public final ChannelPickerActivity.ChannelLoadTask channelHolder;

    public ChannelItemClickListener2(ChannelPickerActivity.ChannelLoadTask channelHolder) {
        this.channelHolder = channelHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three decoded values are the separator placed between the credentials and the id,
        // the JSON key of an entry's own URL, and the charset name given to URLEncoder.
        String separator = StringDecoder.decode("ScKit-63b19c8205d701ecdaff7c0439896e18", "ScKit-34aa871e3480dc4f");
        String directUrlKey = StringDecoder.decode("ScKit-958fcfe8f3c24634ce4939ec1c9a061c", "ScKit-34aa871e3480dc4f");
        String characterSetName = StringDecoder.decode("ScKit-946e11560f242e983c29ef333a8cd710", "ScKit-34aa871e3480dc4f");
        try {
            String username = Encrypt.decrypt(channelHolder.parent.profile.username);
            String password = Encrypt.decrypt(channelHolder.parent.profile.password);
            // If the charset is unsupported, the exception is swallowed and the decrypted values
            // go on unencoded. The username is encoded first, so a failure on the password leaves
            // the username already encoded.
            try {
                username = URLEncoder.encode(username, characterSetName);
                password = URLEncoder.encode(password, characterSetName);
            } catch (UnsupportedEncodingException ignored) {
            }
            String entryId = channelHolder.parent.channelsJson.getJSONObject(position).getString(StringDecoder.decode("ScKit-16fd3b70adc3d8db3c5b0eece11e27da", "ScKit-34aa871e3480dc4f"));
            channelHolder.parent.selectedName = channelHolder.parent.channelsJson.getJSONObject(position).getString(StringDecoder.decode("ScKit-9d5f1f111ff60840f3828a200e5d4f49", "ScKit-34aa871e3480dc4f"));
            // Build the URL from the profile unless the item carries its own
            if (channelHolder.parent.channelsJson.getJSONObject(position).getString(directUrlKey).equals("")) {
                // Assembles the server, a decoded path segment, the username, password and entry
                // id joined by the separator, a decoded suffix, then a preference value. If that
                // preference is absent, Java string concatenation appends the text null.
                channelHolder.parent.selectedCategoryId = Encrypt.decrypt(channelHolder.parent.profile.server) + StringDecoder.decode("ScUjo-99o397q01z582847e9b634mfh1437t1h", "ScKit-34aa871e3480dc4f") + username + separator + password + separator + entryId + StringDecoder.decode("ScKit-925167c7482b2019239784c602cdf7a5", "ScKit-34aa871e3480dc4f") + channelHolder.parent.preferences.getString(StringDecoder.decode("ScReu-27q5c958hs9nv94q1h3l845787a0emmv", "ScKit-34aa871e3480dc4f"), null);
            } else {
                channelHolder.parent.selectedCategoryId = channelHolder.parent.channelsJson.getJSONObject(position).getString(directUrlKey);
            }
            ChannelPickerActivity.showScheduleDialog(channelHolder.parent);
        } catch (JSONException e) {
            // A missing entry or key stops the method here and skips the dialog. Fields already
            // assigned before the failing read keep their new values.
            e.printStackTrace();
        }
    }
}
