package com.synolix.worldwidemediaxc;

import ab.UserCredentials;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.util.Methods;
import db.HttpRequestTask;
import db.ResponseListener;
import fb.SettingsStore;
import g7.ServiceLocator;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import m5.RefreshTask;
import app.overlay.EpgItemClickListener;
import app.overlay.EpgListAdapter;
import wa.EpgStore;
import xa.EpgResponse;

/**
 * Activity that shows the programme guide for the playing channel and receives HTTP task callbacks
 * through ResponseListener.
 */
public class PlayStreamEPGActivity extends Activity implements ResponseListener, com.google.android.exoplayer2.ui.d_2.l_2 {
    public SharedPreferences prefs;
    public Handler delayHandler;
    public Runnable hideRunnable;
    public ListView channelListView;
    public EpgListAdapter epgAdapter;
    public ArrayList<HashMap<String, String>> epgchannelitems2;
    public ImageView logoView, logoView2;
    public TextView epgTimeView, channelTitle, channelNameView, channelNameView2, epgDetailView, statusText;
    public ProgressBar progressBar;
    public UserCredentials streamInfo;
    public String channelId, channelName2, keyword;
    /**
     * When true, the next populateEpgList call clears it and schedules a refresh 15 seconds later
     * instead of refreshing at once.
     */
    public boolean epgRetryPending = false;
    public int currentPage;
    public String currentChannelName;
    public final PlayStreamEPGActivity activity = this;
    public String currentEpgUrl = "";

