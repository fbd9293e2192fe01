/*
 * Writes one preference for each radio-group change. The key and the ExoPlayer button id are fixed
 * at construction, so each content type needs its own instance or subclass.
 */
package app.overlay;

import android.view.View;
import android.widget.RadioGroup;

import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * A player radio group of the player dialog: stores the chosen player of one content type. The
 * ExoPlayer choice is stored as the value the dialog checks for; any other stored value means VLC.
 */
public class PlayerChoiceListener implements RadioGroup.OnCheckedChangeListener {

    /** The stored value of the VLC choice. */
    public static final String VLC = "vlc";

    public final SettingsMenuActivity activity;
    public final View dialogView;
    private final String key;
    private final int exoButtonId;

    public PlayerChoiceListener(SettingsMenuActivity activity, View dialogView, String key, int exoButtonId) {
        this.activity = activity;
        this.dialogView = dialogView;
        this.key = key;
        this.exoButtonId = exoButtonId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the exact ExoPlayer button id yields the decoded ExoPlayer value. Every other id,
        // including -1 when the group's check is cleared, stores VLC.
        String value = checkedId == exoButtonId
                ? StringDecoder.decode("ScKit-e7d935db5bcde1e401ae5dbd3e0a3eb4", "ScKit-a3e3d07c50f41666") : VLC;
        activity.prefs.edit().putString(key, value).apply();
    }
}
