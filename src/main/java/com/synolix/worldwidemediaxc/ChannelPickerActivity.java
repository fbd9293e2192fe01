/*
 * Shows a category list and a channel list for the stored profile, and builds a dialog for picking
 * a date and time. onCreate reads preferences and stores, looks up the profile, records the
 * current date and time, and starts CategoryLoadTask. That task fetches the categories on a worker
 * thread, fills the left list, chooses and persists a starting category, and then starts
 * ChannelLoadTask, which fetches that category's channels into the right list. The public fields
 * are state shared with the click listeners. showScheduleDialog assigns the dialog views that
 * updateScheduleDisplay and the local broadcast receiver later write to, so it must run first.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.p0_2;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import strings.decoder.StringDecoder;

import app.overlay.DialogDismissListener2;
import broadcast.LocalBroadcastHelper;
import ui.CategoryAdapter;
import ui.ChannelAdapter;
import ui.DatePickClickListener;
import ui.ScheduleClickListener;

public class ChannelPickerActivity extends Activity {
    /**
     * Alias for this, passed as the Context to the stores, API calls and adapters, and read by the
     * static showScheduleDialog.
     */
    public ChannelPickerActivity hostActivity = this;

    public SharedPreferences preferences;
    public data.AdListener localStore;
    public data.AppDatabaseHelper accountStore;
    public data.PlayerController settingsStore;
    /**
     * Starts as a decoded constant; CategoryLoadTask.onPostExecute replaces both name and key
     * before the channel load reads the key.
     */
    public String selectedCategoryName = StringDecoder.decode("ScKit-02ec232849e23a25755b5dd95b766e55", "ScKit-bbde9f4d19be1be5");
    public String selectedCategoryKey = selectedCategoryName;
    public ArrayList<HashMap<String, String>> channels;
    public ArrayList<HashMap<String, String>> categories;
    public ListView categoryList, channelList;
    public ProgressBar loadingBar;
    public model.UserCredentials profile;
    /**
     * Passed unchanged to both channel loaders in ChannelLoadTask.
     */
    public String accountKey = StringDecoder.decode("ScKit-ed798d5d6230418fe395ce19608d001b", "ScKit-cd51b7fb19f92069");
    public String[] endpoints = {
            StringDecoder.decode("ScKit-474394dfdeff1b09021f07f5a408a849", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-17dfb30b144593916203a99fa2cc2f2c", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-ef7d82b5109084280264bb28506e271e", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-a11a1c0c8a14ab62e4aaae0e8c3129ba", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-bc0c53cc19564526ec192759d4c4e89a", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-175c5793404438ea63adb5c46e60adcc", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-7dbe36c0bdb4ecf20b05265274c9f2e3", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-8c6c8103586ed96e4a239d2d365f0896", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-cf5f5e23b51a0e77cbb463d40b667e60", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-21b92bfea68ef6946f392c40b8b2a1e7", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-8a4430386cbc868c2143fc01e178b57e", "ScKit-cd51b7fb19f92069"),
            StringDecoder.decode("ScKit-bcbdd9cf65a54759bdf873c7b30f116c", "ScKit-cd51b7fb19f92069"),
    };
    public int currentPage = 1, pageSize = 1;
    public int selectedCategoryIndex = 0, selectedChannelIndex = 0;
    /**
     * JSON copies of the two lists, built on the worker thread so onPostExecute can read entries
     * by position.
     */
    public JSONArray channelsJson = null, categoriesJson = null;
    /**
     * Snapshot taken once in onCreate; currentMonth is 1-based and nextYear is currentYear + 1.
     */
    public int currentYear, currentMonth, currentDay, currentHour, currentMinute, nextYear;
    public Calendar calendar;
    public TextView dateText, timeText, summaryText;
    public Button pickDateButton, cancelButton, scheduleButton, numberButton1, numberButton2, numberButton3,
            numberButton4, numberButton5, numberButton6, numberButton7, numberButton8, numberButton9, numberButton10;
    public TextView labelText1, labelText2, labelText3, labelText4;

    /**
     * Zero-or-more-character parts kept by updateScheduleDisplay after its prefixing step, plus
     * values other classes may set.
     */
    public String dayText, monthText, yearText, hourText, minuteText, pendingLabel, pendingName, pendingValue;

    /** The clicked channel's name and stream address, set by the channel click for the schedule. */
    public String selectedName, selectedCategoryId;

    /**
     * Static, so it is shared by every instance; showScheduleDialog assigns it and the broadcast
     * receiver writes into it, so a broadcast that arrives before any dialog was shown finds no
     * field set.
     */
    public static EditText minuteInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_picker);
        // Mode 0 is Context.MODE_PRIVATE.
        preferences = hostActivity.getSharedPreferences(Config.BUNDLE_ID, 0);
        localStore = new data.AdListener(hostActivity);
        accountStore = new data.AppDatabaseHelper(hostActivity);
        settingsStore = new data.PlayerController(hostActivity);
        // Constructed only for whatever its constructor does; the reference is not kept. The same
        // holds for the ChannelCache created below.
        new data.ChannelCipher(hostActivity);
        // Reads a string from the settings store under a decoded key and looks up credentials with
        // it; profile.id is needed later to pick the starting category.
        profile = localStore.findCredentials(((settings.SettingsStore) locator.ServiceLocator.getInstance()).getString(StringDecoder.decode("ScQqo-q31p0306p9ac55dp2t85h93hmg776997", "ScKit-4f6d550a0b5ffd2c"), StringDecoder.decode("ScKit-9d74710bf54cfce58685692bbf15c9fc", "ScKit-4f6d550a0b5ffd2c")));
        ImageView bg = findViewById(R.id.img_bg);
        // The stored flag chooses between two background drawables.
        if (Methods.isFlagStored(hostActivity)) {
            bg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            bg.setBackgroundResource(R.drawable.bg2);
        }
        categoryList = findViewById(R.id.listViewCat);
        channelList = findViewById(R.id.listViewChVod);
        new data.ChannelCache(hostActivity);
        loadingBar = findViewById(R.id.progress_bar);
        // The calendar is read only here, so the recorded fields do not advance while the activity
        // stays open; Calendar.MONTH is 0-based, hence the + 1 (January gives 1).
        calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        nextYear = calendar.get(Calendar.YEAR) + 1;
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        // Only the category load starts here; it starts the channel load itself, because the
        // channel query needs the category key that the category load picks.
        new CategoryLoadTask().execute();
    }

    /**
     * Loads the categories off the main thread, then chooses the initial selection and chains into
     * ChannelLoadTask.
     */
    public final class CategoryLoadTask extends AsyncTask<Void, Void, Void> {
        /** The activity the category listener writes the selection to. */
        public final ChannelPickerActivity activity = ChannelPickerActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            // Shown here and hidden again in onPostExecute once the list is filled.
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... args) {
            // A decoded key and value are written to the settings store before the fetch.
            String settingValue = StringDecoder.decode("ScKit-cb993030a38f1eceb6383f531317ba7b", "ScKit-427ecd5652decec1");
            String settingKey = StringDecoder.decode("ScKit-ec4d67721ae833e38362d6aec6a04982", "ScKit-427ecd5652decec1");
            ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putString(settingKey, settingValue);
            categories = null;
            categories = new ArrayList<>();
            // Only this result is kept; the two assignments above it are overwritten at once.
            categories = api.ChannelApi.loadCategories(hostActivity);
            categoriesJson = null;
            // JSONArray wraps each HashMap as a JSONObject, which is why onPostExecute can call
            // getJSONObject on an index.
            categoriesJson = new JSONArray(categories);
            return null;
        }

        @Override
        public final void onPostExecute(Void args) {
            super.onPostExecute(args);
            loadingBar.setVisibility(View.INVISIBLE);
            CategoryAdapter adapter = new CategoryAdapter(hostActivity, categories);
            categoryList.setAdapter(adapter);
            // Compares the profile's stored user setting with a decoded constant; a match selects
            // the favorites branch.
            boolean hasFavoritesCategory = accountStore.getUserSetting(profile.id).equals(StringDecoder.decode("ScKit-f997ef707a8ea0617d4f20b15c41febc", "ScKit-af068a2671a29717"));
            String indexKey = StringDecoder.decode("ScKit-ceee27cfacfae31fbe8a391291f97123c41372340a19c8e624045fddbfe18911", "ScKit-af068a2671a29717");
            String nameKey = StringDecoder.decode("ScKit-302218f40abff14e6a509642b3784c90", "ScKit-af068a2671a29717");
            int defaultIndex = 0;
            // Favorites branch: key is a decoded constant, name comes from a string resource, and
            // position 0 is selected and stored under indexKey.
            if (hasFavoritesCategory) {
                selectedCategoryKey = StringDecoder.decode("ScKit-587365d6921667508e957baf97726075","ScKit-af068a2671a29717");
                selectedCategoryName = hostActivity.getString(R.string.xc_favorites);
                ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putString(nameKey, selectedCategoryName);
                categoryList.setSelection(defaultIndex);
                ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putInt(indexKey, defaultIndex);
            } else {
                // Otherwise the entry at position 2 (the third category) is used: its name and key
                // are read from two decoded fields. On JSONException both keep their earlier
                // values, yet index 2 is still stored and selected.
                try {
                    selectedCategoryName = categoriesJson.getJSONObject(2).getString(StringDecoder.decode("ScKit-5af5ebe9b628dada4b035d763bc8f692","ScKit-af068a2671a29717"));
                    ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putString(nameKey, selectedCategoryName);
                    selectedCategoryKey = categoriesJson.getJSONObject(2).getString(StringDecoder.decode("ScKit-5da9f82651e4ce9696307721c8cecb3a","ScKit-af068a2671a29717"));
                } catch (JSONException ignored) {
                }
                int updatedIndex = 2;
                ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putInt(indexKey, updatedIndex);
                categoryList.setSelection(updatedIndex);
            }
            // The focus request and the channel load follow the selection, so the channel query
            // sees the key chosen above.
            categoryList.requestFocus();
            new ChannelLoadTask().execute();
            // The listener receives this task; its activity field gives it the activity to write a
            // new selection to.
            categoryList.setOnItemClickListener(new ChannelPickerItemClickListener(this));
        }
    }

    /**
     * Fetches the channels for selectedCategoryKey off the main thread and fills the right-hand
     * list.
     */
    public final class ChannelLoadTask extends AsyncTask<Void, Void, Void> {
        /** The activity the channel click builds the address for. */
        public final ChannelPickerActivity parent = ChannelPickerActivity.this;

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            loadingBar.setVisibility(View.VISIBLE);
        }

        @Override
        public final Void doInBackground(Void... args) {
            channels = null;
            channels = new ArrayList<>();
            String TAG = StringDecoder.decode("ScKit-297fafa089bb10e28039350e6b6004e8", "ScKit-ff52aa2273a779b2");
            Log.d(TAG, StringDecoder.decode("ScKit-32984cd46debbb7ad8667ed4f3e8ac15cada19132dc1988d739be9b39279a9b87558cd31938949d3322fd7b5f5dbf842", "ScKit-ff52aa2273a779b2") + selectedCategoryKey);
            String currentCatKey = StringDecoder.decode("ScKit-9873d6507a34ef2770fa988ae87e11ec", "ScKit-ff52aa2273a779b2");
            // A key equal to the decoded constant uses loadChannels with the account key only; any
            // other key goes to loadCategoryChannels with false, a decoded argument, the account
            // key and the selected key.
            if (selectedCategoryKey.equals(currentCatKey)) {
                channels = api.ChannelApi.loadChannels(hostActivity, accountKey);
            } else {
                channels = api.ChannelApi.loadCategoryChannels(hostActivity, false,StringDecoder.decode("ScKit-7aadef4d40c38a6ed230b93a325999e9","ScKit-ff52aa2273a779b2"), accountKey, selectedCategoryKey);
            }
            channelsJson = null;
            // Rebuilt on every load, so it always matches the latest channel list.
            channelsJson = new JSONArray(channels);
            return null;
        }

        @Override
        public final void onPostExecute(Void args) {
            super.onPostExecute(args);
            loadingBar.setVisibility(View.INVISIBLE);
            ChannelAdapter adapter = new ChannelAdapter(ChannelPickerActivity.this, channels);
            channelList.setAdapter(adapter);
            // The listener is attached after the adapter, so a click always refers to the list
            // just loaded.
            channelList.setOnItemClickListener(new ChannelItemClickListener2(this));
        }
    }

    /**
     * Broadcasts can arrive off the main thread, so the view update is posted to the UI thread.
     */
    public BroadcastReceiver pickedValueReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent incoming) {
            final Activity receivingActivity = ChannelPickerActivity.this;
            if (receivingActivity == null) {
                return;
            }
            receivingActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Acts only when the decoded extra is present and the minute field has focus;
                    // the value replaces the field's text and focus moves to the schedule button.
                    if (incoming.hasExtra(StringDecoder.decode("ScKit-b3d215b7d498f1dd8cda6c64d233ca61", "ScKit-2490b4cedf56d2c3"))) {
                        String amount = incoming.getStringExtra(StringDecoder.decode("ScKit-b3d215b7d498f1dd8cda6c64d233ca61", "ScKit-2490b4cedf56d2c3"));
                        if (minuteInput.isFocused()) {
                            minuteInput.setText(amount);
                            scheduleButton.requestFocus();
                        }
                    }
                }
            });
        }
    };

    /**
     * Static builder for the date and time dialog; it stores its views on the given activity so
     * updateScheduleDisplay and the listeners can reach them.
     */
    public static void showScheduleDialog(ChannelPickerActivity activity) {
        View recordView = LayoutInflater.from(activity.hostActivity).inflate(R.layout.xciptv_dialog_schedule_recording, null);
        AlertDialog builder = new AlertDialog.Builder(activity.hostActivity).create();

        // The returned view is cast to EditText and kept in the static minuteInput.
        minuteInput = (EditText) p0_2.d(
                builder.getWindow(),
                new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-0f1c1845366f48da07767d06c42cb7c1", "ScKit-cd51b7fb19f92069"))),
                builder, recordView, R.id.ed_min
        );

        // Must be assigned before updateScheduleDisplay runs, since that method writes to both
        // views.
        activity.dateText = recordView.findViewById(R.id.txt_date);
        activity.timeText = recordView.findViewById(R.id.txt_time);

        // Initialize buttons
        activity.pickDateButton = recordView.findViewById(R.id.btn_pick_date);
        activity.cancelButton = recordView.findViewById(R.id.btn_cancel);
        activity.scheduleButton = recordView.findViewById(R.id.btn_schedule);

        // Date picking, cancel and schedule each get their own listener; cancel and schedule also
        // receive the dialog so they can close it.
        activity.pickDateButton.setOnClickListener(new DatePickClickListener(activity));
        activity.cancelButton.setOnClickListener(new DialogDismissListener2(builder));
        activity.scheduleButton.setOnClickListener(new ScheduleClickListener(activity, builder));

        builder.show();
    }

    /**
     * Takes date and time parts as strings, prefixes a decoded string to any one-character part,
     * stores the results, and writes them to the dialog's text views. For example, month "3" gets
     * the prefix while "12" is kept as is.
     */
    public final void updateScheduleDisplay(String year, String month, String day, String hour, String minute) {
        if(month.length() == 1) month = StringDecoder.decode("ScKit-17f310e7b21ad2952c331d60abe0a847", "ScKit-cd51b7fb19f92069") + month;
        if (day.length() == 1) {  day = StringDecoder.decode("ScKit-17f310e7b21ad2952c331d60abe0a847", "ScKit-cd51b7fb19f92069") + day; }
        if (hour.length() == 1) {  hour = StringDecoder.decode("ScKit-17f310e7b21ad2952c331d60abe0a847", "ScKit-cd51b7fb19f92069") + hour;        }
        if (hour.length() == 1) {  hour = StringDecoder.decode("ScKit-17f310e7b21ad2952c331d60abe0a847", "ScKit-cd51b7fb19f92069") + hour;        }
        if (minute.length() == 1) {    minute = StringDecoder.decode("ScKit-17f310e7b21ad2952c331d60abe0a847", "ScKit-cd51b7fb19f92069") + minute;}

        // Kept in fields so other classes, such as the schedule listener, can read the last values
        // shown.
        dayText = day;
        monthText = month;
        yearText = year;
        hourText = hour;
        minuteText = minute;

        // Log date
        SharedPreferences xciptv = Methods.appPreferences;
        // Year, month and day are joined with a decoded separator; inputFormat below has to match
        // this layout for the parse to succeed.
        String dateStr = yearText + StringDecoder.decode("ScKit-fef1f05c6d5528f482eaa7e467314db6", "ScKit-cd51b7fb19f92069") + monthText + StringDecoder.decode("ScKit-fef1f05c6d5528f482eaa7e467314db6", "ScKit-cd51b7fb19f92069") + dayText;
        Log.d(StringDecoder.decode("ScKit-881a539cd61464d88ce05d26610654ed", "ScKit-cd51b7fb19f92069"), StringDecoder.decode("ScKit-79ebdaaf1577c05406372fc8a426a174", "ScKit-cd51b7fb19f92069") + dateStr);

        // Parse and format for display
        SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-0b633dac7e196e8d51efe7ec7506415d", "ScKit-cd51b7fb19f92069"));
        // The parsed date is shown using this second pattern, while the time view uses the raw
        // prefixed parts.
        SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecoder.decode("ScKit-6ff81a64e7ec9f3ba8cdcf505a41d45f", "ScKit-cd51b7fb19f92069"));

        Date date = null;
        try {
            date = inputFormat.parse(dateStr);
        } catch (ParseException e) {}

        dateText.setText(outputFormat.format(date));

        // The summary joins all five parts with decoded separators, without going through the date
        // formats.
        summaryText.setText(yearText + StringDecoder.decode("ScKit-fef1f05c6d5528f482eaa7e467314db6", "ScKit-cd51b7fb19f92069") + monthText + StringDecoder.decode("ScKit-fef1f05c6d5528f482eaa7e467314db6", "ScKit-cd51b7fb19f92069") + dayText + StringDecoder.decode("ScKit-d317f576a4bb67d3cdb79e30a845db1b", "ScKit-cd51b7fb19f92069") + hourText + StringDecoder.decode("ScKit-ea4c10e94300d5bc5a433e1f429c6d8b", "ScKit-cd51b7fb19f92069") + minuteText);
        timeText.setText(hourText + StringDecoder.decode("ScKit-ea4c10e94300d5bc5a433e1f429c6d8b", "ScKit-cd51b7fb19f92069") + minuteText);
    }

    /**
     * Writes false to the same decoded flag that onResume sets to true, so the flag is true only
     * between resume and stop or destroy.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putBoolean(StringDecoder.decode("ScKit-61e5709971f6b1a3674f23168b71851c80ad0c19f34429fdf5c75352a4e47dee61e9839bf9038a262e62c2ffca0808fe", "ScKit-4f6d550a0b5ffd2c"), false);
        if (this.pickedValueReceiver.isOrderedBroadcast()) {
            LocalBroadcastHelper.getInstance(this).unregisterReceiver(this.pickedValueReceiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putBoolean(StringDecoder.decode("ScKit-61e5709971f6b1a3674f23168b71851c80ad0c19f34429fdf5c75352a4e47dee61e9839bf9038a262e62c2ffca0808fe", "ScKit-4f6d550a0b5ffd2c"), true);
        if (!this.pickedValueReceiver.isOrderedBroadcast()) {
            // Registered with a decoded action filter on each resume, matching the unregister in
            // onPause.
            LocalBroadcastHelper.getInstance(this).registerReceiver(this.pickedValueReceiver, new IntentFilter(StringDecoder.decode("ScKit-0efb4c1b2c5d52fbf46bef60666eb6c8a6362a5b9beb1329d901f7b25902ccf6", "ScKit-4f6d550a0b5ffd2c")));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume registers the receiver again.
        LocalBroadcastHelper.getInstance(this).unregisterReceiver(this.pickedValueReceiver);
    }

    @Override
    public final void onStop() {
        // Clears the flag as soon as the activity is no longer visible, before any onDestroy.
        super.onStop();
        ((settings.SettingsStore) locator.ServiceLocator.getInstance()).putBoolean(StringDecoder.decode("ScKit-61e5709971f6b1a3674f23168b71851c80ad0c19f34429fdf5c75352a4e47dee61e9839bf9038a262e62c2ffca0808fe", "ScKit-4f6d550a0b5ffd2c"), false);
    }
}