    /**
     * A failed request is only logged; no retry is scheduled and the shown list stays as it was.
     */
    @Override
    public final void onFailure(int code, String response, String message) {
        Log.d(StringDecoder.decode("ScKit-f8c59dd84bb9091a7cfd249aa226dc8f", "ScKit-2547be67ff3ef5b8"),
                StringDecoder.decode("ScKit-c0cc1728053f896d28981c6b22679a0d2f2c2bda445f3db6f1ef75b19e68160144597248f671e5af23d6450008f37874", "ScKit-2547be67ff3ef5b8"));
    }
    @Override
    public final void onComplete() {
    }
    /**
     * Resets paging to 0 and replaces the item list before the request is built, so stale rows are
     * dropped even if the request fails. The channelId field is set to the current date string
     * here.
     */
    public final void fetchEpgData() {
        currentPage = 0;
        String sourcedate = Methods.getCurrentDate();
        channelId = sourcedate;
        epgchannelitems2 = null;
        epgchannelitems2 = new ArrayList();
        // Calendar.get(1) is Calendar.YEAR.
        String currentyear = String.valueOf(Calendar.getInstance().get(1));
        // Both range bounds take the current month, so the request covers a single month.
        String from = Methods.getCurrentMonth();
        String to = Methods.getCurrentMonth();
        // The password and the stored preference value go through Encrypt.encrypt, while
        // currentEpgUrl is inserted as it is and is empty unless set elsewhere.
        String epgJsonUrl = Encrypt.encrypt(streamInfo.password) + StringDecoder.decode("ScKnb-005a0237r6r00834vzos2395250771l297h678g998pmm0p56jb61y2ptr555e0d", "ScKit-2f8f6144f3f32d8e") +
                Encrypt.encrypt(prefs.getString(StringDecoder.decode("ScKit-2c39a3df3f319fd5e3a933e208f3dee6", "ScKit-2f8f6144f3f32d8e"), null)) +
                StringDecoder.decode("ScKit-f13d6c2c372e81b024790c0532414ef0", "ScKit-2f8f6144f3f32d8e") + currentEpgUrl +
                StringDecoder.decode("ScKit-ed4228aa823d937a06eab404fdc254d3", "ScKit-2f8f6144f3f32d8e") + currentyear +
                StringDecoder.decode("ScKit-9df24ba9d9226766f04c64241480e94b", "ScKit-2f8f6144f3f32d8e") + from +
                StringDecoder.decode("ScKit-bb6269aacae6d7bb07f39e219f4bac8f", "ScKit-2f8f6144f3f32d8e") + to;
        // replaceAll takes a regular expression, so any pattern here must escape regex
        // metacharacters.
        epgJsonUrl = epgJsonUrl.replaceAll(StringDecoder.decode("ScKit-0db1c6d1c72d27e7bad1f354f689215d", "ScKit-2f8f6144f3f32d8e"), StringDecoder.decode("ScKit-cebd6486434268034e4f8340d97af353", "ScKit-2f8f6144f3f32d8e"))
                .replaceAll(StringDecoder.decode("ScKit-f516628aa98c3f65d8c8f04ec3b2987a", "ScKit-2f8f6144f3f32d8e"), "");
        try {
            // The task reports back through onFailure / onComplete
            HttpRequestTask httpRequestTask = new HttpRequestTask(this, this, StringDecoder.decode("ScKit-81b950a78d0ef52e0966dbc93d966a71", "ScKit-2f8f6144f3f32d8e"), epgJsonUrl);
        } catch (Exception e) {
            // An error while creating the task is only logged; nothing is retried.
            Log.d(StringDecoder.decode("ScKit-e7824506c1e5bcf284f12d65d543c220", "ScKit-2f8f6144f3f32d8e"), StringDecoder.decode("ScKit-56a90fd3f21de62b1e8cb655ea3c4f9f31ed2ee69aca3a7cba8b806d61544f4b19333d983bfa0acfcc124b318ffd0f5d6eae3245aec0cba352359198ef50f1e8", "ScKit-2f8f6144f3f32d8e"));
        }
    }
    /**
     * Rebuilds the list from the local EpgStore for the given channel. The matching mode also
     * fills the extra header views. The adapter always gets at least one row.
     */
    public final void populateEpgList(String channelId, String mode) {
        epgchannelitems2 = new ArrayList<>();

        HashMap<String, String> map;
        String starttime = "";
        String endtime = "";
        Methods.getCurrentDate();
        com.bumptech.glide.b_2.e(activity).n(currentChannelName).h().g(R.drawable.xciptv_tv).z(logoView);

        EpgStore epgStore = new EpgStore(activity);

        // Number of programmes passed to splitTimeRange to size the time window.
        int totalprogrammes = 12;

        List<EpgResponse.EpgProgram> records = new ArrayList<>();
        String epgJson = epgStore.getEpgJson(channelId);
        // Stored JSON of four characters or fewer counts as no data, and records stays empty.
        if (epgJson.length() > 4) {
            String[] startAndEndTime = Methods.splitTimeRange(epgJson, totalprogrammes);
            records.clear();
            records = epgStore.getPrograms(startAndEndTime[0], startAndEndTime[1], channelId);
        }

        if (records.size() > 0) {
            for (int j = 0; j < records.size(); j++) {
                // Start and end are shifted by the offset before storage, so every later
                // formatting step works on the shifted values.
                starttime = Methods.adjustTimeByOffset(records.get(j).startTime);
                endtime = Methods.adjustTimeByOffset(records.get(j).endTime);
                map = new HashMap<>();
                map.put(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"), records.get(j).title);
                map.put(StringDecoder.decode("ScKit-8da81291a05a63c79d4d9c7e846913da", "ScKit-2f8f6144f3f32d8e"), records.get(j).description);
                map.put(StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e"), starttime);
                map.put(StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e"), endtime);
                epgchannelitems2.add(map);
            }
        }

        // With no programmes, one placeholder row is added so the list is never empty. Its end
        // time is an empty string.
        if (epgchannelitems2.size() == 0) {
            if (mode.equals(StringDecoder.decode("ScKit-f3f52f1076c91a49a05acc91035ef434", "ScKit-cc9f4326b19827e9"))) {
                channelNameView2.setText(channelName2.toUpperCase());
                statusText.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
                epgDetailView.setText("");
                channelNameView.setText(activity.getString(R.string.xc_epg_not_available_for_this_channel));
                epgTimeView.setVisibility(View.GONE);
            }
            map = new HashMap<>();
            map.put(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"), activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(StringDecoder.decode("ScKit-8da81291a05a63c79d4d9c7e846913da", "ScKit-2f8f6144f3f32d8e"), activity.getString(R.string.xc_epg_not_available_for_this_channel));
            map.put(StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e"), activity.getString(R.string.xc_unavailable));
            map.put(StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e"), "");
            epgchannelitems2.add(map);
        } else {
            String epgtitle = epgchannelitems2.get(0).get(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"));
            String epgdescription = epgchannelitems2.get(0).get(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"));
            String description1 = "";
            String description2 = "";

            SettingsStore settingsStore = (SettingsStore) ServiceLocator.getInstance();
            String timeFormat = settingsStore.getSetting(StringDecoder.decode("ScKit-4f8380ff090fb740fbf45dd6d0d243a0", "ScKit-cc9f4326b19827e9"),
                    StringDecoder.decode("ScKit-35747aebf12bc2e113ee9e8e0ddee142", "ScKit-cc9f4326b19827e9"));

            String patternFormatValue = StringDecoder.decode("ScKit-af1f85f49e61a95d5ed920a89ad81fc1", "ScKit-cc9f4326b19827e9");
            String timePattern = StringDecoder.decode("ScKit-1da1a437e73d083a239998b3e224054d", "ScKit-cc9f4326b19827e9");

            String starttext = StringDecoder.decode("ScKit-ee4093a9e4e01c536f1ae9808413ab81", "ScKit-2f8f6144f3f32d8e");
            String endtext = StringDecoder.decode("ScKit-246f7fa80ec79b593f1c89477806245a", "ScKit-2f8f6144f3f32d8e");

            String divider = StringDecoder.decode("ScKit-48aab06739eb7a0d0ac6fdf15a3235f3", "ScKit-cc9f4326b19827e9");

            // The two settings branches format times differently: the matching value uses
            // timePattern, and any other value uses parseToDateTime.
            if(timeFormat.equals(patternFormatValue)) {
                String starttimeFormatted = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(0).get(starttext), timePattern);
                String endtimeFormatted = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(0).get(endtext), timePattern);
                description1 = starttimeFormatted + divider + endtimeFormatted;
            } else {
                String starttime1 = Methods.parseToDateTime(epgchannelitems2.get(0).get(starttext));
                String endtime1 = Methods.parseToDateTime(epgchannelitems2.get(0).get(endtext));
                description1 = starttime1 + divider + endtime1;
            }

            String epgtitle2 = "";


            epgTimeView.setText(epgchannelitems2.get(0).get(StringDecoder.decode("ScKit-4de72251ed4b25f897082d050f75d980", "ScKit-cc9f4326b19827e9")));
            // The second row is read only when it exists. With a single programme, the next title
            // and its time range stay empty.
            if (epgchannelitems2.size() > 1) {
                epgtitle2 = epgchannelitems2.get(1).get(StringDecoder.decode("ScKit-ec41bd50a2bc3faad33522e2895f7028", "ScKit-2f8f6144f3f32d8e"));

                SettingsStore settingsStore2 = (SettingsStore) ServiceLocator.getInstance();
                String timeFormat2 = settingsStore2.getSetting(StringDecoder.decode("ScKit-4f8380ff090fb740fbf45dd6d0d243a0", "ScKit-cc9f4326b19827e9"),
                        StringDecoder.decode("ScKit-35747aebf12bc2e113ee9e8e0ddee142", "ScKit-cc9f4326b19827e9"));

                if(timeFormat2.equals(patternFormatValue)) {
                    String starttimeFormatted2 = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(1).get(starttext), timePattern);
                    String endtimeFormatted2 = Methods.reformatDateWithPattern(activity, epgchannelitems2.get(1).get(endtext), timePattern);
                    description2 = starttimeFormatted2 + divider + endtimeFormatted2;
                } else {
                    String starttime2 = Methods.parseToDateTime(epgchannelitems2.get(1).get(starttext));
                    String endtime2 = Methods.parseToDateTime(epgchannelitems2.get(1).get(endtext));
                    description2 = starttime2 + divider + endtime2;
                }

            } else {
                epgtitle2 = "";
                description2 = "";
            }

            String epgContent = StringDecoder.decode("ScKit-ce7bbe747910dec0a84aa2d02754cc5c95650e3a2bacd0bbde5f5faacb0052dc", "ScKit-59e71b60867d3ce4") + epgtitle + StringDecoder.decode("ScKit-819d163e511830e707f2e24c80b5677d", "ScKit-59e71b60867d3ce4") + description1 +
                    StringDecoder.decode("ScKit-1d7d9d437ce8755f346cead4202c237e2e6cc700c7cdac0026be7b7a8d186d404c0899ebd4eadf6471200605a216a87e", "ScKit-59e71b60867d3ce4") + epgtitle2 + StringDecoder.decode("ScKit-eecc952a2f96eb36abdd4088302277db", "ScKit-59e71b60867d3ce4") + description2 + StringDecoder.decode("ScKit-1a8d78923449e955da49c04e9f58b670", "ScKit-59e71b60867d3ce4");
            // Titles and times are joined into markup and parsed by Html.fromHtml, so characters
            // such as < or & in programme text are read as markup.
            channelNameView.setText(Html.fromHtml(epgContent));

            if (mode.equals(StringDecoder.decode("ScKit-f3f52f1076c91a49a05acc91035ef434", "ScKit-cc9f4326b19827e9"))) {
                channelNameView2.setText(channelName2.toUpperCase());
                statusText.setText(epgdescription);
                epgDetailView.setText(description1);
            }
            epgTimeView.setVisibility(View.VISIBLE);
        }

        // A new adapter and click listener are attached on every call. The list itself is kept
        // unfocusable.
        epgAdapter = new EpgListAdapter(this, epgchannelitems2);
        channelListView.setAdapter(epgAdapter);
        channelListView.setFocusable(false);
        channelListView.setOnItemClickListener(new EpgItemClickListener(this));

        // A pending retry schedules a delayed refresh instead of refreshing right away
        if (epgRetryPending) {
            // The flag is cleared before scheduling, so each set flag yields one delayed refresh.
            epgRetryPending = false;
            // Pending callbacks and all messages on the old handler are cancelled before it is
            // replaced. Without this, an earlier refresh could still fire alongside the new one.
            if (hideRunnable != null) {
                delayHandler.removeCallbacks(hideRunnable);
                delayHandler.removeCallbacksAndMessages(null);
            }
            delayHandler = new Handler(Looper.getMainLooper());
            // 15000 ms is a 15-second delay.
            int delayMillis = 15000;
            hideRunnable = new RefreshTask(this, 1);
            delayHandler.postDelayed(hideRunnable, delayMillis);
        } else {
            refreshList();
        }
    }

    /**
     * Returning true consumes every long key press, so the default long-press handling never runs.
     */
    @Override
    public final boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return true;
    }
}
