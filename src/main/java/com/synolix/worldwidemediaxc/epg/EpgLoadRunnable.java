/*
 * Builds the EPG screen's category strip and hour header. The first part turns the database
 * categories into array_cats entries, putting a favourites entry first and filtering the rest by
 * parental and lock settings. A posted UI task then picks the initially selected category, builds
 * one button per entry, starts a new ClockThread and draws one header label per hour. It ends by
 * calling loadPrograms. Most of the state it reads and writes lives on the activity
 * (categoryItems, array_cats, L_Position, the static SelectedChannel and SelectedDate, ClckThr).
 * array_cats is only appended to here and is never cleared.
 */
package com.synolix.worldwidemediaxc.epg;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.support.v4.media.c_2;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import font.FontLoader;
import factory.EntryFactory;
import settings.SettingsStore;
import locator.ServiceLocator;
import listeners.EpgClickListener;
import listeners.EpgFocusListener;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Methods;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import strings.decoder.StringDecoder;

public final class EpgLoadRunnable implements Runnable {
    public final EPGActivityXMLTV epgActivity;

    public EpgLoadRunnable(EPGActivityXMLTV epgActivity) {
        this.epgActivity = epgActivity;
    }

    @Override
    public final void run() {
        // Each array_cats map has three keys: tag_key holds the category id, name_key its name and
        // id_key its info.
        this.epgActivity.categoryItems = this.epgActivity.databaseHelper.getCategories();
        for (int i = 0; i < this.epgActivity.categoryItems.size(); i++) {
            final String id_key = StringDecoder.decode("ScKit-18b29f3fd61f570a8f5aa7a001b96ad8", "ScKit-9c8e26e323f859c4");
            final String name_key = StringDecoder.decode("ScKit-50578affa4c363679eed7abefa9d11dd", "ScKit-9c8e26e323f859c4");
            final String tag_key = StringDecoder.decode("ScKit-8ce5067a2e4e503dc3c15c2ca6156b24", "ScKit-9c8e26e323f859c4");
            // The favourites entry is added only on the first pass, so it sits at index 0 and real
            // categories start at index 1. If getCategories returns an empty list, no entry is
            // added at all.
            if (i == 0) {
                HashMap<String, String> hashMap = EntryFactory.of(tag_key, StringDecoder.decode("ScKit-3b74fc7967bf74654ff2884c47a9c5d0", "ScKit-9c8e26e323f859c4"));
                hashMap.put(name_key, this.epgActivity.self.getString(R.string.xc_favorites));
                hashMap.put(id_key, StringDecoder.decode("ScKit-69f1beda781759f5ad6b80a6d8198284", "ScKit-9c8e26e323f859c4"));
                this.epgActivity.array_cats.add(hashMap);
            }
            SettingsStore settingsStore = (SettingsStore) ServiceLocator.getSettings();
            String parental_code = StringDecoder.decode("ScKit-3cc998e99bbbf24890a7a0bdca608638", "ScKit-9c8e26e323f859c4");
            // This is true when the setting is missing, because getString then returns
            // parental_code as its default, and also when it is stored as exactly that value.
            boolean parentalDefault = settingsStore.getString(StringDecoder.decode("ScKit-d2fc200f6474741e8761823ff3fe30b2762d113dee4d11cc4f09564be4e11ba4", "ScKit-9c8e26e323f859c4"), parental_code).equals(parental_code);
            final String locking = StringDecoder.decode("ScKit-35c0908abe824f3677854047eecf97a0", "ScKit-9c8e26e323f859c4");
            String all_txt = StringDecoder.decode("ScKit-9c9ea56f730703ed9eeeb89602eaf217", "ScKit-9c8e26e323f859c4");
            final String zero = StringDecoder.decode("ScKit-c23088e9cd030268bf388ff2c628101e", "ScKit-9c8e26e323f859c4");
            // There are four outcomes. With parentalDefault, a category whose epgDatabase lookup
            // returns zero is always dropped. Otherwise, if L_Value equals all_txt, the category
            // is kept only when its cpd lock value is zero, and with any other L_Value it is kept
            // unconditionally.
            if (parentalDefault) {
                final String parent_locking = StringDecoder.decode("ScKit-9e3167cc341e6eee7312eee36b5c14f2", "ScKit-cfacb1964418a978");
                if (!this.epgActivity.epgDatabase.lookup(this.epgActivity.categoryItems.get(i).id, parent_locking, this.epgActivity.iptvSettings.id)
                        .equals(zero)) {
                    EPGActivityXMLTV ePGActivityXMLTV = this.epgActivity;
                    if (ePGActivityXMLTV.L_Value.equals(all_txt)) {
                        if (ePGActivityXMLTV.cpd.getValue(ePGActivityXMLTV.categoryItems.get(i).name, locking).equals(zero)) {
                            HashMap<String, String> hashMap2 = new HashMap<>();
                            hashMap2.put(tag_key, this.epgActivity.categoryItems.get(i).id);
                            hashMap2.put(name_key, this.epgActivity.categoryItems.get(i).name);
                            hashMap2.put(id_key, this.epgActivity.categoryItems.get(i).info);
                            this.epgActivity.array_cats.add(hashMap2);
                        }
                    } else {
                        HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.put(tag_key, this.epgActivity.categoryItems.get(i).id);
                        hashMap2.put(name_key, this.epgActivity.categoryItems.get(i).name);
                        hashMap2.put(id_key, this.epgActivity.categoryItems.get(i).info);
                        this.epgActivity.array_cats.add(hashMap2);
                    }
                }
            } else if (this.epgActivity.L_Value.equals(all_txt)) {
                EPGActivityXMLTV ePGActivityXMLTV = this.epgActivity;
                if (ePGActivityXMLTV.cpd.getValue(ePGActivityXMLTV.categoryItems.get(i).name, locking).equals(zero)) {
                    HashMap<String, String> hashMap3 = new HashMap<>();
                    hashMap3.put(tag_key, this.epgActivity.categoryItems.get(i).id);
                    hashMap3.put(name_key, this.epgActivity.categoryItems.get(i).name);
                    hashMap3.put(id_key, this.epgActivity.categoryItems.get(i).info);
                    this.epgActivity.array_cats.add(hashMap3);
                }
            } else {
                HashMap<String, String> hashMap4 = new HashMap<>();
                hashMap4.put(tag_key, this.epgActivity.categoryItems.get(i).id);
                hashMap4.put(name_key, this.epgActivity.categoryItems.get(i).name);
                hashMap4.put(id_key, this.epgActivity.categoryItems.get(i).info);
                this.epgActivity.array_cats.add(hashMap4);
            }
        }
        Activity activity = this.epgActivity;
        if (activity != null) {
            // Everything below touches views, so it is posted to the main thread after the list
            // has been built.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    int size = EpgLoadRunnable.this.epgActivity.array_cats.size();
                    String tagKey = StringDecoder.decode("ScKit-c4ca16728bcf366ff3aa4b072c0c85cc", "ScKit-c9b1908257cdd2eb");
                    String titleKey = StringDecoder.decode("ScKit-bded016ccdf7db7a39cf624f8c9349a8", "ScKit-c9b1908257cdd2eb");
                    // A size above 1 means there is at least one real category besides favourites.
                    // If the saved setting resolves to the decoded value, favourites (index 0) is
                    // selected. Otherwise the first real category (index 1) is selected. With size
                    // 1 or less, SelectedChannel, SelectedDate and L_Position keep their previous
                    // values.
                    if (size > 1) {
                        if (EpgLoadRunnable.this.epgActivity.databaseHelper.resolveCategory(((SettingsStore) ServiceLocator.getSettings()).getString(StringDecoder.decode("ScKit-0aff9dd80997678c3bf3bf3dda1b352f", "ScKit-c9b1908257cdd2eb"), "")).equals(StringDecoder.decode("ScKit-dcb50885dde4610b10a07c2af14f50f1", "ScKit-c9b1908257cdd2eb"))) {
                            EPGActivityXMLTV.SelectedChannel = EpgLoadRunnable.this.epgActivity.array_cats.get(0).get(titleKey);
                            EPGActivityXMLTV.SelectedDate = EpgLoadRunnable.this.epgActivity.array_cats.get(0).get(tagKey);
                            EpgLoadRunnable.this.epgActivity.L_Position = 0;
                        } else {
                            EPGActivityXMLTV.SelectedChannel = EpgLoadRunnable.this.epgActivity.array_cats.get(1).get(titleKey);
                            EPGActivityXMLTV.SelectedDate = EpgLoadRunnable.this.epgActivity.array_cats.get(1).get(tagKey);
                            EpgLoadRunnable.this.epgActivity.L_Position = 1;
                        }
                    }
                    // Saves whatever SelectedChannel holds now, including a previous value when
                    // the branch above did not run.
                    SettingsStore store = ServiceLocator.getSettings();
                    String savedName = EPGActivityXMLTV.SelectedChannel;
                    ((SettingsStore) store).putString(StringDecoder.decode("ScKit-6626656299f7876c91de9300b9057c6a", "ScKit-c9b1908257cdd2eb"), savedName);
                    Log.d(StringDecoder.decode("ScKit-48de52198648995d7c7e9b4efeb2f2f6", "ScKit-c9b1908257cdd2eb"), StringDecoder.decode("ScKit-737c2a3d64d6e03ac58038be81f7a33abcb973021193e90b01ba68953268c24b2948d5c398b056d4241360b2cace7254da17c032db0190033483812af6a166fc", "ScKit-c9b1908257cdd2eb"));
                    // The strip is rebuilt from scratch, so buttons from an earlier call do not
                    // pile up.
                    EpgLoadRunnable.this.epgActivity.layout_Buttons.setBackgroundColor(0);
                    EpgLoadRunnable.this.epgActivity.layout_Buttons.removeAllViews();
                    // This margin is 10 density units and doubles as the horizontal padding. For
                    // example, screenDensity 3 gives a 30 px right margin and side padding, plus a
                    // 6 px bottom padding.
                    int margin = EpgLoadRunnable.this.epgActivity.screenDensity * 10;
                    for (int i = 0; i < EpgLoadRunnable.this.epgActivity.array_cats.size(); i++) {
                        Button button = new Button(EpgLoadRunnable.this.epgActivity.self);
                        // -2 is WRAP_CONTENT; the height is then fixed to CHANNEL so that all
                        // buttons line up.
                        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
                        layoutParams.setMargins(0, 0, margin, 0);
                        layoutParams.height = EpgLoadRunnable.this.epgActivity.CHANNEL;
                        button.setLayoutParams(layoutParams);
                        button.setTextSize(EpgLoadRunnable.this.epgActivity.TEXTSIZE);
                        button.setPadding(margin, 0, margin, EpgLoadRunnable.this.epgActivity.screenDensity * 2);
                        button.setBackgroundColor(0);
                        // 17 is Gravity.CENTER.
                        button.setGravity(17);
                        // When this flag is set, each label is a fixed prefix plus the button
                        // index (for example the prefix followed by "2" for the third button)
                        // instead of the category name.
                        if (((SettingsStore) ServiceLocator.getSettings()).getBoolean(StringDecoder.decode("ScKit-e27721a876649f3adc304e9f5400798c", "ScKit-c9b1908257cdd2eb"), false)) {
                            button.setText(c_2.f(StringDecoder.decode("ScKit-dc1563061cc0096e49ce60e877e41421", "ScKit-af7aefb447edfe4b")).append(String.valueOf(i)).toString());
                        } else {
                            button.setText(EpgLoadRunnable.this.epgActivity.array_cats.get(i).get(titleKey));
                        }
                        // The tag carries the entry's tagKey value, which is the category id for
                        // every entry except favourites.
                        button.setTag(EpgLoadRunnable.this.epgActivity.array_cats.get(i).get(tagKey));
                        button.setTypeface(FontLoader.load(EpgLoadRunnable.this.epgActivity.self, R.font.quicksand_regular));
                        EpgLoadRunnable.this.epgActivity.layout_Buttons.addView(button);
                        // The selected button is shown in bold. Because L_Position is only ever
                        // set to 0 or 1 above, only the first or second button can be bolded here.
                        if (i == 0 && EpgLoadRunnable.this.epgActivity.L_Position == 0) {
                            button.setTypeface(FontLoader.load(EpgLoadRunnable.this.epgActivity.self, R.font.quicksand_bold));
                        }
                        if (i == 1 && EpgLoadRunnable.this.epgActivity.L_Position == 1) {
                            button.setTypeface(FontLoader.load(EpgLoadRunnable.this.epgActivity.self, R.font.quicksand_bold));
                        }
                        button.setOnClickListener(new EpgClickListener(EpgLoadRunnable.this.epgActivity));
                        button.setOnFocusChangeListener(new EpgFocusListener(EpgLoadRunnable.this.epgActivity, button));
                    }
                    EPGActivityXMLTV ePGActivityXMLTV = EpgLoadRunnable.this.epgActivity;
                    // Starts the once-per-second clock update for Text_Left_Date.
                    ePGActivityXMLTV.ClckThr = new ClockThread(ePGActivityXMLTV);
                    EpgLoadRunnable.this.epgActivity.ClckThr.start();
                    EPGActivityXMLTV ePGActivityXMLTV2 = EpgLoadRunnable.this.epgActivity;
                    String str = StringDecoder.decode("ScKit-439b166dd8009d0eb2a6c0a129823df7", "ScKit-af7aefb447edfe4b");
                    String str2 = StringDecoder.decode("ScKit-0e43f93cd25ef169690e30067e83ed75", "ScKit-af7aefb447edfe4b");
                    // The hour header is rebuilt each time.
                    ePGActivityXMLTV2.epgHolder.removeAllViews();
                    try {
                        ViewGroup.MarginLayoutParams marginLayoutParams = new FrameLayout.LayoutParams(-2, -2);
                        // Shifts the scroll area right by one column width plus one density unit.
                        // For example, with C_WIDTH 300 and density 3 the left margin is 303 px.
                        marginLayoutParams.setMargins((EPGActivityXMLTV.C_WIDTH * 1) + (EPGActivityXMLTV.screenDensity * 1), 0, 0, 0);
                        ePGActivityXMLTV2.scrollView.setLayoutParams(marginLayoutParams);
                        ePGActivityXMLTV2.scrollView.setHorizontalScrollBarEnabled(false);
                        String formattedNow = Methods.getFormattedNow();
                        ProgressDialog progressDialog = EPGActivityXMLTV.Loading;
                        // The header starts from the current time as parsed by is12HrFormat. If
                        // parsing fails, the rest of the header is skipped, but loadPrograms below
                        // still runs.
                        Date parse = ePGActivityXMLTV2.is12HrFormat.parse(formattedNow);
                        // The default is 24 hours. A stored value replaces it, and a value that is
                        // not numeric makes parseInt throw a NumberFormatException, which this
                        // catch does not handle.
                        EPGActivityXMLTV.hoursToShow = 24;
                        if (ePGActivityXMLTV2.sp.contains(str2)) {
                            EPGActivityXMLTV.hoursToShow = Integer.parseInt(ePGActivityXMLTV2.sp.getString(str2, null));
                        }
                        DateFormat simpleDateFormat = ((SettingsStore) ServiceLocator.getSettings()).getString(StringDecoder.decode("ScKit-f98f992001b9e066ace033ae0cb3f6ff", "ScKit-af7aefb447edfe4b"), StringDecoder.decode("ScKit-82d3dd2175b7572d59d5f8efda22e320", "ScKit-af7aefb447edfe4b")).equals(StringDecoder.decode("ScKit-c6fc7b0f9f931cb41cdfacd6ad7493ca", "ScKit-af7aefb447edfe4b")) ? new SimpleDateFormat(StringDecoder.decode("ScKit-20d3f448fb0b1dd25650af5a59475a93", "ScKit-af7aefb447edfe4b")) : new SimpleDateFormat(StringDecoder.decode("ScKit-77719f6d1eafea026c78dc3ca6ba40f5", "ScKit-af7aefb447edfe4b"));
                        Calendar instance = Calendar.getInstance();
                        instance.setTime(parse);
                        // This corner label goes into ChannelEPGTitleLayout above the channel
                        // column, with the same width C_WIDTH.
                        TextView textView = new TextView(ePGActivityXMLTV2.self);
                        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-2, -2);
                        layoutParams2.width = EPGActivityXMLTV.C_WIDTH;
                        layoutParams2.setMargins(0, 0, 0, 0);
                        textView.setPadding(0, 0, 0, 5);
                        textView.setLayoutParams(layoutParams2);
                        textView.setGravity(17);
                        textView.setText(StringDecoder.decode("ScKit-f77bf3d36bde51da7191627b6a1d1964", "ScKit-1453a451e79d0ca8"));
                        textView.setTextColor(Color.parseColor(str));
                        textView.setBackgroundColor(0);
                        textView.setTypeface(FontLoader.load(ePGActivityXMLTV2.self, R.font.quicksand_regular));
                        ePGActivityXMLTV2.ChannelEPGTitleLayout.addView(textView);
                        int i3 = 0;
                        // Makes hoursToShow + 1 labels, so 24 gives 25. Field 10 is Calendar.HOUR:
                        // the first label shows the parsed time and each later one is one hour
                        // further on. With C_WIDTH 300 and density 3, each label is 294 px wide,
                        // with left margins 3, 303, 603 and so on.
                        for (int i4 = 0; i4 <= EPGActivityXMLTV.hoursToShow; i4++) {
                            TextView textView2 = new TextView(ePGActivityXMLTV2.self);
                            if (i4 == 0) {
                                instance.add(10, 0);
                            } else {
                                instance.add(10, 1);
                            }
                            FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-2, -2);
                            layoutParams3.width = EPGActivityXMLTV.C_WIDTH - (EPGActivityXMLTV.screenDensity * 2);
                            layoutParams3.setMargins(i3 + (EPGActivityXMLTV.screenDensity * 1), 0, 0, 0);
                            textView2.setGravity(17);
                            textView2.setLayoutParams(layoutParams3);
                            // The formatted time is uppercased, so "pm" becomes "PM".
                            textView2.setText(StringDecoder.decode("ScKit-c4bee91be1fb155b6bd7ae09c3136bf8", "ScKit-1453a451e79d0ca8") + simpleDateFormat.format(instance.getTime()).toUpperCase());
                            textView2.setTypeface(FontLoader.load(ePGActivityXMLTV2.self, R.font.quicksand_regular));
                            textView.setBackgroundColor(0);
                            textView2.setTextColor(Color.parseColor(str));
                            textView2.setPadding(0, 0, 0, 5);
                            ePGActivityXMLTV2.epgHolder.addView(textView2);
                            i3 += EPGActivityXMLTV.C_WIDTH;
                            ePGActivityXMLTV2.is12HrFormat.format(instance.getTime());
                        }
                    } catch (ParseException unused) {
                    }
                    // Runs after the header, whether or not parsing succeeded.
                    EpgLoadRunnable.this.epgActivity.loadPrograms();
                }
            });
        }
    }
}
