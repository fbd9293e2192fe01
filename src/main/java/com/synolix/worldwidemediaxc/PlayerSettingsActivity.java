/*
 * An Android screen for editing two sets of video player settings (zoom, seek step, subtitles,
 * volume, and for the VLC panel hardware decoding), shown as radio buttons in two panels. onCreate
 * inflates the layout, looks up every view, and shows one panel depending on a string extra in the
 * launching intent. It then reads saved strings from a private SharedPreferences file and checks
 * the matching radio buttons. Each panel's Update button turns the checked buttons back into
 * strings held in fields and writes them; Reset writes fixed values and checks a fixed set of
 * buttons; Cancel closes the screen. Every preference key and value is produced at run time by
 * StringDecoder.decode, so the code compares strings only with other decoded strings.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;

import java.util.Objects;

import strings.decoder.StringDecoder;

/**
 * All setup happens in onCreate, and the click listeners it registers are the only other code that
 * runs. The public fields hold view references, which are null until onCreate has looked them up,
 * and the pending setting strings that the Update listeners fill in and persist.
 */
public class PlayerSettingsActivity extends Activity {

    /**
     * Self-reference used as the Context when the preferences file is opened in onCreate.
     */
    public PlayerSettingsActivity activity = this;
    /**
     * Assigned in onCreate and shared by the loaders and every click listener. It is null before
     * onCreate runs, so no listener can fire before then.
     */
    public SharedPreferences prefs;

    /**
     * ExoPlayer zoom choices. The loader checks one of them from the stored zoom string, and the
     * Update listener turns the checked one back into exoZoom.
     */
    public RadioButton exoZoomBestFitRadio;
    public RadioButton exoZoomFixedHeightRadio;
    public RadioButton exoZoomFixedWidthRadio;
    public RadioButton exoZoomFillRadio;
    public RadioButton exoZoomZoomRadio;

    /**
     * ExoPlayer seek-step choices. The loader picks one from the stored seek string, falling back
     * to the 50 button for any value it does not recognise.
     */
    public RadioButton exoSeek10Radio;
    public RadioButton exoSeek20Radio;
    public RadioButton exoSeek30Radio;
    public RadioButton exoSeek40Radio;
    public RadioButton exoSeek50Radio;

    public RadioButton exoSubtitlesYesRadio;
    public RadioButton exoSubtitlesNoRadio;

    /**
     * ExoPlayer volume choices. The volume loader checks these together with the VLC volume
     * buttons of the same level.
     */
    public RadioButton exoVol60Radio;
    public RadioButton exoVol70Radio;
    public RadioButton exoVol80Radio;
    public RadioButton exoVol90Radio;
    public RadioButton exoVol100Radio;

    /**
     * VLC zoom choices. The loader matches them against the same five zoom constants used for the
     * ExoPlayer panel, pairing each constant with one VLC button in a fixed order.
     */
    public RadioButton vlcZoomBestFitRadio;
    public RadioButton vlcZoom169Radio;
    public RadioButton vlcZoom43Radio;
    public RadioButton vlcZoomOrigRadio;
    public RadioButton vlcZoomFillRadio;

    /**
     * VLC seek-step choices. Unlike the ExoPlayer loader, the VLC loader has no fallback, so an
     * unknown stored value leaves all five unchecked.
     */
    public RadioButton vlcSeek1Radio;
    public RadioButton vlcSeek15Radio;
    public RadioButton vlcSeek2Radio;
    public RadioButton vlcSeek3Radio;
    public RadioButton vlcSeek5Radio;

    public RadioButton vlcSubtitlesYesRadio;
    public RadioButton vlcSubtitlesNoRadio;

    public RadioButton vlcVol60Radio;
    public RadioButton vlcVol70Radio;
    public RadioButton vlcVol80Radio;
    public RadioButton vlcVol90Radio;
    public RadioButton vlcVol100Radio;

    /**
     * VLC hardware decoding choices, saved only by the VLC Update button and reset by the VLC
     * Reset button.
     */
    public RadioButton vlcHwYesRadio;
    public RadioButton vlcHwNoRadio;

    /**
     * Each panel has its own Update, Reset and Cancel button. Each listener touches only its own
     * panel's radio buttons and fields.
     */
    public Button exoUpdateButton;
    public Button vlcUpdateButton;
    public Button exoResetButton;
    public Button vlcResetButton;
    public Button exoCancelButton;
    public Button vlcCancelButton;

    /**
     * Panel containers. onCreate sets exactly one of them to VISIBLE, based on the intent extra.
     */
    public LinearLayout exoHolderLayout;
    public LinearLayout vlcHolderLayout;

    // STORED SETTINGS VALUES AFTER CLICK OPTIONS
    public String exoVolume;
    /**
     * exoVolume is declared just above with no initializer. This chained assignment gives both
     * volume fields the same starting value, because field initializers run top to bottom before
     * the constructor body. The two fields then change independently, one per Update button.
     */
    public String vlcVolume = exoVolume = StringDecoder.decode("ScKit-a4f659013cbc49e443c9eaae49421d0c", "ScKit-3d8df36803ce6848");
    /**
     * Starting seek value. It is kept and written as-is if no ExoPlayer seek button is checked
     * when Update is clicked.
     */
    public String exoSeekDuration = StringDecoder.decode("ScKit-39e9ad7f1cce362add37110a9677b5db", "ScKit-0fd2ab9891bca3a4");
    public String exoSubtitles;
    public String vlcSubtitles;
    /**
     * The zoom fields start empty. If no zoom button is checked when Update is clicked, this
     * starting value is what gets stored under the zoom key.
     */
    public String exoZoom = "";
    public String vlcZoom = "";
    /**
     * Starting VLC seek value, kept unless a VLC seek button is checked at Update time.
     */
    public String vlcSeek = StringDecoder.decode("ScKit-780a66c695f6db2955338abb1df29810", "ScKit-0fd2ab9891bca3a4");
    /**
     * Given its starting value in the constructor rather than by an initializer.
     */
    public String vlcHardwareDecoding;

