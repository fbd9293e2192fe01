/*
 * Handles taps on the settings menu list. It reads the tapped entry's title from
 * activity.menuTitles and compares it with a fixed series of labels, so only the first label that
 * matches runs. A branch then does one of three things: it fills a dialog from activity.prefs,
 * userProfile or Config, it starts another activity, or it passes text to activity.showMessage.
 * The dialogs are all built the same way: inflate a layout, give it to an AlertDialog.Builder,
 * create the dialog, set its window background, fill the views and attach listeners, and call
 * show() last. Button actions are handed to separate listener classes, which receive the activity
 * and, as needed, the dialog or one of its views. State is shared through fields on the activity:
 * prefs, zoomScale, baseScale, focusTarget and the static inputField.
 */
package app.overlay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.BackupActivity;
import com.synolix.worldwidemediaxc.LanguagePickerActivity;
import com.synolix.worldwidemediaxc.OtherSettingsActivity;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;
import com.synolix.worldwidemediaxc.encryption.Encrypt;
import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.speedtest.SpeedTestActivity;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;
import java.util.List;

import strings.decoder.StringDecoder;

/**
 * Holds only the activity it serves. All of its work happens in onItemClick, which runs once for
 * each tap on a list entry.
 */
public final class SettingsMenuItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Every branch reads or changes state through this field: prefs, menuTitles, userProfile, the
     * scale fields and focusTarget. It also serves as the Context for the Intents and for the
     * sign-out dialog.
     */
    public final SettingsMenuActivity activity;

    /**
     * Finds the tapped title by position and tests it against each label in order with equals.
     * Labels come from string resources, which follow the app's locale, or from
     * StringDecoder.decode. A title that matches no label does nothing. The view, parent and id
     * arguments are never read, so position must index menuTitles in the same order the list shows
     * its entries.
     */
    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The local variable shadows the field, so every branch below works on the same activity
        // reference.
        SettingsMenuActivity activity = this.activity;
        // App-information branch: one dialog shows the app name, version, the end of the licence
        // key, the client id, the expiry and the status.
        if (activity.menuTitles[position].equals(StringDecoder.decode("ScKit-d8578ccf3acf501b1d770f100d28a855", "ScKit-53f3c21bfae1adf3"))) {
            View dialogLayout;
            AlertDialog alertDialog;
            View findViewById;
            View findViewById2;
            View findViewById3;
            View findViewById4;
            View findViewById5;
            View findViewById6;
            View findViewById7;
            View findViewById8;
            View findViewById9;
            View findViewById10;
            View findViewById11;
            View findViewById12;
            Button button;
            Button button2;
            // The layout is inflated with a null parent, so it has no container until setView
            // attaches it to the dialog.
            dialogLayout = LayoutInflater.from(activity.activity).inflate(R.layout.xcip_dialog_show_app, null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.activity);
            dialog.setView(dialogLayout);
            // create() builds the dialog without showing it. This lets the window background and
            // the texts be set before show() is called at the end of the branch.
            alertDialog = dialog.create();
            // Looks up the value views in xcip_dialog_show_app by id. Each value view has a
            // matching _label view, looked up just after.
            findViewById = dialogLayout.findViewById(R.id.txt_appname_d);
            findViewById2 = dialogLayout.findViewById(R.id.txt_ver_d);
            findViewById3 = dialogLayout.findViewById(R.id.txt_license_d);
            findViewById4 = dialogLayout.findViewById(R.id.txt_cid_d);
            findViewById5 = dialogLayout.findViewById(R.id.txt_expire_d);
            findViewById6 = dialogLayout.findViewById(R.id.txt_status_d);
            findViewById7 = dialogLayout.findViewById(R.id.txt_appname_d_label);
            findViewById8 = dialogLayout.findViewById(R.id.txt_ver_d_label);
            findViewById9 = dialogLayout.findViewById(R.id.txt_license_d_label);
            findViewById10 = dialogLayout.findViewById(R.id.txt_cid_d_label);
            findViewById11 = dialogLayout.findViewById(R.id.txt_expire_d_label);
            findViewById12 = dialogLayout.findViewById(R.id.txt_status_d_label);
            // Color.parseColor must accept the colour string, or it throws
            // IllegalArgumentException. The account, player and stream-type dialogs use this same
            // argument pair; the other dialogs use a second pair.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-f241a37b86f03c628d31216ffb50420e", "ScKit-fd685fd5a667a316"))));
            ((TextView) findViewById).setText(
                    activity.prefs.getString(StringDecoder.decode("ScKit-714582a93eef1e74c7fc9e01e192d3b1", "ScKit-fd685fd5a667a316"), null).toUpperCase());
            // The key is upper-cased and only its last 12 characters are shown, after a fixed
            // prefix. The key must be at least 12 characters long, or substring throws. For
            // example, a 20-character key gives substring(8), which keeps indexes 8 through 19.
            String str = Config.licenseKey;
            str = str.toUpperCase();
            String lastFewChars = str.substring(str.length() - 12);
            ((TextView) findViewById3).setText(
                    StringDecoder.decode("ScKit-6547c0ad2d96a1f23d413532d8c0382c", "ScKit-fd685fd5a667a316") + lastFewChars);
            ((TextView) findViewById4).setText(
                    activity.prefs.getString(StringDecoder.decode("ScKit-d58a6a7d291b57a2b1839af3e22576ca", "ScKit-fd685fd5a667a316"), null).toUpperCase());
            ((TextView) findViewById5).setText(
                    activity.prefs.getString(StringDecoder.decode("ScKit-bf1a7a40982728857203eb885706491a", "ScKit-2af6c1055583beb4"), null));
            ((TextView) findViewById6).setText(
                    activity.prefs.getString(StringDecoder.decode("ScKit-22e30e300b97a4edd6ac1bc0bfc1c460", "ScKit-2af6c1055583beb4"), null));
            // The version text joins pInfo.versionName, the literal code 731 and two pieces of
            // fixed text. If the package lookup throws NameNotFoundException, the empty catch
            // leaves the version view as the layout set it, and the dialog still opens.
            try {
                PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                String version = pInfo.versionName;
                // The number shown is this literal, not the version code from the PackageInfo.
                int verCode = 731;
                ((TextView) findViewById2).setText(version + StringDecoder.decode("ScKit-9b4707d9c34adf9a3a5458c8f36159ea", "ScKit-2af6c1055583beb4") + String.valueOf((int) (verCode)) + StringDecoder.decode("ScKit-2e76dfdd8d74f45757b7671b687cd823", "ScKit-2af6c1055583beb4") + StringDecoder.decode("ScKit-8a4b16da3b7f1edaac07985af55c2ed7", "ScKit-36bb0b04f68a93e5"));

            } catch (PackageManager.NameNotFoundException e) {
            }
            // The close button only dismisses the dialog. The update button is given both the
            // activity and the dialog by UpdateClickListener.
            button = (Button) dialogLayout.findViewById(R.id.button_yes);
            button.setText(activity.activity.getString(R.string.xc_close));
            button.setOnClickListener(new DialogDismissListener2(alertDialog));
            button2 = (Button) dialogLayout.findViewById(R.id.btn_update);
            button2.setOnClickListener(new UpdateClickListener(activity, alertDialog));
            // The dialog is shown only after every view and listener is set, so it never opens
            // half filled.
            alertDialog.show();
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_account))) {
            // Account branch: fills the account dialog from userProfile and prefs. When a raw
            // value matches a marker, a readable resource string is shown in its place.
            View dialogLayout;
            AlertDialog alertDialog;
            TextView textView;
            TextView textView2;
            TextView textView3;
            TextView textView4;
            TextView textView5;
            TextView textView6;
            Button button;
            Button button2;
            dialogLayout = LayoutInflater.from(activity.activity)
                    .inflate(R.layout.xcip_dialog_show_account, null);
            AlertDialog.Builder dialog = new AlertDialog.Builder(activity.activity);
            dialog.setView(dialogLayout);
            alertDialog = dialog.create();

            // The six value views hold username, message, trial, max connections, expiry and
            // status. The username label is looked up too, so the special-account case further
            // down can replace its text.
            textView = (TextView) dialogLayout.findViewById(R.id.txt_username_d);
            textView2 = (TextView) dialogLayout.findViewById(R.id.txt_message_d);
            textView3 = (TextView) dialogLayout.findViewById(R.id.txt_trail_d);
            textView4 = (TextView) dialogLayout.findViewById(R.id.txt_maxcon_d);
            textView5 = (TextView) dialogLayout.findViewById(R.id.txt_expire_d);
            textView6 = (TextView) dialogLayout.findViewById(R.id.txt_status_d);
            TextView findViewById = (TextView) dialogLayout.findViewById(R.id.txt_username_d_label);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-f241a37b86f03c628d31216ffb50420e", "ScKit-fd685fd5a667a316"))));
            // The username is stored encrypted on userProfile and goes through Encrypt.decrypt
            // before it is displayed.
            textView.setText(Encrypt.decrypt(activity.userProfile.username).toUpperCase());
            // An empty message shows the no_messages string instead. Upper-casing does not change
            // an empty string, so the comparison with "" still works after toUpperCase.
            if (activity.prefs.getString(StringDecoder.decode("ScKit-0df1651977a78d93fedf750dc2a6f368", "ScKit-36bb0b04f68a93e5"), null).toUpperCase().equals("")) {
                textView2.setText(R.string.no_messages);
            } else {
                textView2.setText(activity.prefs.getString(StringDecoder.decode("ScKit-0df1651977a78d93fedf750dc2a6f368", "ScKit-36bb0b04f68a93e5"), null).toUpperCase());
            }
            // The trial and max-connection checks compare the upper-cased value with the same
            // marker. A match shows a resource string, and any other value is shown upper-cased as
            // stored. The default scale in the time-shift branch also comes from this marker.
            if (activity.prefs.getString(StringDecoder.decode("ScKit-96ce29805bf5f25539bcfbe4ec5a253f", "ScKit-7c60afe9d76b7ff2"), null).toUpperCase().equals(StringDecoder.decode("ScKit-d9317f32297f9de59644528fd1501b85", "ScKit-36bb0b04f68a93e5"))) {
                textView3.setText(R.string.this_is_not_tiral_account);
            } else {
                textView3.setText(activity.prefs.getString(StringDecoder.decode("ScKit-96ce29805bf5f25539bcfbe4ec5a253f", "ScKit-7c60afe9d76b7ff2"), null).toUpperCase());
            }
            if (activity.prefs.getString(StringDecoder.decode("ScKit-fc22b5d5fe5de96165c94e7eb337227f", "ScKit-7c60afe9d76b7ff2"), null).toUpperCase().equals(StringDecoder.decode("ScKit-d9317f32297f9de59644528fd1501b85", "ScKit-36bb0b04f68a93e5"))) {
                textView4.setText(R.string.unlimited_connection);
            } else {
                textView4.setText(activity.prefs.getString(StringDecoder.decode("ScKit-fc22b5d5fe5de96165c94e7eb337227f", "ScKit-7c60afe9d76b7ff2"), null).toUpperCase());
            }
            // The expiry check uses a different marker. A match shows no_expiration. Otherwise a
            // second pref decides how the expiry is shown.
            if (activity.prefs.getString(StringDecoder.decode("ScKit-9c3de0cf6016ce35a0119a6068e3b064", "ScKit-7c60afe9d76b7ff2"), null).toUpperCase().equals(StringDecoder.decode("ScKit-87977198f0711f0db1b468c42cef661a", "ScKit-880202a896b4b2a3"))) {
                textView5.setText(R.string.no_expiration);
            } else {
                // When the second pref equals its marker, the expiry value is treated as a
                // timestamp and formatted. Any other value shows a fixed text, and the stored
                // expiry is ignored.
                if (activity.prefs.getString(StringDecoder.decode("ScKit-aa60d91034da26541c95d5c5978b2373", "ScKit-880202a896b4b2a3"), null).equals(StringDecoder.decode("ScKit-781c417483aee83790dac3f2f5a3da56", "ScKit-880202a896b4b2a3"))) {
                    // Reads the same expiry key that was tested above, this time without
                    // upper-casing, so parseLong sees the raw digits.
                    String timestamp = activity.prefs.getString(StringDecoder.decode("ScKit-9c3de0cf6016ce35a0119a6068e3b064", "ScKit-7c60afe9d76b7ff2"), null);
                    // stored value is in seconds
                    long millis = Long.parseLong(timestamp) * 1000L;
                    // For a stored value of 86400, millis is 86400000, which DateFormat.format
                    // reads as milliseconds since the epoch. Text that is not digits makes
                    // parseLong throw NumberFormatException. format returns a CharSequence, which
                    // is why String.valueOf wraps it.
                    textView5.setText(String.valueOf(DateFormat.format(StringDecoder.decode("ScKit-6c77b1a1fc00940802d861017fba2d4a70223a31baf39387d11512333d345009", "ScKit-880202a896b4b2a3"), millis)));
                } else {
                    textView5.setText(StringDecoder.decode("ScKit-a6a14817f676296e5eb278e07ec9d1a3", "ScKit-d1903b8049f8eba8"));
                }

            }
            // The status is shown upper-cased, whatever its stored value.
            textView6.setText(activity.prefs.getString(StringDecoder.decode("ScKit-898d7ec9ca3c70529d0ba0d824046c2a", "ScKit-d1903b8049f8eba8"), null).toUpperCase());
            // The contains check runs first, so getString has a value before equals is called on
            // it. When the flag matches, the username label is replaced, and the username text is
            // taken from a separate pref and decrypted. This overrides the userProfile name set
            // earlier.
            if (activity.prefs.contains(StringDecoder.decode("ScKit-9f1af4012a3bbc61244e8fe37010d3c8", "ScKit-d1903b8049f8eba8")) && activity.prefs.getString(StringDecoder.decode("ScKit-9f1af4012a3bbc61244e8fe37010d3c8", "ScKit-d1903b8049f8eba8"), null).equals(StringDecoder.decode("ScKit-8a48a7cd8ea88e8f45471b447da20e0d", "ScKit-d1903b8049f8eba8"))) {
                findViewById.setText(StringDecoder.decode("ScKit-258a3189f6486949ee11dc1e916b573e", "ScKit-e96177bd2cde6e0b"));
                textView.setText(Encrypt.decrypt(activity.prefs.getString(StringDecoder.decode("ScKit-b70dddb5f47e80b0e392a2dedc05607afb0dc9a9c00f08ae9c55db942c36c4ea", "ScKit-e96177bd2cde6e0b"), null)));

            }
            button = (Button) dialogLayout.findViewById(R.id.button_yes);
            button2 = (Button) dialogLayout.findViewById(R.id.button_sw);
            // The switch button is hidden with GONE but still gets its AccountSwitchListener, so
            // making it visible again needs no other change.
            button2.setVisibility(View.GONE);
            button.setText(activity.activity.getString(R.string.xc_close));
            button.setOnClickListener(new DialogDismissListener2(alertDialog));
            button2.setOnClickListener(new AccountSwitchListener(activity));
            alertDialog.show();

        } else if (activity.menuTitles[position].equals(activity.getString(R.string.player))) {
            // Player branch: each content type (tv, vod, series, catchup, multiscreen) has a radio
            // group with an _exo and a _vlc button. The buttons are preset from prefs before any
            // listener is attached.
            View dialogView;
            LayoutInflater inflater;
            AlertDialog.Builder alertDialogBuilder;
            AlertDialog alertDialog;

            RadioGroup radioGroup_tv;
            RadioGroup radioGroup_vod;
            RadioGroup radioGroup_series;
            RadioGroup radioGroup_catchup;
            RadioGroup radioGroup_multiscreen;

            RadioButton radio_tv_exo;
            RadioButton radio_tv_vlc;
            RadioButton radio_vod_exo;
            RadioButton radio_vod_vlc;
            RadioButton radio_series_exo;
            RadioButton radio_series_vlc;
            RadioButton radio_catchup_exo;
            RadioButton radio_catchup_vlc;
            RadioButton radio_ms_exo;
            RadioButton radio_ms_vlc;

            Button dialogButton;
            inflater = LayoutInflater.from(activity.activity);
            dialogView = inflater.inflate(R.layout.xciptv_dialog_select_player_stream_cat, null);
            alertDialogBuilder = new AlertDialog.Builder(activity.activity);
            alertDialogBuilder.setView(dialogView);
            alertDialog = alertDialogBuilder.create();

            radioGroup_tv = (RadioGroup) dialogView.findViewById(R.id.rbg_tv);
            radioGroup_vod = (RadioGroup) dialogView.findViewById(R.id.rbg_vod);
            radioGroup_series = (RadioGroup) dialogView.findViewById(R.id.rbg_series);
            radioGroup_catchup = (RadioGroup) dialogView.findViewById(R.id.rbg_catchup);
            radioGroup_multiscreen = (RadioGroup) dialogView.findViewById(R.id.rbg_multiscreen);

            radio_tv_exo = (RadioButton) dialogView.findViewById(R.id.rb_tv_exo);
            radio_tv_vlc = (RadioButton) dialogView.findViewById(R.id.rb_tv_vlc);
            radio_vod_exo = (RadioButton) dialogView.findViewById(R.id.rb_vod_exo);
            radio_vod_vlc = (RadioButton) dialogView.findViewById(R.id.rb_vod_vlc);
            radio_series_exo = (RadioButton) dialogView.findViewById(R.id.rb_series_exo);
            radio_series_vlc = (RadioButton) dialogView.findViewById(R.id.rb_series_vlc);
            radio_catchup_exo = (RadioButton) dialogView.findViewById(R.id.rb_catchup_exo);
            radio_catchup_vlc = (RadioButton) dialogView.findViewById(R.id.rb_catchup_vlc);
            radio_ms_exo = (RadioButton) dialogView.findViewById(R.id.rb_ms_exo);
            radio_ms_vlc = (RadioButton) dialogView.findViewById(R.id.rb_ms_vlc);
            // Same window background as the app-information and account dialogs.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-f241a37b86f03c628d31216ffb50420e", "ScKit-fd685fd5a667a316"))));
            // In each block below, an existing key whose value equals the shared marker checks the
            // _exo button, and any other value checks _vlc. A missing key uses a default that
            // differs by type: tv, vod and multiscreen default to _exo, while series and catchup
            // default to _vlc.
            if (activity.prefs.contains(StringDecoder.decode("ScKit-22596b8ea90ca19204743b748a34638b", "ScKit-9eaef4466bcf3c43"))) {
                if (activity.prefs.getString(StringDecoder.decode("ScKit-22596b8ea90ca19204743b748a34638b", "ScKit-9eaef4466bcf3c43"), null).equals(StringDecoder.decode("ScKit-e7d935db5bcde1e401ae5dbd3e0a3eb4", "ScKit-a3e3d07c50f41666"))) {
                    radio_tv_exo.setChecked(true);
                } else {
                    radio_tv_vlc.setChecked(true);
                }
            } else {
                radio_tv_exo.setChecked(true);
            }

            if (activity.prefs.contains(StringDecoder.decode("ScKit-ad8661c6d8d4825c9c0a28f2379bd25b", "ScKit-a3e3d07c50f41666"))) {
                if (activity.prefs.getString(StringDecoder.decode("ScKit-ad8661c6d8d4825c9c0a28f2379bd25b", "ScKit-a3e3d07c50f41666"), null).equals(StringDecoder.decode("ScKit-e7d935db5bcde1e401ae5dbd3e0a3eb4", "ScKit-a3e3d07c50f41666"))) {
                    radio_vod_exo.setChecked(true);
                } else {
                    radio_vod_vlc.setChecked(true);
                }
            } else {
                radio_vod_exo.setChecked(true);
            }

            // The series key follows the same rule, but its default when the key is missing is
            // _vlc, not _exo.
            if (activity.prefs.contains(StringDecoder.decode("ScKit-6b3c18f18171676834922907468812c9a9a02bf106547fc0b4880bbdc3ab25cf", "ScKit-a3e3d07c50f41666"))) {
                if (activity.prefs.getString(StringDecoder.decode("ScKit-6b3c18f18171676834922907468812c9a9a02bf106547fc0b4880bbdc3ab25cf", "ScKit-a3e3d07c50f41666"), null).equals(StringDecoder.decode("ScKit-e7d935db5bcde1e401ae5dbd3e0a3eb4", "ScKit-a3e3d07c50f41666"))) {
                    radio_series_exo.setChecked(true);
                } else {
                    radio_series_vlc.setChecked(true);
                }
            } else {
                radio_series_vlc.setChecked(true);
            }

            // Catchup also defaults to _vlc when its key is missing.
            if (activity.prefs.contains(StringDecoder.decode("ScKit-5a5f2e0c6f7538e51655e135be722efbe53c80701c091fd9c5e2712836718961", "ScKit-cd00be89dbafe2db"))) {
                if (activity.prefs.getString(StringDecoder.decode("ScKit-5a5f2e0c6f7538e51655e135be722efbe53c80701c091fd9c5e2712836718961", "ScKit-cd00be89dbafe2db"), null).equals(StringDecoder.decode("ScKit-e7d935db5bcde1e401ae5dbd3e0a3eb4", "ScKit-a3e3d07c50f41666"))) {
                    radio_catchup_exo.setChecked(true);
                } else {
                    radio_catchup_vlc.setChecked(true);
                }
            } else {
                radio_catchup_vlc.setChecked(true);
            }
            // Multiscreen returns to the _exo default, matching tv and vod.
            if (activity.prefs.contains(StringDecoder.decode("ScKit-bf8ee27147235dfbf2c58b985d16934c", "ScKit-cd00be89dbafe2db"))) {
                if (activity.prefs.getString(StringDecoder.decode("ScKit-bf8ee27147235dfbf2c58b985d16934c", "ScKit-cd00be89dbafe2db"), null).equals(StringDecoder.decode("ScKit-e7d935db5bcde1e401ae5dbd3e0a3eb4", "ScKit-a3e3d07c50f41666"))) {
                    radio_ms_exo.setChecked(true);
                } else {
                    radio_ms_vlc.setChecked(true);
                }
            } else {
                radio_ms_exo.setChecked(true);
            }

            // The group listeners are attached only after the setChecked presets above, so opening
            // the dialog never fires them. Each listener receives the activity and the dialog's
            // root view.
            radioGroup_tv.setOnCheckedChangeListener(new TvPlayerCheckListener(activity, dialogView));
            radioGroup_vod.setOnCheckedChangeListener(new VodPlayerCheckListener(activity, dialogView));
            radioGroup_series.setOnCheckedChangeListener(new SeriesPlayerCheckListener(activity, dialogView));
            radioGroup_catchup.setOnCheckedChangeListener(new CatchupPlayerCheckListener(activity, dialogView));
            radioGroup_multiscreen.setOnCheckedChangeListener(new MultiscreenPlayerCheckListener(activity, dialogView));

            // OK only dismisses the dialog. Player choices are delivered through the group
            // listeners as soon as a button changes.
            dialogButton = (Button) dialogView.findViewById(R.id.btn_select_player_ok);
            dialogButton.setText(R.string.xc_ok);
            dialogButton.setOnClickListener(new DialogDismissListener2(alertDialog));
            alertDialog.show();
        } else if (activity.menuTitles[position].equals(activity.getString(R.string.stream_type))) {
            // Stream-type branch: shows which of the two stream types is stored and gives a button
            // to pick each one.
            View dialog;
            LayoutInflater inflater;
            AlertDialog.Builder alertDialogBuilder;
            AlertDialog alertDialog;

            TextView tv_title;
            TextView tv_player_selected;
            Button btn_tv_select;
            Button btn_vod_select;
            Button btn_cancel;

            inflater = LayoutInflater.from(activity.activity);
            dialog = inflater.inflate(R.layout.xciptv_dialog_select_stream_type, null);
            alertDialogBuilder = new AlertDialog.Builder(activity.activity);
            alertDialogBuilder.setView(dialog);
            alertDialog = alertDialogBuilder.create();

            tv_player_selected = (TextView) dialog.findViewById(R.id.txt_player_selected);
            tv_title = (TextView) dialog.findViewById(R.id.txt_title);
            btn_tv_select = (Button) dialog.findViewById(R.id.btn_stream_type_ts);
            btn_vod_select = (Button) dialog.findViewById(R.id.btn_stream_type_hls);
            btn_cancel = (Button) dialog.findViewById(R.id.btn_stream_type_cancel);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-f241a37b86f03c628d31216ffb50420e", "ScKit-fd685fd5a667a316"))));
            // The title joins the localized xc_select text with fixed text. The two select buttons
            // below are labelled the same way.
            tv_title.setText(activity.activity.getString(R.string.xc_select) + StringDecoder.decode("ScKit-367ca087b1c7b64a4e60c22ccaf13e6a", "ScKit-82d4573ab06513e0"));
            // The stored value decides the label: a value equal to the marker shows
            // xc_selected_mpegts, and anything else shows xc_selected_hls. The key is expected to
            // be set already, because getString falls back to null here.
            String fileData = activity.prefs.getString(StringDecoder.decode("ScKit-db3830c7f1c1b8e8122e00ec90c8a30f", "ScKit-82d4573ab06513e0"), null);
            if (fileData.equals(StringDecoder.decode("ScKit-e2adbf7332989e56edd227cb4d877e44", "ScKit-82d4573ab06513e0"))) {
                tv_player_selected.setText(activity.activity.getString(R.string.xc_selected_mpegts));
            } else {
                tv_player_selected.setText(activity.activity.getString(R.string.xc_selected_hls));
            }
            btn_tv_select.setText(activity.activity.getString(R.string.xc_select) + StringDecoder.decode("ScKit-2089ddbcae3a69d1ca6e4aca37c86493", "ScKit-59195d4b8d65ca03"));
            // Both select listeners receive the dialog and tv_player_selected along with the
            // activity. The cancel button only dismisses.
            btn_tv_select.setOnClickListener(new StreamTypeTsListener(activity, alertDialog, tv_player_selected));
            btn_vod_select.setText(activity.activity.getString(R.string.xc_select) + StringDecoder.decode("ScKit-c32ec32cd62c88344602450dc204043b", "ScKit-59195d4b8d65ca03"));
            btn_vod_select.setOnClickListener(new StreamTypeHlsListener(activity, alertDialog, tv_player_selected));
            btn_cancel.setText(activity.activity.getString(R.string.xc_cancel_str));
            btn_cancel.setOnClickListener(new DialogDismissListener2(alertDialog));
            alertDialog.show();

        } else if (activity.menuTitles[position].equals(StringDecoder.decode("ScKit-49b714d30de34ab5191a9c89df06ee19", "ScKit-0da93232513b3e32"))) {
            // Display-size branch: reuses the generic xciptv_dialog yes/no layout and turns its
            // two buttons into a choice between players.
            View dialog;
            LayoutInflater inflater;
            AlertDialog.Builder alertDialogBuilder;
            AlertDialog alertDialog;

            TextView tv_title;
            Button btn_yes;
            Button btn_no;

            inflater = LayoutInflater.from(activity.activity);
            dialog = inflater.inflate(R.layout.xciptv_dialog, null);
            alertDialogBuilder = new AlertDialog.Builder(activity.activity);
            alertDialogBuilder.setView(dialog);
            alertDialog = alertDialogBuilder.create();

            tv_title = (TextView) dialog.findViewById(R.id.txt_title_xd);
            btn_yes = (Button) dialog.findViewById(R.id.button_yes);
            btn_no = (Button) dialog.findViewById(R.id.button_no);
            // This dialog and those after it use the second background colour pair, not the one
            // used by the earlier dialogs.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-31706594a01dd9fa3d7a0f25a43fbc77", "ScKit-0da93232513b3e32"))));
            tv_title.setText(R.string.select_player_to_set_display_size);
            btn_yes.setText(activity.activity.getString(R.string.xc_yes));
            btn_no.setText(activity.activity.getString(R.string.xc_cancel_str));
            // These resource labels replace the yes and cancel texts set on the lines just before,
            // so the buttons show the two player names.
            btn_yes.setText(R.string.ExoPlayer);
            btn_no.setText(R.string.vlc_player);
            // The yes button goes to DisplaySizeExoListener and the no button to
            // DisplaySizeVlcListener. Each receives the activity and the dialog.
            btn_yes.setOnClickListener(new DisplaySizeExoListener(activity, alertDialog));
            btn_no.setOnClickListener(new DisplaySizeVlcListener(activity, alertDialog));
            alertDialog.show();
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_parental))) {
            // On first use, a 5-character string from Methods.generateRandomString is saved under
            // the password key. Later visits find the key and keep the stored value, so the
            // password stays the same.
            if (!activity.prefs.contains(StringDecoder.decode("ScKit-b7bce56df60001fe538622cc5504d2d768ddd0d06ff9237230d7416b7637379e", "ScKit-0afefe981b88039d"))) {
                String s = Methods.generateRandomString(5);
                SharedPreferences.Editor editor = activity.prefs.edit();
                editor.putString(StringDecoder.decode("ScKit-b7bce56df60001fe538622cc5504d2d768ddd0d06ff9237230d7416b7637379e", "ScKit-0afefe981b88039d"), s);
                editor.apply();
                editor.commit();
                Log.d(StringDecoder.decode("ScKit-23a37bfa6adc1d0a814cc88da146cf17", "ScKit-0afefe981b88039d"), StringDecoder.decode("ScKit-2445d116d8003ddd900fe35e57c03fdd8e772d1dde8bc51a9828e34487d0c7cd", "ScKit-49f61802c47d5851"));
            }
            // After the step above the password key always exists, so the dialog below can read
            // it.
            View dialog;
            LayoutInflater inflater;
            AlertDialog.Builder alertDialogBuilder;
            AlertDialog alertDialog;
            TextView txt_code;

            inflater = LayoutInflater.from(activity.activity);
            dialog = inflater.inflate(R.layout.xciptv_dialog_password, null);
            alertDialogBuilder = new AlertDialog.Builder(activity.activity);
            alertDialogBuilder.setView(dialog);
            alertDialog = alertDialogBuilder.create();

            // The input field is stored in a static field on SettingsMenuActivity, and the OK
            // button in activity.focusTarget. Any code holding the activity can reach them through
            // these fields, without access to the dialog.
            SettingsMenuActivity.inputField = (EditText) dialog.findViewById(R.id.ed_password);
            txt_code = (TextView) dialog.findViewById(R.id.txt_code);
            activity.focusTarget = (Button) dialog.findViewById(R.id.btn_parental_password_ok);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-31706594a01dd9fa3d7a0f25a43fbc77", "ScKit-0da93232513b3e32"))));
            String pass = activity.prefs.getString(StringDecoder.decode("ScKit-b7bce56df60001fe538622cc5504d2d768ddd0d06ff9237230d7416b7637379e", "ScKit-0afefe981b88039d"), null);
            // The current password is shown after the parental_default_password text. getString
            // cannot return its null default here, because the key was created above if it was
            // missing.
            txt_code.setText(activity.getString(R.string.parental_default_password) + pass);
            // The OK listener receives the activity and the dialog. The entered text stays
            // reachable through the static input field.
            activity.focusTarget.setOnClickListener(new ParentalPasswordOkListener(activity, alertDialog));
            alertDialog.show();
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_update_contents))) {
            // Content-update branch: only the update-all and cancel buttons are usable.
            View dialog;
            LayoutInflater inflater;
            AlertDialog.Builder alertDialogBuilder;
            AlertDialog alertDialog;

            Button btn_tvvodseries;
            Button btn_all;
            Button btn_cancel;

            inflater = LayoutInflater.from(activity.activity);
            dialog = inflater.inflate(R.layout.xciptv_dialog_download_content, null);
            alertDialogBuilder = new AlertDialog.Builder(activity.activity);
            alertDialogBuilder.setView(dialog);
            alertDialog = alertDialogBuilder.create();

            btn_tvvodseries = (Button) dialog.findViewById(R.id.btn_download_content_tv_vod_series);
            btn_all = (Button) dialog.findViewById(R.id.btn_download_content_all);
            btn_cancel = (Button) dialog.findViewById(R.id.btn_download_content_cancel);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-31706594a01dd9fa3d7a0f25a43fbc77", "ScKit-0da93232513b3e32"))));
            btn_tvvodseries.setText(activity.activity.getString(R.string.xc_tv_vod_series));
            // The tv/vod/series button gets its text but is then hidden with GONE, so it takes no
            // taps.
            btn_tvvodseries.setVisibility(View.GONE);
            btn_all.setText(activity.activity.getString(R.string.xc_update_all));
            // Update-all receives the activity and the dialog. Cancel only dismisses.
            btn_all.setOnClickListener(new UpdateAllContentListener(activity, alertDialog));
            btn_cancel.setText(activity.activity.getString(R.string.xc_cancel_str));
            btn_cancel.setOnClickListener(new DialogDismissListener2(alertDialog));
            alertDialog.show();
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_epg_time_shift))) {
            View dialog;
            LayoutInflater inflater;
            AlertDialog.Builder alertDialogBuilder;
            AlertDialog alertDialog;
            TextView tv_title;
            TextView tv_player_selected;
            Button btnauto;
            Button btnminus;
            Button btnadd;
            Button btnclose;
            // scale_store is the pref key for the current shift. scale is the default value
            // string, the same marker used in the account checks, and it must parse as an int.
            String scale_store = StringDecoder.decode("ScKit-7b2e70c0a73c7aa1662ed05c8eb1879c", "ScKit-bd49c404cc57ba8b");
            String scale = StringDecoder.decode("ScKit-d9317f32297f9de59644528fd1501b85", "ScKit-36bb0b04f68a93e5");


            // There are three cases. If both keys exist, both values are read. If only the current
            // key exists, the base falls back to the default. If the current key is missing, both
            // fields take the default. A stored value that is not an integer makes parseInt throw
            // NumberFormatException.
            if (activity.prefs.contains(scale_store)) {
                activity.zoomScale = Integer.parseInt(activity.prefs.getString(scale_store, null));
                if (activity.prefs.contains(StringDecoder.decode("ScKit-b759f8c820baf8d11f0bb1c0197bc755", "ScKit-afec4c1d08e7b934"))) {
                    activity.baseScale = Integer.parseInt(activity.prefs.getString(StringDecoder.decode("ScKit-b759f8c820baf8d11f0bb1c0197bc755", "ScKit-afec4c1d08e7b934"), null));
                } else {
                    activity.baseScale = Integer.parseInt(scale);
                }
            } else {
                activity.zoomScale = Integer.parseInt(scale);
                activity.baseScale = Integer.parseInt(scale);
            }

            // The scale fields are set before the dialog is built, so the title and the listeners
            // below start from the loaded values.
            inflater = LayoutInflater.from(activity.activity);
            dialog = inflater.inflate(R.layout.xciptv_dialog_epg_timeshift, null);
            alertDialogBuilder = new AlertDialog.Builder(activity.activity);
            alertDialogBuilder.setView(dialog);
            alertDialog = alertDialogBuilder.create();
            tv_title = (TextView) dialog.findViewById(R.id.txt_title);
            btnauto = (Button) dialog.findViewById(R.id.btn_auto);
            btnminus = (Button) dialog.findViewById(R.id.btn_minus);
            btnadd = (Button) dialog.findViewById(R.id.btn_add);
            btnclose = (Button) dialog.findViewById(R.id.btn_close);
            tv_player_selected = (TextView) dialog.findViewById(R.id.txt_player_selected);
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode("ScKit-31706594a01dd9fa3d7a0f25a43fbc77", "ScKit-0da93232513b3e32"))));
            // The title joins zoomScale, fixed text and the absolute value of baseScale, then more
            // fixed text. A negative base is therefore shown without its sign. The int casts print
            // both values as whole numbers.
            tv_title.setText((int) activity.zoomScale + StringDecoder.decode("ScKit-de7f9a84cf258f7147c51c55ec1969c0", "ScKit-8d9c6ab75bf6e1c4") + Math.abs((int) activity.baseScale) + StringDecoder.decode("ScKit-cd923b0b254fc598390fbb0e292540eb", "ScKit-08694ff755f35d9b"));
            // The auto, minus and add listeners receive the title view. The close listener
            // receives the dialog instead.
            btnauto.setOnClickListener(new TimeShiftAutoListener(activity, tv_title));
            btnminus.setOnClickListener(new TimeShiftMinusListener(activity, tv_title));
            btnadd.setOnClickListener(new TimeShiftAddListener(activity, tv_title));
            btnclose.setOnClickListener(new TimeShiftCloseListener(activity, alertDialog));
            alertDialog.show();

        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_speed_test))) {
            // The activity itself is the Intent's context. This branch and the backup, language
            // and other-settings branches open their screens without building a dialog.
            Intent intent = new Intent(activity, SpeedTestActivity.class);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.backup_restore))) {
            Intent intent = new Intent(activity, BackupActivity.class);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.remote_control))) {
            // Remote-control branch: the message is a fixed prefix followed by a device id built
            // from the last part of the device's IPv4 address.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("ScKit-f193a01353d813b371860145c3a90668740e754ffe2318ce548fc010657425b951b958ff8fc2388c298b00d2ebe151ca", "ScKit-1034358ff34c9c52"));
            String ip = "";
            Context context = activity.activity;
            try {
                // NetworkInterface.getNetworkInterfaces can throw SocketException. Any exception
                // in this block leaves ip as "", which sends control to the Wi-Fi fallback below.
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                // first non-loopback IPv4 address wins
                search:
                for (NetworkInterface intf : interfaces) {
                    List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                    for (InetAddress addr : addrs) {
                        if (!addr.isLoopbackAddress()) {
                            String sAddr = addr.getHostAddress();
                            boolean isIPv4 = sAddr.indexOf(':') < 1;

                            if (isIPv4) {
                                ip = sAddr;
                                // The labelled break leaves both loops, so the first non-loopback
                                // IPv4 address found is the one kept.
                                break search;
                            }
                        }
                    }
                }
            } catch (Exception ignored) {
            }
            // The Wi-Fi fallback runs when nothing was found, or when the address found equals one
            // specific value. The service name passed to getSystemService must resolve to a
            // WifiManager for the cast to hold.
            if (ip.equals("") || ip.equals(StringDecoder.decode("ScKit-0d0fbecb52bfb18dc7dc7fd44eb04d26", "ScKit-35129d5f8960ebcc"))) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode("ScKit-c9b418db1211a4a41c78282e719fd90a", "ScKit-35129d5f8960ebcc"));
                int ipInt = wifiManager.getConnectionInfo().getIpAddress();
                try {
                    ip = InetAddress.getByAddress(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ipInt).array()).getHostAddress();
                } catch (UnknownHostException e) {
                    ip = null;
                }
            }

            Log.d(StringDecoder.decode("ScKit-23a37bfa6adc1d0a814cc88da146cf17", "ScKit-0afefe981b88039d"), StringDecoder.decode("ScKit-629170434da2fcbd2ed378fe5bdbbdd25dcb91d9a863b1c2ef139b93216043ab", "ScKit-4a3192fc978e8741") + ip);
            String device_id = "";
            // Splits the address on a fixed separator. The device id is built from the fourth
            // part.
            String[] str = ip.split(StringDecoder.decode("ScKit-4d2924d7d0c232d26a059db4f02e71f8", "ScKit-4a3192fc978e8741"));
            // With three parts or fewer, device_id stays "", and the message shows only the
            // prefix.
            if (str.length > 3) {
                // Parts of length 1, 2 and 3 each get their own prefix. A longer part is used
                // unchanged.
                if (str[3].length() == 1) {
                    str[3] = StringDecoder.decode("ScKit-39a16db2c80b146881b54b0e0eac43ec", "ScKit-4a3192fc978e8741") + str[3];
                } else if (str[3].length() == 2) {
                    str[3] = StringDecoder.decode("ScKit-e6fce69e8f80a0c12a6443aa121fad67", "ScKit-3100b0655f32a596") + str[3];
                } else if (str[3].length() == 3) {
                    str[3] = StringDecoder.decode("ScKit-8e3d4f3fb6625b3533ed187f2bc60943", "ScKit-3100b0655f32a596") + str[3];
                }
                // stripped is the padded part with a regex match removed. It is only written to
                // the log.
                String stripped = str[3].replaceAll(StringDecoder.decode("ScKit-94d48e0c2273decbc93be84ee05bef33", "ScKit-3100b0655f32a596"), "");
                // The device id is the padded fourth part, upper-cased.
                device_id = str[3].toUpperCase();
                Log.d(StringDecoder.decode("ScKit-23a37bfa6adc1d0a814cc88da146cf17", "ScKit-0afefe981b88039d"), StringDecoder.decode("ScKit-6a5e37f56c91e8dada2defae8b99dd997cb515eab013623caa856e5bb3fb07ea", "ScKit-bc17e3ab08eacf48") + str[3]);
                Log.d(StringDecoder.decode("ScKit-23a37bfa6adc1d0a814cc88da146cf17", "ScKit-0afefe981b88039d"), StringDecoder.decode("ScKit-3da51c32712fa037529dd8e09db9996777e6fe020ed0fba3625b5a2acacfd6f7", "ScKit-bc17e3ab08eacf48") + stripped);
            }

            sb.append(device_id);

            // The prefix and the device id are shown together through the activity's showMessage.
            activity.showMessage(sb.toString());
        } else if (activity.menuTitles[position].equals(StringDecoder.decode("ScKit-2cdcfd689d2c705f6b6372d0d69d398b", "ScKit-7ffc89018710f9f1"))) {
            Intent intent = new Intent(activity, LanguagePickerActivity.class);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_support))) {
            // The support message joins two pref values around a fixed separator. A missing key
            // prints as "null" in the concatenation.
            activity.showMessage(activity.prefs.getString(StringDecoder.decode("ScKit-b579a2c95c98e6581e408c2c50afea90", "ScKit-7ffc89018710f9f1"), null) + StringDecoder.decode("ScKit-d1ac14809de6668b7ce635d787926192", "ScKit-a6c9e700906f7ba6") + activity.prefs.getString(StringDecoder.decode("ScKit-338d639a5c8925e6014b12b67dae586d", "ScKit-a6c9e700906f7ba6"), null));
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_other_settings))) {
            Intent intent = new Intent(activity, OtherSettingsActivity.class);
            activity.startActivity(intent);
        } else if (activity.menuTitles[position].equals(activity.activity.getString(R.string.xc_signout))) {
            // OTRServices is stopped before the confirmation is shown, so it stays stopped even if
            // the user then picks the negative button.
            Methods.stopServiceIfRunning(activity.activity, OTRServices.class);

            // Unlike the other dialogs, this builder uses the activity itself as its context and
            // the standard title, message and button layout.
            AlertDialog.Builder adb = new AlertDialog.Builder(activity);
            adb.setTitle(StringDecoder.decode("ScKit-eeabf066715e21ea74b409c63734b0f2", "ScKit-6b09ae991bc70afc"));
            adb.setMessage(StringDecoder.decode("ScKit-a18246a3b1ff977cb59a94b3401a2bf0", "ScKit-6b09ae991bc70afc"));
            // The positive button calls SignOutPositiveListener with the activity. The negative
            // listener is created without any state.
            DialogInterface.OnClickListener lis = new SignOutPositiveListener(activity);
            adb.setPositiveButton(StringDecoder.decode("ScKit-578a5a8a86562f879fcd2361d66d0b80", "ScKit-340ab8733d4970fe"), lis);
            DialogInterface.OnClickListener negativeButtonListener = new SignOutNegativeListener();
            adb.setNegativeButton(StringDecoder.decode("ScKit-295295963f0a2c24aa97835d5abff880", "ScKit-340ab8733d4970fe"), negativeButtonListener);
            adb.create().show();
        }


    }

    /**
     * Keeps the activity whose menu this listener serves. onItemClick reads every setting through
     * it.
     */
    public SettingsMenuItemClickListener(SettingsMenuActivity activity) {
        this.activity = activity;
    }
}
