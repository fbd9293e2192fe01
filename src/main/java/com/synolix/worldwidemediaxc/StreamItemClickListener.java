/*
 * Handles a tap in the multi-screen stream list. It builds a playable URL for the tapped entry and
 * loads it into whichever of four screens the parent's activeScreen names. The URL is the entry's
 * own URL field or is assembled from the decrypted, URL-encoded profile credentials and server.
 * The matched screen has its progress reset, its URL and title set and its active flag raised, and
 * playback starts through the main or the alternate player. Afterwards the parent refreshes its
 * views, recordHelper saves the choice and the selection is finished.
 */
package com.synolix.worldwidemediaxc;

import android.view.View;
import android.widget.AdapterView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;

import strings.decoder.StringDecoder;

public final class StreamItemClickListener implements AdapterView.OnItemClickListener {
    public final MultiScreenActivityEXO.LoadStreamsTask streamHolder;

    public StreamItemClickListener(MultiScreenActivityEXO.LoadStreamsTask streamHolder) {
        this.streamHolder = streamHolder;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Decoded on every tap: the separator between the credentials and the id, the JSON key of
        // an entry's direct URL, and the charset name for URLEncoder.
        String separator = StringDecoder.decode("ScKit-9c5fe8ea0b56a3ff8a6e417970a9ad40", "ScKit-4470f39a063059a8");
        String directUrlKey = StringDecoder.decode("ScKit-0dedec316faea6ed1445236973157eb0", "ScKit-4470f39a063059a8");
        String characterSetName = StringDecoder.decode("ScKit-9755cb692570ec6d261e04b210636709", "ScKit-4470f39a063059a8");
        try {
            String username = Encrypt.decrypt(streamHolder.parent.profile.username);
            String password = Encrypt.decrypt(streamHolder.parent.profile.password);
            // An unsupported charset is ignored, which leaves raw decrypted credentials in the
            // URL. A failure on the password leaves the username already encoded.
            try {
                username = URLEncoder.encode(username, characterSetName);
                password = URLEncoder.encode(password, characterSetName);
            } catch (UnsupportedEncodingException ignored) {
            }
            String entryId = streamHolder.parent.streamsJson.getJSONObject(position).getString(StringDecoder.decode("ScKit-e2d6bb0d20a5b6cdb6db25cc7e018832", "ScKit-4470f39a063059a8"));
            // Build the URL from the profile unless the item carries its own
            String streamUrl;
            if (streamHolder.parent.streamsJson.getJSONObject(position).getString(directUrlKey).equals("")) {
                // The assembled form is server, decoded path, username, separator, password,
                // separator, entry id, decoded suffix, then a stored preference. The preference is
                // read with a null default, which concatenation turns into the text null when it
                // is absent.
                streamUrl = Encrypt.decrypt(streamHolder.parent.profile.server) + StringDecoder.decode("ScKit-5d54efc04886cedb475ef58c2948905d", "ScKit-860542541de1fd3c") + username + separator + password + separator + entryId + StringDecoder.decode("ScDjm-nd9p3ynt44497174ld6c261g6p19503m", "ScKit-860542541de1fd3c") + streamHolder.parent.preferences.getString(StringDecoder.decode("ScCoi-712mom41z5f5093750e8274044x5x7s3", "ScKit-860542541de1fd3c"), null);
            } else {
                streamUrl = streamHolder.parent.streamsJson.getJSONObject(position).getString(directUrlKey);
            }
            String title = streamHolder.parent.streamsJson.getJSONObject(position).getString(StringDecoder.decode("ScKit-80eeb11d80512c9b422477b1ce504762", "ScKit-860542541de1fd3c"));
            // activeScreen is compared with four decoded names in turn, and each branch does the
            // same steps on its own screen's fields. If no name matches, no screen changes.
            if (streamHolder.parent.activeScreen.equals(StringDecoder.decode("ScKit-0ded71a43d047367a4eace81a20c95b0", "ScKit-860542541de1fd3c"))) {
                streamHolder.parent.screen1Progress = 0;
                streamHolder.parent.screen1Url = streamUrl;
                streamHolder.parent.screen1Title.setText(title);
                // The count rises only when this screen was idle, so replacing a stream keeps it
                // steady. With screens 1 and 2 active the count is 2: a new pick for screen 1
                // leaves it at 2, and activating idle screen 3 makes it 3.
                if (streamHolder.parent.screen1Active == 0)
                    streamHolder.parent.activeScreenCount++;
                streamHolder.parent.screen1Active = 1;
                // useMainPlayer picks between the two playback methods. This branch passes the
                // just-stored screen1Url, which holds the same value as streamUrl.
                if (streamHolder.parent.useMainPlayer) {
                    streamHolder.parent.playScreen1(streamHolder.parent.screen1Url);
                } else {
                    streamHolder.parent.playScreen1Alternate(streamHolder.parent.screen1Url);
                }
                // The play/pause control switches to the pause drawable once playback has been
                // started.
                streamHolder.parent.screen1PlayPause.setBackground(streamHolder.parent.getResources().getDrawable(R.drawable.multi_pause));
            } else if (streamHolder.parent.activeScreen.equals(StringDecoder.decode("ScKit-c8e6d02cdd78720021a2e985176c82ce", "ScKit-860542541de1fd3c"))) {
                streamHolder.parent.screen2Progress = 0;
                streamHolder.parent.screen2Title.setText(title);
                streamHolder.parent.screen2Url = streamUrl;
                if (streamHolder.parent.screen2Active == 0)
                    streamHolder.parent.activeScreenCount++;
                streamHolder.parent.screen2Active = 1;
                if (streamHolder.parent.useMainPlayer) {
                    streamHolder.parent.playScreen2(streamUrl);
                } else {
                    streamHolder.parent.playScreen2Alternate(streamUrl);
                }
                streamHolder.parent.screen2PlayPause.setBackground(streamHolder.parent.getResources().getDrawable(R.drawable.multi_pause));
            } else if (streamHolder.parent.activeScreen.equals(StringDecoder.decode("ScKit-880b26c0662d965a0fd844e08d589322", "ScKit-860542541de1fd3c"))) {
                streamHolder.parent.screen3Progress = 0;
                streamHolder.parent.screen3Title.setText(title);
                streamHolder.parent.screen3Url = streamUrl;
                if (streamHolder.parent.screen3Active == 0)
                    streamHolder.parent.activeScreenCount++;
                streamHolder.parent.screen3Active = 1;
                if (streamHolder.parent.useMainPlayer) {
                    streamHolder.parent.playScreen3(streamUrl);
                } else {
                    streamHolder.parent.playScreen3Alternate(streamUrl);
                }
                streamHolder.parent.screen3PlayPause.setBackground(streamHolder.parent.getResources().getDrawable(R.drawable.multi_pause));
            } else if (streamHolder.parent.activeScreen.equals(StringDecoder.decode("ScKit-be040cccdf0f39931600838479b57edc", "ScKit-860542541de1fd3c"))) {
                streamHolder.parent.screen4Progress = 0;
                streamHolder.parent.screen4Title.setText(title);
                streamHolder.parent.screen4Url = streamUrl;
                if (streamHolder.parent.screen4Active == 0)
                    streamHolder.parent.activeScreenCount++;
                streamHolder.parent.screen4Active = 1;
                if (streamHolder.parent.useMainPlayer) {
                    streamHolder.parent.playScreen4(streamUrl);
                } else {
                    streamHolder.parent.playScreen4Alternate(streamUrl);
                }
                streamHolder.parent.screen4PlayPause.setBackground(streamHolder.parent.getResources().getDrawable(R.drawable.multi_pause));
            }
            // Runs after every tap that reaches this point, whichever screen matched. The record
            // holds the activeScreen name, profile name, title and URL, and finishStreamSelection
            // is called last.
            streamHolder.parent.refreshScreenViews();
            streamHolder.parent.recordHelper.saveRecord(streamHolder.parent.activeScreen, streamHolder.parent.profile.name, title, streamUrl);
            streamHolder.parent.finishStreamSelection();
        } catch (JSONException e) {
            // All JSON reads happen before the screen branches, so a missing index or key lands
            // here with no screen touched. Playback, the record and finishing the selection are
            // then all skipped.
            e.printStackTrace();
        }
    }
}