    /**
     * Public no-argument constructor, as Android needs to create the activity. It runs after the
     * field initializers above, so the three toggles are set before onCreate.
     */
    public PlayerSettingsActivity() {
        // Subtitles and hardware decoding start from the same default value
        String defaultToggle = StringDecoder.decode("ScKit-5971e6d4619cc351644dc3aa37ba337d", "ScKit-0fd2ab9891bca3a4");
        exoSubtitles = defaultToggle;
        vlcSubtitles = defaultToggle;
        vlcHardwareDecoding = defaultToggle;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to be called; an activity that skips it fails when
        // created.
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById call below, or every lookup returns
        // null.
        setContentView(R.layout.activity_player_settings);

        // Opens the private preferences file named by Config.BUNDLE_ID. Every loader and listener
        // in this screen reads and writes through this one instance.
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        //region reg for EXOPLAYER
        RadioGroup exoSeekRadioGroup = findViewById(R.id.rb_gr_buffer_exo);
        RadioGroup exoZoomRadioGroup = findViewById(R.id.rb_gr_zoom_exo);
        RadioGroup exoSubtitlesRadioGroup = findViewById(R.id.rb_gr_subtitles_exo);
        RadioGroup exoVolRadioGroup = findViewById(R.id.rb_gr_vol_exo);

        // ExoPlayer radio buttons are looked up once here and kept in fields so the listeners can
        // read their checked state later.
        exoSeek10Radio = findViewById(R.id.rb_10sec_exo);
        exoSeek20Radio = findViewById(R.id.rb_20sec_exo);
        exoSeek30Radio = findViewById(R.id.rb_30sec_exo);
        exoSeek40Radio = findViewById(R.id.rb_40sec_exo);
        exoSeek50Radio = findViewById(R.id.rb_50sec_exo);

        exoZoomBestFitRadio = findViewById(R.id.rb_zoom_best_fit_exo);
        exoZoomFixedHeightRadio = findViewById(R.id.rb_zoom_fixed_height_exo);
        exoZoomFixedWidthRadio = findViewById(R.id.rb_zoom_fixed_width_exo);
        exoZoomFillRadio = findViewById(R.id.rb_zoom_fill_exo);
        exoZoomZoomRadio = findViewById(R.id.rb_zoom_zoom_exo);

        exoSubtitlesYesRadio = findViewById(R.id.rb_subtitles_yes_exo);
        exoSubtitlesNoRadio = findViewById(R.id.rb_subtitles_no_exo);

        exoVol60Radio = findViewById(R.id.rb_vol_60_exo);
        exoVol70Radio = findViewById(R.id.rb_vol_70_exo);
        exoVol80Radio = findViewById(R.id.rb_vol_80_exo);
        exoVol90Radio = findViewById(R.id.rb_vol_90_exo);
        exoVol100Radio = findViewById(R.id.rb_vol_100_exo);
        //endregion

        //region reg For VLCPLayer
        RadioGroup vlcSeekRadioGroup = findViewById(R.id.rb_gr_buffer_vlc);
        RadioGroup vlcZoomRadioGroup = findViewById(R.id.rb_gr_zoom_vlc);
        RadioGroup vlcSubtitlesRadioGroup = findViewById(R.id.rb_gr_subtitles_vlc);
        RadioGroup vlcVolRadioGroup = findViewById(R.id.rb_gr_vol_vlc);
        RadioGroup vlcHwRadioGroup = findViewById(R.id.rb_gr_hw_vlc);

        // VLC radio buttons, looked up the same way. The loaders and listeners below assume none
        // of these lookups returned null.
        vlcSeek1Radio = findViewById(R.id.rb_1sec_vlc);
        vlcSeek15Radio = findViewById(R.id.rb_15sec_vlc);
        vlcSeek2Radio = findViewById(R.id.rb_2sec_vlc);
        vlcSeek3Radio = findViewById(R.id.rb_3sec_vlc);
        vlcSeek5Radio = findViewById(R.id.rb_5sec_vlc);

        vlcZoomBestFitRadio = findViewById(R.id.rb_zoom_best_fit_vlc);
        vlcZoom169Radio = findViewById(R.id.rb_zoom_169_vlc);
        vlcZoom43Radio = findViewById(R.id.rb_zoom_43_vlc);
        vlcZoomOrigRadio = findViewById(R.id.rb_zoom_orig_vlc);
        vlcZoomFillRadio = findViewById(R.id.rb_zoom_fill_vlc);

        vlcSubtitlesYesRadio = findViewById(R.id.rb_subtitles_yes_vlc);
        vlcSubtitlesNoRadio = findViewById(R.id.rb_subtitles_no_vlc);

        vlcVol60Radio = findViewById(R.id.rb_vol_60_vlc);
        vlcVol70Radio = findViewById(R.id.rb_vol_70_vlc);
        vlcVol80Radio = findViewById(R.id.rb_vol_80_vlc);
        vlcVol90Radio = findViewById(R.id.rb_vol_90_vlc);
        vlcVol100Radio = findViewById(R.id.rb_vol_100_vlc);

        vlcHwYesRadio = findViewById(R.id.rb_hw_yes_vlc);
        vlcHwNoRadio = findViewById(R.id.rb_hw_no_vlc);
        //endregion

        exoUpdateButton = findViewById(R.id.btn_update_exo);
        vlcUpdateButton = findViewById(R.id.btn_update_vlc);

        vlcResetButton = findViewById(R.id.btn_vlc_reset);
        exoResetButton = findViewById(R.id.btn_exo_reset);
        exoCancelButton = findViewById(R.id.btn_exo_cancel);
        vlcCancelButton = findViewById(R.id.btn_vlc_cancel);

        exoHolderLayout = findViewById(R.id.layout_exo_holder);
        vlcHolderLayout = findViewById(R.id.layout_vlc_holder);

        // The launching intent is expected to carry this string extra, because getStringExtra
        // returns null when it is missing and equals is then called on that result. A matching
        // value shows the ExoPlayer panel; any other value shows the VLC panel.
        Intent pl = getIntent();
        if (pl.getStringExtra(StringDecoder.decode("ScKit-e1652509796bfaff2a39eed44120d8a0", "ScKit-089dbbc08ec27a2b")).equals(StringDecoder.decode("ScKit-a8e83d5d2dbc9c338dd1821001771f08", "ScKit-089dbbc08ec27a2b"))){
            // Only one holder is made visible here; the other keeps whatever visibility the layout
            // gives it.
            exoHolderLayout.setVisibility(View.VISIBLE);
        }else{
            vlcHolderLayout.setVisibility(View.VISIBLE);
        }

        //SETTING DEFAULT RADIO BUTTONS FROM SHARED PREF
        //region ExoPlayer loader
        String exoSeekKey = StringDecoder.decode("ScKit-65d4f408bd1d6f889e443abf400b6df4d9fcc51eb978ccecdaa67747fa6b6afd", "ScKit-089dbbc08ec27a2b");
        if (prefs.contains(exoSeekKey)) {
            String defaultExoSeek = StringDecoder.decode("ScKit-0c56ac986b9febb05888176ee32f1c80", "ScKit-089dbbc08ec27a2b");
            // The value passed to getString is only a fallback. Because contains() was checked,
            // the stored string comes back; requireNonNull throws if getString returns null
            // instead.
            String exoSeekValue = Objects.requireNonNull(prefs.getString(exoSeekKey, defaultExoSeek));
            // The fallback value doubles as the 10 match. For example, a stored value equal to
            // defaultExoSeek checks exoSeek10Radio.
            if (exoSeekValue.equals(defaultExoSeek)) {
                exoSeek10Radio.setChecked(true);
            } else if (exoSeekValue.equals(StringDecoder.decode("ScKit-6c96c62df4e12abaea9a889b13b8cff2", "ScKit-e263808b4a43ece3"))) {
                exoSeek20Radio.setChecked(true);
            } else if (exoSeekValue.equals(StringDecoder.decode("ScKit-d3b92b6e265bf5374ce6c71d3f28aa5d", "ScKit-e263808b4a43ece3"))) {
                exoSeek30Radio.setChecked(true);
            } else if (exoSeekValue.equals(StringDecoder.decode("ScKit-9cc9780f71e65c9a065e94952eb3387e", "ScKit-089dbbc08ec27a2b"))) {
                exoSeek40Radio.setChecked(true);
            } else if (exoSeekValue.equals(StringDecoder.decode("ScKit-b097a940069c3eaefebbd73b43cfbe18", "ScKit-089dbbc08ec27a2b"))) {
                exoSeek50Radio.setChecked(true);
            } else {
                exoSeek50Radio.setChecked(true);
            }
        }
        //endregion

        //region VLCPlayer loader
        String vlcSeekKey = StringDecoder.decode("ScKit-b2371bf8ed0310339302367abaf386a5ed1009da718fab6e4b70556686a0ad5c", "ScKit-e263808b4a43ece3");
        if (prefs.contains(vlcSeekKey)) {
            String vlcSeekValue = Objects.requireNonNull(prefs.getString(vlcSeekKey, StringDecoder.decode("ScKit-04a6a63ebadd7c1df60d973fc8be005f", "ScKit-e263808b4a43ece3")));
            if (vlcSeekValue.equals(StringDecoder.decode("ScKit-958e388a984d6eb62c4bd8f99dda989f", "ScKit-753b04fff467f5b3"))) {
                vlcSeek1Radio.setChecked(true);
            } else if (vlcSeekValue.equals(StringDecoder.decode("ScKit-90104a694a1a0ec6566bd0cf04f2a034", "ScKit-753b04fff467f5b3"))) {
                vlcSeek15Radio.setChecked(true);
            } else if (vlcSeekValue.equals(StringDecoder.decode("ScKit-adc44a82fd6edb79f0def715c36f3fd4", "ScKit-753b04fff467f5b3"))) {
                vlcSeek2Radio.setChecked(true);
            } else if (vlcSeekValue.equals(StringDecoder.decode("ScKit-7f97c6bdde01090b957989358d56cd10", "ScKit-753b04fff467f5b3"))) {
                vlcSeek3Radio.setChecked(true);
            } else if (vlcSeekValue.equals(StringDecoder.decode("ScKit-3923d794d4fdd7aa85bd2af399715306", "ScKit-e263808b4a43ece3"))) {
                vlcSeek5Radio.setChecked(true);
            }
        }
        //endregion

        String exoZoomKey = StringDecoder.decode("ScKit-33e1692276de736203fcf7dd13cfdefb107627044133c1a0f0c393f6d41528b7", "ScKit-753b04fff467f5b3");
        // The key lookup is done before the constants are decoded. These five zoom constants are
        // reused by the VLC zoom loader below, so they must stay declared ahead of it.
        boolean hasExoZoom = prefs.contains(exoZoomKey);
        // Stored zoom values; the VLC zoom setting below stores the same values
        final String TEXT_EXO_FILL = StringDecoder.decode("ScKit-25e697a9a15964443000bd447b073f15", "ScKit-216c3414d9f77074");
        final String TEXT_EXO_ZOOM = StringDecoder.decode("ScKit-f5a791b91166e198d564618c16f93f72", "ScKit-216c3414d9f77074");
        final String TEXT_EXO_FIXED_HEIGHT = StringDecoder.decode("ScKit-90e6ee1f05e05a4f4b69b4ae572e28dc", "ScKit-216c3414d9f77074");
        final String TEXT_EXO_FIXED_WIDTH = StringDecoder.decode("ScKit-e268290b0428fd627883c4ea6120f907", "ScKit-216c3414d9f77074");
        final String TEXT_EXO_BEST_FIT = StringDecoder.decode("ScKit-42574f55101e7f264caba6a1850ad4c8", "ScKit-216c3414d9f77074");
        if (hasExoZoom) {
            // Fill is the fallback passed to getString. It is only used if the key vanished
            // between contains() and getString.
            String exoZoomValue = Objects.requireNonNull(prefs.getString(exoZoomKey, TEXT_EXO_FILL));
            if (exoZoomValue.equals(TEXT_EXO_BEST_FIT)) {
                exoZoomBestFitRadio.setChecked(true);
            } else if (exoZoomValue.equals(TEXT_EXO_FIXED_WIDTH)) {
                exoZoomFixedWidthRadio.setChecked(true);
            } else if (exoZoomValue.equals(TEXT_EXO_FIXED_HEIGHT)) {
                exoZoomFixedHeightRadio.setChecked(true);
            } else if (exoZoomValue.equals(TEXT_EXO_FILL)) {
                exoZoomFillRadio.setChecked(true);
            } else if (exoZoomValue.equals(TEXT_EXO_ZOOM)) {
                exoZoomZoomRadio.setChecked(true);
            }
        }

        // Maps the shared constants onto VLC buttons by position: best fit checks best fit, fixed
        // width checks 16:9, fixed height checks 4:3, fill checks original, and zoom checks fill.
        // For example, a stored value equal to TEXT_EXO_FILL checks vlcZoomOrigRadio, not
        // vlcZoomFillRadio.
        String vlcZoomKey = StringDecoder.decode("ScKit-e8435f88e2c37ef199a108b5749a4e359c5753d2656474cbd3fb67e27800ad9e", "ScKit-4f95921dfaeef353");
        if (prefs.contains(vlcZoomKey)) {
            String vlcZoomValue = Objects.requireNonNull(prefs.getString(vlcZoomKey, TEXT_EXO_FILL));
            if (vlcZoomValue.equals(TEXT_EXO_BEST_FIT)) {
                vlcZoomBestFitRadio.setChecked(true);
            } else if (vlcZoomValue.equals(TEXT_EXO_FIXED_WIDTH)) {
                vlcZoom169Radio.setChecked(true);
            } else if (vlcZoomValue.equals(TEXT_EXO_FIXED_HEIGHT)) {
                vlcZoom43Radio.setChecked(true);
            } else if (vlcZoomValue.equals(TEXT_EXO_FILL)) {
                vlcZoomOrigRadio.setChecked(true);
            } else if (vlcZoomValue.equals(TEXT_EXO_ZOOM)) {
                vlcZoomFillRadio.setChecked(true);
            }
        }

        // The subtitle and hardware loaders below reuse TEXT_YES and TEXT_NO, so these must be
        // decoded before those loaders run.
        String exoSubtitlesKey = StringDecoder.decode("ScKit-fc71885a8198df6ef13103b671f71ae755fde0ed56d9fa41ec778cdc1197bc9e", "ScKit-80dd28ebb7c22692");
        boolean hasExoSubtitles = prefs.contains(exoSubtitlesKey);
        // Yes/no values shared by the subtitles and hardware decoding settings
        final String TEXT_NO = StringDecoder.decode("ScKit-3c25ca73b8d1b678c80e0145b8323ccf", "ScKit-80dd28ebb7c22692");
        final String TEXT_YES = StringDecoder.decode("ScKit-3a5d56f83fda71fe257879f86d9eb16d", "ScKit-80dd28ebb7c22692");
        if (hasExoSubtitles) {
            // getString is called once per branch. The key is known to exist, so both calls return
            // the same stored string. A value that is neither yes nor no checks no subtitle
            // button.
            if (prefs.getString(exoSubtitlesKey, TEXT_YES).equals(TEXT_YES)) {
                exoSubtitlesYesRadio.setChecked(true);
            } else if (prefs.getString(exoSubtitlesKey, TEXT_YES).equals(TEXT_NO)) {
                exoSubtitlesNoRadio.setChecked(true);
            }
        }

        String vlcSubtitlesKey = StringDecoder.decode("ScKit-fc71885a8198df6ef13103b671f71ae7b0f18566748b3a8c7e4320f7ec6356bc", "ScKit-80dd28ebb7c22692");
        // Here the value is read once, and the no case is tested before yes. A value that is
        // neither leaves both VLC subtitle buttons unchecked.
        if (prefs.contains(vlcSubtitlesKey)) {
            String vlcSubtitlesValue = Objects.requireNonNull(prefs.getString(vlcSubtitlesKey, TEXT_YES));
            if (vlcSubtitlesValue.equals(TEXT_NO)) {
                vlcSubtitlesNoRadio.setChecked(true);
            } else if (vlcSubtitlesValue.equals(TEXT_YES)) {
                vlcSubtitlesYesRadio.setChecked(true);
            }
        }

        // The volume setting is shared by both players
        String volumeKey = StringDecoder.decode("ScKit-4ad77359306c27733add0d9d129c9804", "ScKit-a5fba97b1dd29359");
        if (prefs.contains(volumeKey)) {
            // TEXT_90 is both the getString fallback and the string matched for the 90 buttons.
            // For example, a stored value equal to TEXT_90 checks exoVol90Radio and vlcVol90Radio
            // together.
            final String TEXT_90 = StringDecoder.decode("ScKit-df82b94c57b20629135fe5bf7428d95a", "ScKit-a5fba97b1dd29359");
            String volumeValue = Objects.requireNonNull(prefs.getString(volumeKey, TEXT_90));
            // Each match checks the ExoPlayer and VLC buttons of the same level, so both panels
            // show the value read from this one key.
            if (volumeValue.equals(StringDecoder.decode("ScKit-af460b144a419e44dccdb9b533c4a1bf", "ScKit-6daa3636bdf38786"))) {
                exoVol60Radio.setChecked(true);
                vlcVol60Radio.setChecked(true);
            } else if (volumeValue.equals(StringDecoder.decode("ScKit-5e045958c17acef3306bddaca719bfeb", "ScKit-6daa3636bdf38786"))) {
                exoVol70Radio.setChecked(true);
                vlcVol70Radio.setChecked(true);
            } else if (volumeValue.equals(StringDecoder.decode("ScKit-480b2724be541c1eb9768130552d6d12", "ScKit-a5fba97b1dd29359"))) {
                exoVol80Radio.setChecked(true);
                vlcVol80Radio.setChecked(true);
            } else if (volumeValue.equals(TEXT_90)) {
                exoVol90Radio.setChecked(true);
                vlcVol90Radio.setChecked(true);
            } else if (volumeValue.equals(StringDecoder.decode("ScKit-954e3ae1765709b91b2aadd787d39d33", "ScKit-a5fba97b1dd29359"))) {
                exoVol100Radio.setChecked(true);
                vlcVol100Radio.setChecked(true);
            }
        }

        String vlcHwKey = StringDecoder.decode("ScKit-b836cb59d4bd493d7db82bb0c04dda0b", "ScKit-6daa3636bdf38786");
        // Same double getString pattern as the ExoPlayer subtitle loader. An unrecognised value
        // leaves both hardware buttons unchecked.
        if (prefs.contains(vlcHwKey)) {
            if (prefs.getString(vlcHwKey, TEXT_YES).equals(TEXT_YES)) {
                vlcHwYesRadio.setChecked(true);
            } else if (prefs.getString(vlcHwKey, TEXT_YES).equals(TEXT_NO)) {
                vlcHwNoRadio.setChecked(true);
            }
        }

        // get selected radio button from radioGroup onClick
        exoUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constants are decoded again on every click. They are local to this listener
                // and separate from the loader's constants of the same names.
                final String TEXT_EXO_FIXED_HEIGHT = StringDecoder.decode("ScKit-8beffaf0ed20e3feb10a8a3d79a16d11", "ScKit-e801e22247ce7d50");
                final String TEXT_EXO_FIXED_WIDTH = StringDecoder.decode("ScKit-b8075b59a28a9690fd7a03a1f4a05419", "ScKit-e801e22247ce7d50");
                final String TEXT_EXO_ZOOM = StringDecoder.decode("ScKit-ebbd362f0fa10938e64e0c064dfffb49", "ScKit-e801e22247ce7d50");
                final String TEXT_EXO_FILL = StringDecoder.decode("ScKit-7da78f4a555f33e6de30fc4d7fa52a80", "ScKit-e801e22247ce7d50");
                final String TEXT_EXO_BEST_FIT = StringDecoder.decode("ScKit-bee3ab8d89d8e1b03800be13568b3dab", "ScKit-e801e22247ce7d50");

                final String TEXT_60 = StringDecoder.decode("ScKit-da79508ed924fc251ac55fa11c80833f", "ScKit-e801e22247ce7d50");
                final String TEXT_70 = StringDecoder.decode("ScKit-473755370e55365a8414da6d8845a51f", "ScKit-e801e22247ce7d50");
                final String TEXT_80 = StringDecoder.decode("ScKit-88aca62bec21ff74367ed44db65ff8fc", "ScKit-e801e22247ce7d50");
                final String TEXT_90 = StringDecoder.decode("ScKit-e76a4734974c066034c6aa31fbb5fccb", "ScKit-e801e22247ce7d50");
                final String TEXT_100 = StringDecoder.decode("ScKit-afe72d7dc5c712c99f8febabb39c9fc7", "ScKit-e801e22247ce7d50");

                final String TEXT_YES = StringDecoder.decode("ScKit-3f8952ab65adc5561a7e765b42a8a925", "ScKit-e801e22247ce7d50");
                final String TEXT_NO = StringDecoder.decode("ScKit-40e570423952322bd771d7054f4bf03b", "ScKit-e801e22247ce7d50");

                final String TEXT_10 = StringDecoder.decode("ScKit-1dbb011d08918fb7d5d70ceacc120561", "ScKit-e801e22247ce7d50");
                final String TEXT_20 = StringDecoder.decode("ScKit-f4ac63f0ccd4cde1ada89e3555ec49e6", "ScKit-e801e22247ce7d50");
                final String TEXT_30 = StringDecoder.decode("ScKit-9ad5e7d1c4aae8bd4ca643f4b5c43bbe", "ScKit-e801e22247ce7d50");
                final String TEXT_40 = StringDecoder.decode("ScKit-dd36ce5c90f15f60b75348b3bfcf0a9e", "ScKit-e801e22247ce7d50");
                final String TEXT_50 = StringDecoder.decode("ScKit-f53cbc1552f3df834d558a155d3e5544", "ScKit-e801e22247ce7d50");

                // The ifs are independent, not else-if. If several buttons reported checked, the
                // last one tested would win. If none is checked, exoSeekDuration keeps its
                // previous value, which is its starting default or whatever an earlier click on
                // this screen set.
                if(exoSeek10Radio.isChecked()){
                    exoSeekDuration = TEXT_10;
                }
                if(exoSeek20Radio.isChecked()){
                    exoSeekDuration = TEXT_20;
                }
                if(exoSeek30Radio.isChecked()){
                    exoSeekDuration = TEXT_30;
                }
                if(exoSeek40Radio.isChecked()){
                    exoSeekDuration = TEXT_40;
                }
                if(exoSeek50Radio.isChecked()){
                    exoSeekDuration = TEXT_50;
                }

                // Same last-checked-wins rule. Checking no zoom button leaves exoZoom at its empty
                // start or its last saved choice.
                if(exoZoomBestFitRadio.isChecked()){
                    exoZoom = TEXT_EXO_BEST_FIT;
                }
                if(exoZoomFixedHeightRadio.isChecked()){
                    exoZoom = TEXT_EXO_FIXED_HEIGHT;
                }
                if(exoZoomFixedWidthRadio.isChecked()){
                    exoZoom = TEXT_EXO_FIXED_WIDTH;
                }
                if(exoZoomFillRadio.isChecked()){
                    exoZoom = TEXT_EXO_FILL;
                }
                if(exoZoomZoomRadio.isChecked()){
                    exoZoom = TEXT_EXO_ZOOM;
                }

                // With neither subtitle button checked, exoSubtitles keeps the value given in the
                // constructor.
                if(exoSubtitlesYesRadio.isChecked()){
                    exoSubtitles = TEXT_YES;
                }
                if(exoSubtitlesNoRadio.isChecked()){
                    exoSubtitles = TEXT_NO;
                }

                // exoVolume, not vlcVolume, is set here. The two fields diverge once either Update
                // button is used.
                if(exoVol60Radio.isChecked()){
                    exoVolume = TEXT_60;
                }
                if(exoVol70Radio.isChecked()){
                    exoVolume = TEXT_70;
                }
                if(exoVol80Radio.isChecked()){
                    exoVolume = TEXT_80;
                }
                if(exoVol90Radio.isChecked()){
                    exoVolume = TEXT_90;
                }
                if(exoVol100Radio.isChecked()){
                    exoVolume = TEXT_100;
                }

                // All four ExoPlayer values go through one editor, so they are written as a single
                // batch.
                SharedPreferences.Editor mEditor = prefs.edit();
                mEditor.putString(StringDecoder.decode("ScKit-7262b632ea6982fae0baad76a6459605dcc8dd95645169e0755dd5e31e11fa4d", "ScKit-e801e22247ce7d50"), exoZoom);
                mEditor.putString(StringDecoder.decode("ScKit-5f314e02dc13a84c6a79fd3464f11dfd8a0861850f0680e9541c69627fee811a", "ScKit-e801e22247ce7d50"), exoSubtitles);
                mEditor.putString(StringDecoder.decode("ScKit-9693a8f00777766be357c4915f755ce9", "ScKit-e801e22247ce7d50"), exoVolume);
                mEditor.putString(StringDecoder.decode("ScKit-f3e117f5185be86fc271b2afead91d8d5a6a6f97742a5ce85a5660ccf271981a", "ScKit-0363e73588ad36bc"), exoSeekDuration);
                // apply queues the write in the background; commit then writes on the UI thread
                // and returns a success flag, which is ignored here.
                mEditor.apply();
                mEditor.commit();
            }
        });

        // Mirrors the ExoPlayer Update listener but writes five values, adding hardware decoding.
        // Its constants are decoded locally on each click.
        vlcUpdateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String TEXT_VLC_FILL = StringDecoder.decode("ScKit-35c030a4b40eac7dfd6599d244bbca34", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_VLC_ORIGINAL = StringDecoder.decode("ScKit-c99935857f51d7f59005bdb1dd8bb2a7", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_VLC_BEST_FIT = StringDecoder.decode("ScKit-967e6b6c1b746c9279b4faf60b656b14", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_VLC_16_9 = StringDecoder.decode("ScKit-9da2c7fb36867975d838c4d503437dbf", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_VLC_4_3 = StringDecoder.decode("ScKit-a90a4885f7012f8da1a47da77ec9421a", "ScKit-7c9f2bce2db99ae4");

                final String TEXT_VLC_60 = StringDecoder.decode("ScKit-c9b9cde0252506f1289c9152fcf23ba0", "ScKit-90ab6cd59d0b2c89");
                final String TEXT_VLC_70 = StringDecoder.decode("ScKit-244c86b7a8d3f4b4b3fcb83115c8ac49", "ScKit-90ab6cd59d0b2c89");
                final String TEXT_VLC_80 = StringDecoder.decode("ScKit-579bb2829cf501b2e2a7a759106b7f8f", "ScKit-90ab6cd59d0b2c89");
                final String TEXT_VLC_90 = StringDecoder.decode("ScKit-378c3de45911cb3628e951c448aa2c48", "ScKit-90ab6cd59d0b2c89");
                final String TEXT_VLC_100 = StringDecoder.decode("ScKit-882aaefa9aba7789a5d60e4b791f6cb6", "ScKit-90ab6cd59d0b2c89");

                final String TEXT_VLC_YES = StringDecoder.decode("ScKit-87095e4ce2588544c5c35217bd2c62a9", "ScKit-90ab6cd59d0b2c89");
                final String TEXT_VLC_NO = StringDecoder.decode("ScKit-80676970058c16c678748fcfdd45371d", "ScKit-90ab6cd59d0b2c89");

                final String TEXT_1 = StringDecoder.decode("ScKit-6bf1fd8651668cbc661144b9a94a4733", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_15 = StringDecoder.decode("ScKit-f5cb4b408e5ff1d32b5a59c8c5485d9b", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_2 = StringDecoder.decode("ScKit-0988d6c3190f10661335bc7f72375a11", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_3 = StringDecoder.decode("ScKit-cde8d3a5259472a5c3efbd2f345b9db6", "ScKit-7c9f2bce2db99ae4");
                final String TEXT_5 = StringDecoder.decode("ScKit-7ddcbd53ae5c22882b9b9216c87e6027", "ScKit-7c9f2bce2db99ae4");

                // Same independent-if pattern as the ExoPlayer listener. An unchecked group keeps
                // vlcSeek at its field default or its last value.
                if(vlcSeek1Radio.isChecked()){
                    vlcSeek = TEXT_1;
                }
                if(vlcSeek15Radio.isChecked()){
                    vlcSeek = TEXT_15;
                }
                if(vlcSeek2Radio.isChecked()){
                    vlcSeek = TEXT_2;
                }
                if(vlcSeek3Radio.isChecked()){
                    vlcSeek = TEXT_3;
                }
                if(vlcSeek5Radio.isChecked()){
                    vlcSeek = TEXT_5;
                }

                // The VLC zoom strings saved here come from this listener's own constants, not
                // from the five constants the loader compares against.
                if(vlcZoomBestFitRadio.isChecked()){
                    vlcZoom = TEXT_VLC_BEST_FIT;
                }
                if(vlcZoom169Radio.isChecked()){
                    vlcZoom = TEXT_VLC_16_9;
                }
                if(vlcZoom43Radio.isChecked()){
                    vlcZoom = TEXT_VLC_4_3;
                }
                if(vlcZoomOrigRadio.isChecked()){
                    vlcZoom = TEXT_VLC_ORIGINAL;
                }
                if(vlcZoomFillRadio.isChecked()){
                    vlcZoom = TEXT_VLC_FILL;
                }

                if(vlcSubtitlesYesRadio.isChecked()){
                    vlcSubtitles = TEXT_VLC_YES;
                }
                if(vlcSubtitlesNoRadio.isChecked()){
                    vlcSubtitles = TEXT_VLC_NO;
                }

                // Only vlcVolume changes here. It started equal to exoVolume through the chained
                // field initializer.
                if(vlcVol60Radio.isChecked()){
                    vlcVolume = TEXT_VLC_60;
                }
                if(vlcVol70Radio.isChecked()){
                    vlcVolume = TEXT_VLC_70;
                }
                if(vlcVol80Radio.isChecked()){
                    vlcVolume = TEXT_VLC_80;
                }
                if(vlcVol90Radio.isChecked()){
                    vlcVolume = TEXT_VLC_90;
                }
                if(vlcVol100Radio.isChecked()){
                    vlcVolume = TEXT_VLC_100;
                }

                // The no case is tested before yes; if both reported checked, yes would win.
                if(vlcHwNoRadio.isChecked()){
                    vlcHardwareDecoding = TEXT_VLC_NO;
                }
                if(vlcHwYesRadio.isChecked()){
                    vlcHardwareDecoding = TEXT_VLC_YES;
                }

                // All five VLC values are written in one batch, then committed the same way as in
                // the ExoPlayer listener.
                SharedPreferences.Editor mEditor1 = prefs.edit();
                mEditor1.putString(StringDecoder.decode("ScKit-bc79ad1a342d87c419ef3a39807e14a3592010bac159d4fe8f04c8a4cd5de809", "ScKit-90ab6cd59d0b2c89"), vlcZoom);
                mEditor1.putString(StringDecoder.decode("ScKit-f9f2680d8a49971304a55dc55fb81762c056ab0630a4290bd614283c19aa6d08", "ScKit-90ab6cd59d0b2c89"), vlcSubtitles);
                mEditor1.putString(StringDecoder.decode("ScKit-ec48837b4392a5830ca204d75ca03565", "ScKit-90ab6cd59d0b2c89"), vlcVolume);
                mEditor1.putString(StringDecoder.decode("ScKit-f6e5cef5add44a678bb29cbdc8ab8477592010bac159d4fe8f04c8a4cd5de809", "ScKit-90ab6cd59d0b2c89"), vlcSeek);
                mEditor1.putString(StringDecoder.decode("ScKit-81b7ff8a6473c885f9224e933f691622", "ScKit-90ab6cd59d0b2c89"), vlcHardwareDecoding);
                mEditor1.apply();
                mEditor1.commit();
            }
        });

        // Cancel finishes without writing. Any radio changes made since the last Update are lost,
        // and the stored preferences stay as they were.
        exoCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        vlcCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Writes four fixed decoded key/value pairs, then checks four ExoPlayer buttons. The
        // pending fields such as exoZoom are left unchanged, but the next Update click reads the
        // radios again and stores what these buttons stand for.
        exoResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor mEditor = prefs.edit();
                mEditor.putString(StringDecoder.decode("ScKit-c3149fce5a2bf1749a53bc27f4a1a15ec36d12888eae0b70cc062a24c63c2786", "ScKit-495b9800dad96c4c"), StringDecoder.decode("ScKit-086c38d34c595e40fcd60278ea5ca7fc", "ScKit-495b9800dad96c4c"));
                mEditor.putString(StringDecoder.decode("ScKit-9076a98dea7cae12c96c715c07325c79ee4f47e723f184ed04093579b0f4c3f0", "ScKit-495b9800dad96c4c"),StringDecoder.decode("ScKit-683ac2ae0d98ff998993d9e9645cc029", "ScKit-495b9800dad96c4c"));
                mEditor.putString(StringDecoder.decode("ScKit-93d0509fc95596245c9b4c73e113efb9", "ScKit-495b9800dad96c4c"),StringDecoder.decode("ScKit-fa3cd42af54b9638848302b0f6ff3632", "ScKit-495b9800dad96c4c"));
                mEditor.putString(StringDecoder.decode("ScKit-45e701c4d6de5059f3d0339f18928a31c36d12888eae0b70cc062a24c63c2786", "ScKit-495b9800dad96c4c"),StringDecoder.decode("ScKit-af4ccb26bbb85eeecdee01649e6de34d", "ScKit-495b9800dad96c4c"));
                mEditor.apply();
                mEditor.commit();
                // The on-screen selection is set directly here, not reloaded from preferences, so
                // the stored values and the buttons checked here are two separate steps.
                exoSubtitlesYesRadio.setChecked(true);
                exoVol90Radio.setChecked(true);
                exoSeek40Radio.setChecked(true);
                exoZoomFillRadio.setChecked(true);
            }
        });

        // VLC counterpart of Reset. It writes five fixed key/value pairs, including hardware
        // decoding, then checks five VLC buttons.
        vlcResetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor mEditor = prefs.edit();
                mEditor.putString(StringDecoder.decode("ScKit-8a03b8fce52128cb371099d713b1aceb319c74866191aa32ded26ad84f516ab3", "ScKit-e17be2f6876ddb54"), StringDecoder.decode("ScKit-ee2f5aad3e6edb6a04007fa3e12f783b", "ScKit-e17be2f6876ddb54"));
                mEditor.putString(StringDecoder.decode("ScKit-7ee701c99745890474ae8d8b3eda94ed9dd1b0a38709d541484f98769e90bb86", "ScKit-e17be2f6876ddb54"),StringDecoder.decode("ScKit-b716b6fc137cded2e94ffa13c1ae304b", "ScKit-62838dfd2701ac37"));
                mEditor.putString(StringDecoder.decode("ScKit-8653f38037dbaf1ebc4e0d80b9dc9f4b", "ScKit-62838dfd2701ac37"),StringDecoder.decode("ScKit-da74d883d1ff4684317efd2711417f7b", "ScKit-62838dfd2701ac37"));
                mEditor.putString(StringDecoder.decode("ScKit-237ef454cab8c6a8710e9b92cbe77a8969f130b98eb7d49afe8a4bc70f26216b", "ScKit-62838dfd2701ac37"),StringDecoder.decode("ScKit-e82b6916863fd72a369684fa14345a98", "ScKit-62838dfd2701ac37"));
                mEditor.putString(StringDecoder.decode("ScKit-f5cc4b1358e332d43adf3f84d95102a3", "ScKit-62838dfd2701ac37"),StringDecoder.decode("ScKit-b716b6fc137cded2e94ffa13c1ae304b", "ScKit-62838dfd2701ac37"));
                mEditor.apply();
                mEditor.commit();
                // Only the VLC volume buttons are checked here, although the loader shows the
                // stored volume on both panels. The ExoPlayer volume buttons on screen are left
                // alone until the activity is created again.
                vlcSubtitlesYesRadio.setChecked(true);
                vlcVol90Radio.setChecked(true);
                vlcSeek15Radio.setChecked(true);
                vlcZoomFillRadio.setChecked(true);
                vlcHwYesRadio.setChecked(true);
            }
        });
    }
}
