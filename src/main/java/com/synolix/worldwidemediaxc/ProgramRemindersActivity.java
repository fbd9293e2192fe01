/*
 * Shows the user's stored program reminders in a list and lets them remove one or open it for
 * playback. onCreate sets up preferences, the reminder store and parsed account data, finds the
 * list, then calls loadReminders. loadReminders turns the stored reminder text into one map per
 * row, or into a single hint row when there are none. A row click copies that row's fields into
 * selectedFields and opens the dialog built by showRemoveDialog. ReminderTask later reads
 * selectedFields and programData to build the intent that starts PlayStreamEPGActivity, so a row
 * must have been clicked before it runs.
 */
package com.synolix.worldwidemediaxc;

import static strings.decoder.StringDecoder.decrypt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import api.ChannelApi;
import data.AppDatabaseHelper;
import data.ChannelSyncLoader;
import data.AdListener;
import data.ReminderStore;
import factory.EntryFactory;
import model.ReminderItem;
import model.UserCredentials;
import locator.ServiceLocator;
import settings.SettingsStore;
import app.overlay.DialogDismissListener2;
import app.overlay.RemoveClickListener2;
import app.overlay.ReminderListAdapter;

public class ProgramRemindersActivity extends Activity {

    public static final int DEFAULT_MODE = 0;

    public ProgramRemindersActivity activity = this;
    /**
     * Opened in onCreate under Config.BUNDLE_ID; ReminderTask passes it on when it builds a stream
     * address, so it must be set before that task runs.
     */
    public SharedPreferences prefs;

    /**
     * One map per list row, built by loadReminders; index i here is row i in the adapter and
     * object i in reminderJson.
     */
    public ArrayList<HashMap<String, String>> reminderRows;
    /**
     * JSON copy of reminderRows, which the click listener reads by position; it is rebuilt on
     * every loadReminders call so the two stay aligned.
     */
    public JSONArray reminderJson;
    public ListView reminderList;

    /**
     * Holds eight values, set by the row click listener; ReminderTask reads indices 1, 5, 6 and 7,
     * where index 7 is the clicked position as text (the fourth row gives "3").
     */
    public String[] selectedFields;

    /**
     * Replaced, not merged, each time loadReminders parses the stored reminder text.
     */
    public ArrayList<ReminderItem> reminders = new ArrayList<>();
    public ReminderStore reminderStore;

    /**
     * Account values parsed in onCreate; ReminderTask reads username, password and serverUrl from
     * it.
     */
    public UserCredentials programData;

    public ProgramRemindersActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * Inflates the removal layout into a new AlertDialog. The remove button is taken from a helper
     * call that also receives the window, a background colour, the dialog and the layout, while
     * cancel and play are looked up in the layout directly.
     */
    public static void showRemoveDialog(ProgramRemindersActivity instance, String reminderTitle, final String reminderId) {
        LayoutInflater inflater = LayoutInflater.from(instance.activity);
        View dialogLayout = inflater.inflate(R.layout.xciptv_dialog_record_remove, null);
        AlertDialog dialog = (new AlertDialog.Builder(instance.activity)).create();
        Button btnRemove = (Button) p0_2.d(dialog.getWindow(),
                new ColorDrawable(Color.parseColor(decrypt("ScKit-c114e04e6ce2dd6954779651e0e9c7df", "ScKit-46a1c418677983ee"))),
                dialog, dialogLayout, R.id.btn_remove);
        Button btnCancel = (Button) dialogLayout.findViewById(R.id.btn_cancel);
        Button btnPlay = (Button) dialogLayout.findViewById(R.id.btn_play);
        btnPlay.setText(decrypt("ScKit-d3f3326dc591c1da31624bd0ae9708e0", "ScKit-46a1c418677983ee"));
        TextView txtTitle = (TextView) dialogLayout.findViewById(R.id.txt_title_xd);
        // The prompt is the localized question, then a separator string, then the title passed in
        // by the caller.
        String msg = instance.activity.getString(R.string.do_you_want_to_remove_program_reminder) + decrypt("ScKit-61320f0c9351e6776401881fef2039d8", "ScKit-46a1c418677983ee") + reminderTitle;
        txtTitle.setText(msg);
        // Each listener gets the dialog; the remove listener also gets reminderId, which is how
        // the chosen reminder reaches it.
        btnPlay.setOnClickListener(new PlayClickListener(instance, dialog));
        btnCancel.setOnClickListener(new DialogDismissListener2(dialog, 1));
        btnRemove.setOnClickListener(new RemoveClickListener2(instance, reminderId, dialog));
        dialog.show();
    }

