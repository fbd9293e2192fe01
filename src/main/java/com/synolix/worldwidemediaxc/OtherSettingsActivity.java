/*
 * Shows a list of app-wide toggles and actions, and handles each tap by matching the tapped row's
 * label text against known labels. Labels come from string resources or StringDecoder.decode. Most
 * rows flip a string value in the SharedPreferences file named by Config.BUNDLE_ID, often
 * mirroring it into the SettingsStore returned by ServiceLocator.getStore(). They also recolour
 * the row's status text in place. onCreate must run first: it loads preferences and settingNames,
 * which the click handler reads, and setUpList rebinds the list after every tap. onResume
 * reapplies a stored language code to the base context's resources.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.Locale;

import strings.decoder.StringDecoder;

import settings.SettingsStore;
import locator.ServiceLocator;
import com.synolix.worldwidemediaxc.PreferenceHelper;
import adapters.OtherSettingsAdapter;

public class OtherSettingsActivity extends Activity {

    /**
     * Alias for this, so the anonymous click listener and helper calls can pass the activity as a
     * Context without writing OtherSettingsActivity.this.
     */
    public OtherSettingsActivity context = this;

    /**
     * Bound in onCreate from R.id.listview. Each setUpList call replaces both its adapter and its
     * item click listener.
     */
    public ListView listView;
    /**
     * Row labels in display order, null until onCreate fills them. The click handler dispatches on
     * the label text at the tapped position, not on the index. So every label a branch compares
     * against must match an entry exactly, and equal labels would all go to the first matching
     * branch.
     */
    public String[] settingNames = null;

    /**
     * Opened in onCreate. Both the click handler and onResume dereference it, so they rely on
     * onCreate having run first.
     */
    public SharedPreferences preferences = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or those lookups find
        // nothing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_settings);
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this block. It
        // lets the window extend into the short-edge cutout area.
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // Changing the LayoutParams object alone does not update the window; setAttributes is
            // what pushes the change.
            getWindow().setAttributes(lp);
        }

        ImageView bg = findViewById(R.id.img_bg);
        // TV devices get the corner_shadow drawable, and all other devices get bg2.
        if(Methods.isTvDevice(context))
            bg.setBackgroundResource(R.drawable.corner_shadow);
        else
            bg.setBackgroundResource(R.drawable.bg2);

        // Mode 0 is Context.MODE_PRIVATE, so only this app's UID can read the file.
        preferences = context.getSharedPreferences(Config.BUNDLE_ID, 0);
        listView = findViewById(R.id.listview);

        // Picks one of two label lists, depending on whether a stored preference equals a decoded
        // value. On a match the list has 12 rows and omits the app logs row; otherwise it has 13.
        if(preferences.getString(StringDecoder.decode("ScKit-2c0bc10a0383650a9bb5eeef2c89338a","ScKit-bd4fed6c65c50217"), null).equals(StringDecoder.decode("ScKit-b27ab669a42a5d697d852d893eb0c478","ScKit-bd4fed6c65c50217"))) {
            // Order here is display order. The adapter receives the array as is, and the handler
            // later matches by text, so reordering rows does not change which branch a tap runs.
            String[] settings = new String[]{
                    context.getString(R.string.xc_auto_sleep),
                    this.getString(R.string.live_tv_enable_media_control),
                    StringDecoder.decode("ScKit-923c97ba8483be9e7d0cde0ff8194c80","ScKit-bd4fed6c65c50217"),
                    this.getString(R.string.full_screen_notch_display),
                    this.getString(R.string.auto_start_app_after_reboot),
                    this.getString(R.string.service_status),
                    this.getString(R.string.time_format),
                    this.getString(R.string.load_last_live_tv_channel),
                    this.getString(R.string.reset_volume),
                    StringDecoder.decode("ScKit-a5b7158d955c8d6719668532388f67e041baa96895d511e2177135ef0fc435fe","ScKit-bd4fed6c65c50217"),
                    StringDecoder.decode("ScKit-2e8ad0c742657884a6cea0a6f6222d74","ScKit-bd4fed6c65c50217"),
                    StringDecoder.decode("ScKit-d01ceca7780d6ccd94825942209b49b6269fc5b120c3bded82fcb1e8db3499d9","ScKit-bd4fed6c65c50217")};
            settingNames = settings;
        } else {
            // Same rows as the 12-entry list, with xc_app_logs inserted at index 5. Every later
            // row shifts down by one, which is harmless because dispatch compares text, not
            // position.
            String[] settings = new String[]{
                    context.getString(R.string.xc_auto_sleep),
                    this.getString(R.string.live_tv_enable_media_control),
                    StringDecoder.decode("ScKit-923c97ba8483be9e7d0cde0ff8194c80","ScKit-bd4fed6c65c50217"),
                    this.getString(R.string.full_screen_notch_display),
                    this.getString(R.string.auto_start_app_after_reboot),
                    this.getString(R.string.xc_app_logs),
                    this.getString(R.string.service_status),
                    this.getString(R.string.time_format),
                    this.getString(R.string.load_last_live_tv_channel),
                    this.getString(R.string.reset_volume),
                    StringDecoder.decode("ScKit-a5b7158d955c8d6719668532388f67e041baa96895d511e2177135ef0fc435fe","ScKit-bd4fed6c65c50217"),
                    StringDecoder.decode("ScKit-2e8ad0c742657884a6cea0a6f6222d74","ScKit-bd4fed6c65c50217"),
                    StringDecoder.decode("ScKit-d01ceca7780d6ccd94825942209b49b6269fc5b120c3bded82fcb1e8db3499d9","ScKit-bd4fed6c65c50217")};
            settingNames = settings;
        }

        // Runs only when this key exists in preferences. It copies a derived value into
        // SettingsStore under another key: one decoded value when the stored value equals the
        // match string, and a second decoded value for anything else. This happens on every
        // onCreate, so the store is brought in line with preferences each time the screen opens.
        if(preferences.contains(StringDecoder.decode("ScKit-ae86e31674d2cb4590ca90ff2c9159e7","ScKit-8863046cb19da21b"))) {
            if (preferences.getString(StringDecoder.decode("ScKit-ae86e31674d2cb4590ca90ff2c9159e7","ScKit-8863046cb19da21b"), null).equals(StringDecoder.decode("ScKit-b27ab669a42a5d697d852d893eb0c478","ScKit-bd4fed6c65c50217"))) {
                ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-ff34caccc249320ea2a77650de3bbc120df0be02a091642aa04bd96c99441004","ScKit-8863046cb19da21b"), StringDecoder.decode("ScKit-b27ab669a42a5d697d852d893eb0c478","ScKit-bd4fed6c65c50217"));
            } else {
                ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-ff34caccc249320ea2a77650de3bbc120df0be02a091642aa04bd96c99441004","ScKit-8863046cb19da21b"), StringDecoder.decode("ScKit-cacd3b1d7e2371d9e647dc070cb6110f","ScKit-8863046cb19da21b"));

            }
        }

        // Must come after settingNames and listView are set, since setUpList uses both.
        setUpList();
    }

    /**
     * Builds a fresh OtherSettingsAdapter over settingNames and re-registers the click listener.
     * Both onCreate and the end of every click call it, so each tap leads to a full rebind of the
     * list.
     */
    public final void setUpList() {
        OtherSettingsAdapter adapter = new OtherSettingsAdapter(this, settingNames);
        listView.setAdapter(adapter);

        // One listener handles every row. It is an if/else chain over the label at the tapped
        // position, and at most one branch runs per tap.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // Labels are resolved again at tap time through getString or decode, then compared
                // with equals against the label built in onCreate.
                if(settingNames[position].equals(context.getString(R.string.xc_auto_sleep))) {
                    //we need to first check if its on or off and store the opposite value
                    if(preferences.contains(StringDecoder.decode("ScKit-12fd0832f550884d6b8459dc5c3a48a1","ScKit-00d6bf2aa799de44"))) {
                        // getString with a null default; the value is compared against the decoded
                        // on-value.
                        if (preferences.getString(StringDecoder.decode("ScKit-12fd0832f550884d6b8459dc5c3a48a1","ScKit-00d6bf2aa799de44"), null).equals(StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44"))) {
                            //its on, lets turn it off
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-dc90c6363aa66ae6a1a465edd07ef420","ScKit-00d6bf2aa799de44"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44"));
                            // apply writes to memory at once and to disk asynchronously. A later
                            // read of preferences in this process sees the new value right away.
                            preferences.edit().putString(StringDecoder.decode("ScKit-12fd0832f550884d6b8459dc5c3a48a1","ScKit-00d6bf2aa799de44"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44")).apply();

                        } else {
                            //its off, lets turn it on
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-dc90c6363aa66ae6a1a465edd07ef420","ScKit-00d6bf2aa799de44"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-12fd0832f550884d6b8459dc5c3a48a1","ScKit-00d6bf2aa799de44"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44")).apply();

                        }

                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);
                        ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-dc90c6363aa66ae6a1a465edd07ef420","ScKit-00d6bf2aa799de44"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44"));
                        // The first tap on a fresh install lands here. It shows Off and stores the
                        // off-value in both places.
                        preferences.edit().putString(StringDecoder.decode("ScKit-12fd0832f550884d6b8459dc5c3a48a1","ScKit-00d6bf2aa799de44"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44")).apply();

                    }
                }else if(settingNames[position].equals(StringDecoder.decode("ScKit-a1904362fd71d05bcd9b31f1346e97e7","ScKit-00d6bf2aa799de44"))){
                    // cycles the stored value through three states
                    if(preferences.contains(StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"))) {
                        // First state of the cycle; the next tap stores the second state.
                        if (preferences.getString(StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"), null).equals(StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a","ScKit-6beca71c6c97480a"))) {
                            // PreferenceHelper.saveString takes the preferences object, the key
                            // and the new value.
                            PreferenceHelper.saveString(preferences, StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"), StringDecoder.decode("ScKit-ae418b06e25a14af622887e68b2ea584","ScKit-6beca71c6c97480a"));

                        } else if(preferences.getString(StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"), null).equals(StringDecoder.decode("ScKit-ae418b06e25a14af622887e68b2ea584","ScKit-6beca71c6c97480a"))) {
                            // Second state moves to the third.
                            PreferenceHelper.saveString(preferences, StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"), StringDecoder.decode("ScKit-5886b6a8e84f60e62f7e2de53d5bc1f2","ScKit-6beca71c6c97480a"));

                        } else {
                            // The third state wraps back to the first. This extra equals check is
                            // what leaves an unknown value untouched instead of resetting it.
                            if(preferences.getString(StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"), null).equals(StringDecoder.decode("ScKit-5886b6a8e84f60e62f7e2de53d5bc1f2","ScKit-6beca71c6c97480a"))) {
                                PreferenceHelper.saveString(preferences, StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620","ScKit-6beca71c6c97480a"), StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a","ScKit-6beca71c6c97480a"));
                            }
                        }

                    } else {
                        // With no stored value, the cycle starts at its second state and skips the
                        // first.
                        preferences.edit().putString(StringDecoder.decode("ScKit-1ef5a2b2fb109f148742298cc10b1620", "ScKit-6beca71c6c97480a"), StringDecoder.decode("ScKit-ae418b06e25a14af622887e68b2ea584", "ScKit-6beca71c6c97480a")).apply();
                    }
                } else if(settingNames[position].equals(getString(R.string.auto_start_app_after_reboot))) {
                    //we need to first check if its on or off and store the opposite value
                    if(preferences.contains(StringDecoder.decode("ScKit-115b4028ebf02155a51fb6c64106e7e6","ScKit-2e832938344b1ca3"))) {
                        // The decoded value that counts as on here comes from a different decoder
                        // salt than the auto sleep values, so the two toggles use different stored
                        // strings.
                        if (preferences.getString(StringDecoder.decode("ScKit-115b4028ebf02155a51fb6c64106e7e6","ScKit-2e832938344b1ca3"), null).equals(StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"))) {
                            //its on, lets turn it off
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            preferences.edit().putString(StringDecoder.decode("ScKit-115b4028ebf02155a51fb6c64106e7e6","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).apply();

                        } else {
                            //its off, lets turn it on
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            preferences.edit().putString(StringDecoder.decode("ScKit-115b4028ebf02155a51fb6c64106e7e6","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a")).apply();

                        }

                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);
                        preferences.edit().putString(StringDecoder.decode("ScKit-115b4028ebf02155a51fb6c64106e7e6","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).apply();

                    }
                } else if(settingNames[position].equals(getString(R.string.reset_volume))){
                    // No toggle: each tap overwrites this key with the same fixed decoded value,
                    // then shows a confirmation toast.
                    preferences.edit().putString(StringDecoder.decode("ScKit-c61c19913099c90d4610038a25cccda3","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-608f85f4c2d7029c561788ee377e8c59","ScKit-2e832938344b1ca3")).apply();
                    // Methods.showToast takes the message first and the context second.
                    Methods.showToast(getString(R.string.volume_has_been_reset), context);
                } else if(settingNames[position].equals(getString(R.string.load_last_live_tv_channel))) {
                    //we need to first check if its on or off and store the opposite value
                    CategoriesActivity.loaded = true;
                    // CategoriesActivity.loaded is a static flag, set to true on every tap of this
                    // row before the toggle runs. Unlike most toggles here, an absent key is
                    // treated as a switch to On. Trace: absent, then on, then off, then on.
                    if(preferences.contains(StringDecoder.decode("ScKit-1b6243b9a30d52177568a9abbfa70c1ccae56a5d853618a2bea76850a26ef0b5","ScKit-2e832938344b1ca3"))) {
                        // This comparison value serves as the off-value in the auto start branch
                        // but as the on-value here. Each key has its own meaning for the same
                        // decoded strings.
                        if (preferences.getString(StringDecoder.decode("ScKit-1b6243b9a30d52177568a9abbfa70c1ccae56a5d853618a2bea76850a26ef0b5","ScKit-2e832938344b1ca3"), null).equals(StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a"))) {
                            //its on, lets turn it off
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            preferences.edit().putString(StringDecoder.decode("ScKit-1b6243b9a30d52177568a9abbfa70c1ccae56a5d853618a2bea76850a26ef0b5","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a")).apply();

                        } else {
                            //its off, lets turn it on
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            preferences.edit().putString(StringDecoder.decode("ScKit-1b6243b9a30d52177568a9abbfa70c1ccae56a5d853618a2bea76850a26ef0b5","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).apply();

                        }
                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                        preferences.edit().putString(StringDecoder.decode("ScKit-1b6243b9a30d52177568a9abbfa70c1ccae56a5d853618a2bea76850a26ef0b5","ScKit-2e832938344b1ca3"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).apply();
                    }

                }
                else if(settingNames[position].equals(getString(R.string.background_service_update_contents))) {
                    //we need to first check if its on or off and store the opposite value
                    if(preferences.contains(StringDecoder.decode("ScKit-137a9a17e14586afc213e8ff641a533e","ScKit-3d3da8c97a6614c9"))) {
                        // Stored value equals X: write Y to both SettingsStore and preferences,
                        // and show On.
                        if (preferences.getString(StringDecoder.decode("ScKit-137a9a17e14586afc213e8ff641a533e","ScKit-3d3da8c97a6614c9"), null).equals(StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"))) {
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-add762a5913c50e250c3b99b313ba77cb2d763385065e673916e670f0e510a6c","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-137a9a17e14586afc213e8ff641a533e","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).apply();

                        } else {
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-add762a5913c50e250c3b99b313ba77cb2d763385065e673916e670f0e510a6c","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-137a9a17e14586afc213e8ff641a533e","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a")).apply();

                        }

                    } else {
                        //check existing settings
                        if(((SettingsStore) ServiceLocator.getStore()).getString(StringDecoder.decode("ScKit-add762a5913c50e250c3b99b313ba77cb2d763385065e673916e670f0e510a6c","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).equals(StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"))) {
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-add762a5913c50e250c3b99b313ba77cb2d763385065e673916e670f0e510a6c","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-137a9a17e14586afc213e8ff641a533e","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a")).apply();
                        } else {
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-add762a5913c50e250c3b99b313ba77cb2d763385065e673916e670f0e510a6c","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-137a9a17e14586afc213e8ff641a533e","ScKit-3d3da8c97a6614c9"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a")).apply();

                        }

                    }
                } else if(settingNames[position].equals(getString(R.string.live_tv_enable_media_control))) {
                    //we need to first check if its on or off and store the opposite value
                    if(preferences.contains(StringDecoder.decode("ScKit-bce491cd2ccb64382501c33e9836c0c6c0ae64d1e0f9bf6d453788d7a65357ca","ScKit-053b19aeeb3840f4"))) {
                        // Equality with the decoded off-value is the only path that leads to On
                        // when the key exists.
                        if (preferences.getString(StringDecoder.decode("ScKit-bce491cd2ccb64382501c33e9836c0c6c0ae64d1e0f9bf6d453788d7a65357ca","ScKit-053b19aeeb3840f4"), null).equals(StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44"))) {
                            //its off, lets turn it on
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-9931f572097820bbabcbab08c8c39523a1a6e0c83d3c53406c56099f9ec993ba","ScKit-053b19aeeb3840f4"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-bce491cd2ccb64382501c33e9836c0c6c0ae64d1e0f9bf6d453788d7a65357ca","ScKit-053b19aeeb3840f4"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44")).apply();

                        } else {
                            //its on, lets turn it off
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-9931f572097820bbabcbab08c8c39523a1a6e0c83d3c53406c56099f9ec993ba","ScKit-053b19aeeb3840f4"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-bce491cd2ccb64382501c33e9836c0c6c0ae64d1e0f9bf6d453788d7a65357ca","ScKit-053b19aeeb3840f4"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44")).apply();

                        }

                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                        ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-9931f572097820bbabcbab08c8c39523a1a6e0c83d3c53406c56099f9ec993ba","ScKit-053b19aeeb3840f4"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44"));
                        // Default for a fresh install is On, unlike the auto sleep and notch rows,
                        // which start Off.
                        preferences.edit().putString(StringDecoder.decode("ScKit-bce491cd2ccb64382501c33e9836c0c6c0ae64d1e0f9bf6d453788d7a65357ca","ScKit-053b19aeeb3840f4"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44")).apply();

                    }
                } else if(settingNames[position].equals(getString(R.string.full_screen_notch_display))) {
                    //we need to first check if its on or off and store the opposite value
                    if(preferences.contains(StringDecoder.decode("ScKit-f0f1673179bce5f582bb172b66d827a7","ScKit-647522e21f48641b"))) {
                        if (preferences.getString(StringDecoder.decode("ScKit-f0f1673179bce5f582bb172b66d827a7","ScKit-647522e21f48641b"), null).equals(StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44"))) {
                            //its on, lets turn it off
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                            preferences.edit().putString(StringDecoder.decode("ScKit-f0f1673179bce5f582bb172b66d827a7","ScKit-647522e21f48641b"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44")).apply();

                        } else {
                            //its off, lets turn it on
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                            preferences.edit().putString(StringDecoder.decode("ScKit-f0f1673179bce5f582bb172b66d827a7","ScKit-647522e21f48641b"), StringDecoder.decode("ScKit-7c46cb0b6caa43e0659d76fceb532692","ScKit-00d6bf2aa799de44")).apply();

                        }

                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);
                        preferences.edit().putString(StringDecoder.decode("ScKit-f0f1673179bce5f582bb172b66d827a7","ScKit-647522e21f48641b"), StringDecoder.decode("ScKit-b63f12ef441a267a9f39cbe317a6f8ca","ScKit-00d6bf2aa799de44")).apply();
                    }
                } else if(settingNames[position].equals(getString(R.string.time_format))) {
                    ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                    // switches between the two time formats
                    if(preferences.contains(StringDecoder.decode("ScKit-1e9d1d9ef477da6d4b26f83de82b777f","ScKit-cda3827967f9a162"))) {
                        if (preferences.getString(StringDecoder.decode("ScKit-1e9d1d9ef477da6d4b26f83de82b777f","ScKit-cda3827967f9a162"), null).equals(StringDecoder.decode("ScKit-fa5994f00fb680020fa04b12cb92f4f9","ScKit-cda3827967f9a162"))) {
                            ((TextView)view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-37103c164ec61f245ad27eb4a33b17a2","ScKit-cda3827967f9a162"));

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-fe5e3e2febd0b5d119d69116ca2c3f7c","ScKit-cda3827967f9a162"), StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a","ScKit-6beca71c6c97480a"));
                            // The value stored here is the same decoded constant that starts the
                            // three-state cycle above; the two keys share stored strings.
                            preferences.edit().putString(StringDecoder.decode("ScKit-1e9d1d9ef477da6d4b26f83de82b777f","ScKit-cda3827967f9a162"), StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a","ScKit-6beca71c6c97480a")).apply();

                        } else {
                            ((TextView)view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-d075e3c8b8a51f19e634645c9dc835d0","ScKit-cda3827967f9a162"));

                            ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-fe5e3e2febd0b5d119d69116ca2c3f7c","ScKit-cda3827967f9a162"), StringDecoder.decode("ScKit-fa5994f00fb680020fa04b12cb92f4f9","ScKit-cda3827967f9a162"));
                            preferences.edit().putString(StringDecoder.decode("ScKit-1e9d1d9ef477da6d4b26f83de82b777f","ScKit-cda3827967f9a162"), StringDecoder.decode("ScKit-fa5994f00fb680020fa04b12cb92f4f9","ScKit-cda3827967f9a162")).apply();

                        }

                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(StringDecoder.decode("ScKit-37103c164ec61f245ad27eb4a33b17a2","ScKit-cda3827967f9a162"));
                        ((SettingsStore) ServiceLocator.getStore()).putString(StringDecoder.decode("ScKit-fe5e3e2febd0b5d119d69116ca2c3f7c","ScKit-cda3827967f9a162"), StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a","ScKit-6beca71c6c97480a"));
                        // First tap with no key: store the second format and show its label.
                        preferences.edit().putString(StringDecoder.decode("ScKit-1e9d1d9ef477da6d4b26f83de82b777f","ScKit-cda3827967f9a162"), StringDecoder.decode("ScKit-5a8af341209b1235963c171a25ed006a","ScKit-6beca71c6c97480a")).apply();

                    }
                } else if(settingNames[position].equals(StringDecoder.decode("ScKit-cf331a684b48d8137c0c795e29747d9432f5c0a74d97371e9c843e20b9c8884f","ScKit-f070b0a3db15e95a"))) {
                    //we need to first check if its on or off and store the opposite value
                    if(preferences.contains(StringDecoder.decode("ScKit-be4107620678b48c25fa3bd5c5c7f95732f5c0a74d97371e9c843e20b9c8884f","ScKit-f070b0a3db15e95a"))) {
                        if (preferences.getString(StringDecoder.decode("ScKit-be4107620678b48c25fa3bd5c5c7f95732f5c0a74d97371e9c843e20b9c8884f","ScKit-f070b0a3db15e95a"), null).equals(StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a"))) {
                            //its on, lets turn it off
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);
                            PreferenceHelper.saveString(preferences, StringDecoder.decode("ScKit-be4107620678b48c25fa3bd5c5c7f95732f5c0a74d97371e9c843e20b9c8884f","ScKit-f070b0a3db15e95a"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"));

                        } else {
                            //its off, lets turn it on
                            ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                            ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);
                            PreferenceHelper.saveString(preferences, StringDecoder.decode("ScKit-be4107620678b48c25fa3bd5c5c7f95732f5c0a74d97371e9c843e20b9c8884f","ScKit-f070b0a3db15e95a"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a"));

                        }

                    } else {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                        PreferenceHelper.saveString(preferences, StringDecoder.decode("ScKit-be4107620678b48c25fa3bd5c5c7f95732f5c0a74d97371e9c843e20b9c8884f","ScKit-f070b0a3db15e95a"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"));
                    }
                } else if(settingNames[position].equals(StringDecoder.decode("ScKit-962b2901db55af7047452cd176c6b375","ScKit-86f4092c155ce2e3"))) {
                    // Stops background work and relaunches the app. The order is: cancel the
                    // scheduled job, cancel via CategoriesActivity, send a broadcast, stop
                    // OTRServices, store one of two values, send the broadcast again, then start
                    // SplashActivity.
                    String theme = ORPlayerMainActivity.THEME;
                    ((JobScheduler)context.getSystemService(StringDecoder.decode("ScKit-e4428a6db0cdab0e48e0ef75f614c68f","ScKit-86f4092c155ce2e3"))).cancel(123);
                    CategoriesActivity.cancelJob(context);
                    Intent iLiveBroadcast = new Intent(StringDecoder.decode("ScKit-931bbf5875a695081ecad6b6357b8e39","ScKit-86f4092c155ce2e3"));
                    sendBroadcast(iLiveBroadcast);
                    Methods.stopService(context, OTRServices.class);
                    // The device type alone picks the stored value: TV devices store the value
                    // shown as Off, and others store the value shown as On. The current stored
                    // value is never read.
                    if (Methods.isTvDevice(context)) {
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_off));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.RED);

                        //we are now off.
                        final SharedPreferences.Editor editor2 = preferences.edit();
                        // Written with a different key salt than the other toggles, under a key
                        // that nothing else in this class reads.
                        editor2.putString(StringDecoder.decode("ScKit-c817ea5dde6db4d88f670132e0822bb5","ScKit-c1baa12c662e8ed6"), StringDecoder.decode("ScKit-c1427c614db526b896468193170b2394","ScKit-6beca71c6c97480a"));
                        editor2.apply();
                        editor2.commit();

                        // The same broadcast action is sent a second time, now after the new value
                        // has been written.
                        Intent iLiveBroadcast2 = new Intent(StringDecoder.decode("ScKit-931bbf5875a695081ecad6b6357b8e39","ScKit-86f4092c155ce2e3"));
                        sendBroadcast(iLiveBroadcast2);
                        finish();

                    }else{
                        ((TextView)view.findViewById(R.id.txt_status)).setText(context.getString(R.string.xc_on));
                        ((TextView)view.findViewById(R.id.txt_status)).setTextColor(Color.GREEN);

                        // Non-TV path: same steps as the TV path, with the other stored value and
                        // a green On label.
                        final SharedPreferences.Editor editor2 = preferences.edit();
                        editor2.putString(StringDecoder.decode("ScKit-c817ea5dde6db4d88f670132e0822bb5","ScKit-c1baa12c662e8ed6"), StringDecoder.decode("ScKit-e569361f5ac225a20092f05af888e0f6","ScKit-6beca71c6c97480a"));
                        editor2.apply();
                        editor2.commit();

                        Intent iLiveBroadcast2 = new Intent(StringDecoder.decode("ScKit-931bbf5875a695081ecad6b6357b8e39","ScKit-86f4092c155ce2e3"));
                        sendBroadcast(iLiveBroadcast2);
                        finish();
                    }

                    // Starts SplashActivity after the services are stopped.
                    Intent iLive = (new Intent(OtherSettingsActivity.this, SplashActivity.class));
                    startActivity(iLive);
                    finish();
                } else if(settingNames[position].equals(context.getString(R.string.xc_app_logs))) {
                    // Only reachable from the 13-row list, since the 12-row list has no app logs
                    // label.
                    Intent iXCLogs = (new Intent(OtherSettingsActivity.this, LogViewActivity.class));
                    startActivity(iXCLogs);
                } else if(settingNames[position].equals(getString(R.string.service_status))) {
                    // Opens ServiceStatusActivity; nothing is stored.
                    Intent iServiceStatus = (new Intent(OtherSettingsActivity.this, ServiceStatusActivity.class));
                    startActivity(iServiceStatus);
                } else if(settingNames[position].equals(StringDecoder.decode("ScKit-0750128e15e9c90080c937a3f150fc6381d48dc51a105d8c93d3391538d884b6","ScKit-e7751831d85e4543"))) {
                    // Opens OpenSourceLicenseActivity; nothing is stored.
                    startActivity(new Intent(context, OpenSourceLicenseActivity.class));
                }

                // Runs after every branch, and also when no label matched. It rebinds a new
                // adapter and listener over the same settingNames.
                setUpList();
            }
        });
    }

    @Override
    public final void onResume() {
        // Runs on every return to the foreground, so the stored language is applied again each
        // time, not just once.
        super.onResume();
        Configuration config = this.getBaseContext().getResources().getConfiguration();
        // Builds a Locale from the language string stored in preferences. The key uses the same
        // decoder salt as the one checked in onCreate.
        Locale currentLocal = new Locale(preferences.getString(StringDecoder.decode("ScKit-977e3155a5f48fe1f5c07da3093e2e43","ScKit-8863046cb19da21b"), null));
        // Sets the JVM-wide default locale, which affects Locale-sensitive formatting anywhere in
        // the process.
        Locale.setDefault(currentLocal);
        config.locale = currentLocal;
        // updateConfiguration changes the base context's resources in place. Later getString calls
        // through this activity, such as those in the click handler, resolve in the chosen
        // language.
        this.getBaseContext().getResources().updateConfiguration(config, this.getBaseContext().getResources().getDisplayMetrics());
    }
}
