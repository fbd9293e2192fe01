/*
 * Shows a maintenance notice and lets the user go back to SplashActivity to check again. The
 * notice is built from the launching intent's extras, and the support line comes from values saved
 * in shared preferences. onCreate must run first: it binds the views, opens the preferences and
 * fills both text views. The click handler it installs replaces this activity with a new
 * SplashActivity. onWindowFocusChanged hides the system bars whenever the window gains focus,
 * unless Methods reports both a special device model and a system UI exemption.
 */
package com.synolix.worldwidemediaxc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import strings.decoder.StringDecoder;

public class MaintenanceActivity extends Activity {

    // General
    public MaintenanceActivity activity = this;

    // UI
    public Button checkButton;
    public TextView supportText, messageText;

    // Preferences
    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintenance);

        // Display cutout mode exists only from API 28; short-edges mode lets the layout extend
        // into a notch along the short screen edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        // Load Background Image
        ImageView img_bg = findViewById(R.id.img_bg);
        if (Methods.isFlagStored(activity)) {
            img_bg.setBackgroundResource(R.drawable.corner_shadow);
        } else {
            img_bg.setBackgroundResource(R.drawable.bg2);
        }

        // Preferences
        prefs = activity.getSharedPreferences(Config.BUNDLE_ID, Context.MODE_PRIVATE);

        // UI
        checkButton = findViewById(R.id.btn_check_mt);
        supportText = findViewById(R.id.txt_support_mt);
        messageText = findViewById(R.id.txt_message_mt);

        // Message and finish date from the intent extras
        Bundle bundle = this.getIntent().getExtras();
        // The notice is the first extra, then fixed decoded strings around the xc_maint_finish
        // resource text, then a date that Methods.parseToDateString formats from a second extra.
        // getExtras returns null for an intent without extras, so callers must supply both extras.
        String message = bundle.getString(StringDecoder.decode("ScKit-d37e1688b8230684b71dccb3e10717b2", "ScKit-8bc23ff6602aaa54"))
                         + StringDecoder.decode("ScKit-121780b9d0bd108dadf2ad90f7f53c33", "ScKit-eeb507903cc17b3d")
                         + activity.getString(R.string.xc_maint_finish)
                         + StringDecoder.decode("ScKit-b60b9ed511414db90aa204d35ead8c73", "ScKit-eeb507903cc17b3d")
                         + Methods.parseToDateString(bundle.getString(StringDecoder.decode("ScKit-b641262addc01f31e46d507d1e33a7d2", "ScKit-eeb507903cc17b3d")));
        // The support line below joins two preference values with a fixed decoded string;
        // getString defaults to null, and Java string concatenation renders a missing value as the
        // text null.
        messageText.setText(message);

        // Support text from preferences
        supportText.setText(prefs.getString(StringDecoder.decode("ScKit-c08b0b28bb8f7e20838a6c38bac51520", "ScKit-eeb507903cc17b3d"), null)
                            + StringDecoder.decode("ScKit-934d3ed6c0580403c681a30d5a827ee3", "ScKit-eeb507903cc17b3d")
                            + prefs.getString(StringDecoder.decode("ScKit-8c27cb2ae249b961e85d8e46b2c40210", "ScKit-eeb507903cc17b3d"), null));

        // Button restarts from the splash screen
        checkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // A new SplashActivity is started and this one is finished, so pressing back from
                // the splash screen does not return to the maintenance notice.
                Intent i = new Intent(MaintenanceActivity.this, SplashActivity.class);
                startActivity(i);
                finish();
            }
        });
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // This runs only when focus is gained, so the bars are hidden again after a dialog or
        // another window gives focus back; devices that are both a special model and exempt keep
        // their system bars.
        if (hasFocus && !(Methods.isSpecialDeviceModel() && Methods.isSystemUiExempt(activity))) {
            // API 30 and later use WindowInsetsController, which can be null and is checked first;
            // with swipe behaviour a swipe shows the bars briefly and they hide again without
            // further calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                getWindow().setDecorFitsSystemWindows(false);
                if (getWindow().getInsetsController() != null) {
                    getWindow().getInsetsController().hide(WindowInsets.Type.statusBars()
                            | WindowInsets.Type.navigationBars());
                    getWindow().getInsetsController().setSystemBarsBehavior(
                            WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                }
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                // Each setSystemUiVisibility call replaces the whole flag set, so this call
                // decides the result: immersive full screen with status and navigation bars hidden
                // and content laid out behind them.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Nothing is added to the platform's resume handling.
     */
    @Override
    public final void onResume() {
        super.onResume();
    }
}