    /**
     * Needs reminderStore and reminderList to be set, which onCreate does first. Reads the stored
     * reminder text from the settings store, with an empty string as the default, parses it into
     * ReminderItem objects and copies twelve fields of each into a row map.
     */
    public final void loadReminders() {
        reminders.clear();
        reminders = reminderStore.parseReminders(((SettingsStore) ServiceLocator.getStore()).getString(decrypt("ScKit-5fbcd76ecf76bb62b3f69a0d0eea675c", "ScKit-46a1c418677983ee"), ""));
        reminderRows = new ArrayList<>();

        // Row order follows the order in which parseReminders returns the items.
        for (int i = 0; i < reminders.size(); i++) {
            HashMap<String, String> map = new HashMap<>();

            map.put(decrypt("ScKit-1fb920a95547ecd1346d092492cd3f72", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).id);
            map.put(decrypt("ScKit-1e5f16df19e0a70abf265bb325d0babe", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).channelId);
            map.put(decrypt("ScKit-348228c34d69a1f617a71ea2172c689b", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).channelIcon);
            map.put(decrypt("ScKit-b6752b4dcd8efd71b1836e2bb7ebde67", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).title);
            map.put(decrypt("ScKit-c7a93c4d6bf7bd07b72061cfea77fcf4", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).channelName);
            map.put(decrypt("ScKit-6512e4e07a0fac044bfabb102952699e", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).startTime);
            map.put(decrypt("ScKit-6ef5a6590ac6a08bc2a97177e6f15cce", "ScKit-c3b54ae2fa3bb247"), reminders.get(i).endTime);
            map.put(decrypt("ScKit-d1d56f4e2ef5f11008602475d0b729db", "ScKit-46a1c418677983ee"), reminders.get(i).streamId);
            map.put(decrypt("ScKit-550fd0cdaf033e297877eb9b398a4972", "ScKit-46a1c418677983ee"), reminders.get(i).dateLabel);
            map.put(decrypt("ScKit-8e583bfa663b2988c61593b4d46350db", "ScKit-46a1c418677983ee"), reminders.get(i).description);
            map.put(decrypt("ScKit-27b1081c1d1694c6ce884661adf68329", "ScKit-46a1c418677983ee"), reminders.get(i).streamUrl);
            map.put(decrypt("ScKit-447f7762515268da76fec8305f726a7b", "ScKit-46a1c418677983ee"), reminders.get(i).epgId);

            reminderRows.add(map);
        }

        // Placeholder row telling the user how to add a reminder
        if (reminders.size() == 0) {
            // The hint row has the same twelve keys as a real row. Ids, channel name, times and
            // stream fields are empty strings, and title and description hold localized text, so
            // the adapter can render it like any other row.
            HashMap<String, String> map = EntryFactory.create(
                    decrypt("ScKit-1fb920a95547ecd1346d092492cd3f72", "ScKit-c3b54ae2fa3bb247"), "", decrypt("ScKit-1e5f16df19e0a70abf265bb325d0babe", "ScKit-c3b54ae2fa3bb247"), "");

            map.put(decrypt("ScKit-348228c34d69a1f617a71ea2172c689b", "ScKit-c3b54ae2fa3bb247"),
                    decrypt("ScKit-4eacfcdc2f37b1b3598117df37d9b3690eb9d6bfc9d17d15cfcca3d8294e80f5", "ScKit-c3b54ae2fa3bb247"));
            map.put(decrypt("ScKit-b6752b4dcd8efd71b1836e2bb7ebde67", "ScKit-c3b54ae2fa3bb247"),
                    getString(R.string.you_donot_have_any_program_reminder));
            map.put(decrypt("ScKit-c7a93c4d6bf7bd07b72061cfea77fcf4", "ScKit-c3b54ae2fa3bb247"), "");
            map.put(decrypt("ScKit-6512e4e07a0fac044bfabb102952699e", "ScKit-c3b54ae2fa3bb247"), "");
            map.put(decrypt("ScKit-6ef5a6590ac6a08bc2a97177e6f15cce", "ScKit-c3b54ae2fa3bb247"), "");
            map.put(decrypt("ScKit-d1d56f4e2ef5f11008602475d0b729db", "ScKit-46a1c418677983ee"), "");
            map.put(decrypt("ScKit-550fd0cdaf033e297877eb9b398a4972", "ScKit-46a1c418677983ee"),
                    decrypt("ScKit-8c996186d07bfa4c020fd392ca6bbf19", "ScKit-c3b54ae2fa3bb247"));
            map.put(decrypt("ScKit-8e583bfa663b2988c61593b4d46350db", "ScKit-46a1c418677983ee"),
                    getString(R.string.go_to_epg_view_and_long_press_to_add_program_reminder));
            map.put(decrypt("ScKit-27b1081c1d1694c6ce884661adf68329", "ScKit-46a1c418677983ee"), "");
            map.put(decrypt("ScKit-447f7762515268da76fec8305f726a7b", "ScKit-46a1c418677983ee"), "");

            reminderRows.add(map);
        }

        // Built from the final rows, so a clicked position indexes the same row: two reminders
        // give objects 0 and 1, and an empty store gives one object for the hint.
        reminderJson = new JSONArray(reminderRows);
        ReminderListAdapter reminderListAdapter = new ReminderListAdapter(this.activity, reminderRows);
        // A new adapter replaces the old one on each call, and focus moves to the list so key
        // navigation starts there.
        reminderList.setAdapter(reminderListAdapter);
        reminderList.requestFocus();

        // A new listener is attached on each load; it reads the reminderJson field at click time,
        // so it always sees the rows from the latest load.
        reminderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // getString and getJSONObject throw JSONException for a missing key or
                    // position; the catch below only logs it, so in that case the store,
                    // selectedFields and the dialog are all left untouched.
                    String ri = reminderJson.getJSONObject(position).getString(decrypt("ScKit-e02ac8b78cc8147910dae9c4746ef07b", "ScKit-bedc2cde8ea95dd0"));
                    // rn joins the value that is also kept as pt, a separator and a third field;
                    // it becomes the dialog title.
                    String rn = reminderJson.getJSONObject(position).getString(decrypt("ScKit-52f3f8f1fa35b77fdcfe8ff25bd973c2", "ScKit-bedc2cde8ea95dd0")) + decrypt("ScKit-2b85a5317cb345b77d6a253a52c52b55", "ScKit-bedc2cde8ea95dd0") + reminderJson.getJSONObject(position).getString(decrypt("ScKit-43421a2c5e27fac6d707bff2510d56cf", "ScKit-bedc2cde8ea95dd0"));
                    String pt = reminderJson.getJSONObject(position).getString(decrypt("ScKit-52f3f8f1fa35b77fdcfe8ff25bd973c2", "ScKit-bedc2cde8ea95dd0"));
                    String st = reminderJson.getJSONObject(position).getString(decrypt("ScKit-9a2de9892575f0bc92de0167dd474e22", "ScKit-bedc2cde8ea95dd0"));
                    String cn = reminderJson.getJSONObject(position).getString(decrypt("ScKit-64bb277fd1ebb04080e5819c7da2d0bb", "ScKit-bedc2cde8ea95dd0"));
                    String et = reminderJson.getJSONObject(position).getString(decrypt("ScKit-862c6ceb835d1e213a7cd170020ec883", "ScKit-bedc2cde8ea95dd0"));
                    String si = reminderJson.getJSONObject(position).getString(decrypt("ScKit-5f19a6d1d2a800bd0a2c6b940d6e05cd", "ScKit-bedc2cde8ea95dd0"));
                    String po = String.valueOf(position);

                    ((SettingsStore) ServiceLocator.getStore()).putString(decrypt("ScKit-aa10afd3ce17cbe68e2da4b20af8abcb", "ScKit-bedc2cde8ea95dd0"), cn);

                    // Order matters, because ReminderTask reads fixed indices (index 6 is si,
                    // index 7 is po); reordering this array changes what is played.
                    selectedFields = new String[]{ri, pt, rn, st, cn, et, si, po};
                    // ri is passed as the reminder id, so the remove action targets the clicked
                    // row.
                    showRemoveDialog(ProgramRemindersActivity.this, rn, ri);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * doInBackground runs ChannelApi.sync on a worker thread. Then onPostExecute, on the main
     * thread, builds the playback intent from selectedFields and programData. selectedFields stays
     * null until a row is clicked.
     */
    public final class ReminderTask extends AsyncTask<Void, Void, Void> {

        @Override
        public final Void doInBackground(Void... params) {
            new ArrayList<>();
            ChannelApi.sync(ProgramRemindersActivity.this.activity);
            return null;
        }

        @Override
        public final void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Charset name used for both URL encodings below.
            String charset = decrypt("ScKit-ebf4b5c1165d597eae93b3ae7bcd801a", "ScKit-9fdfb3778f1405fa");

            // Credentials are encrypted first and then URL-encoded, so the encoded form is what
            // enters the address.
            String encryptedUsername = Encrypt.encrypt(programData.username);
            String encryptedPassword = Encrypt.encrypt(programData.password);

            // If the charset is rejected, the first call throws and the catch is empty, so both
            // values stay encrypted but not URL-encoded.
            try {
                encryptedUsername = URLEncoder.encode(encryptedUsername, charset);
                encryptedPassword = URLEncoder.encode(encryptedPassword, charset);
            } catch (UnsupportedEncodingException e) {
            }


            Intent playStreamEPGActivity = new Intent(ProgramRemindersActivity.this.activity,
                    PlayStreamEPGActivity.class);

            String streamExtraKey = decrypt("ScKit-c88ade4993f1b495c4d41f8c839b3c7b", "ScKit-9fdfb3778f1405fa");
            // Without a stored stream address, build one from the credentials and the stream field
            if (selectedFields[6].equals("")) {
                // The address is built as server, first separator, username, separator, password,
                // separator, index 5, then a suffix. For example, server S, user U, password P and
                // index 5 holding 42 give S, sep1, U, sep, P, sep, 42, suffix, with S, U and P in
                // their encrypted form.
                String encryptedServer = Encrypt.encrypt(programData.serverUrl);
                String firstSeparator = decrypt("ScKit-aff147f1506f718335aa5f7a468c7eb8", "ScKit-9fdfb3778f1405fa");
                String separator = decrypt("ScKit-7b8a70b15dc92acedb3b0474ac415226", "ScKit-9fdfb3778f1405fa");
                StringBuilder builder = android.support.v4.media.c_2.f(encryptedServer + firstSeparator + encryptedUsername + separator + encryptedPassword + separator)
                        .append(selectedFields[5])
                        .append(decrypt("ScKit-f8c9cf388219d7d23eca313882e322af", "ScKit-9fdfb3778f1405fa"));

                // The built text and prefs go into a helper call whose result becomes the stream
                // extra.
                playStreamEPGActivity.putExtra(streamExtraKey,
                        androidx.recyclerview.widget.b_2.e(prefs,
                                decrypt("ScKit-f6d7fad2c9167b7b904f16f6ab9850cd", "ScKit-9fdfb3778f1405fa"), null, builder));
            } else {
                // A non-empty value at index 6 is passed as is, with no credentials added.
                playStreamEPGActivity.putExtra(streamExtraKey, selectedFields[6]);
            }
            // Indices 1, 5 and 7 go in as separate extras; index 7 is the clicked position as
            // text.
            playStreamEPGActivity.putExtra(decrypt("ScKit-fd4da70c95b9698a7f81ec28b718e643", "ScKit-9fdfb3778f1405fa"), selectedFields[1]);
            playStreamEPGActivity.putExtra(decrypt("ScKit-ec90cdc4737f21f4e38fc4fe60b7dbfb", "ScKit-9fdfb3778f1405fa"), selectedFields[5]);
            playStreamEPGActivity.putExtra(decrypt("ScKit-ca6f84c9dcdb7d4d275c69f1485b3d4b", "ScKit-9fdfb3778f1405fa"), selectedFields[7]);
            ProgramRemindersActivity.this.activity.startActivity(playStreamEPGActivity);

        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

        }
    }


    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Order is required here: prefs, reminderStore and programData are set before loadReminders,
     * and reminderList is found just before that call, because loadReminders sets the list's
     * adapter.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_reminders);


        ImageView imgBg = (ImageView) findViewById(R.id.img_bg);
        // The stored flag chooses between two background drawables.
        if (Methods.isFlagStored(this.activity))
            imgBg.setBackgroundResource(R.drawable.corner_shadow);
        else
            imgBg.setBackgroundResource(R.drawable.bg2);

        prefs = this.activity.getSharedPreferences(Config.BUNDLE_ID, MODE_PRIVATE);


        reminderStore = new ReminderStore(this.activity);
        new AppDatabaseHelper(this.activity);

        new ChannelSyncLoader(this.activity);
        AdListener credentialsParser = new AdListener(this.activity);
        // Reads the stored account text from the settings store, with a stored default, and parses
        // it into programData for later use by ReminderTask.
        programData = credentialsParser.parse(((SettingsStore) ServiceLocator.getStore()).getString(decrypt("ScZvx-5386wc76l892ry1a9p83a8b5x348tf30", "ScKit-c3b54ae2fa3bb247"), decrypt("ScGkj-nh73ek65q93141g5z6321w5a4w7p12vn", "ScKit-c3b54ae2fa3bb247")));


        reminderList = (ListView) findViewById(R.id.listView);
        loadReminders();
    }

}
