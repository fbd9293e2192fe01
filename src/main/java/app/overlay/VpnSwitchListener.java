/*
 * Stores the VPN screen's on/off switch in that screen's preferences. Each change opens an editor
 * on activity.prefs. It writes the decoded key with the decoded "on" value when checked, and
 * removes the key when unchecked. An unchecked switch therefore leaves no entry at all.
 */
package app.overlay;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.synolix.worldwidemediaxc.OpenVPNActivity;

import strings.decoder.StringDecoder;

/**
 * The VPN screen's on/off switch: keeps its state in the screen's preferences, under the key and
 * "on" value that OpenVPNActivity.onCreate reads back; off removes the key.
 */
public class VpnSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final OpenVPNActivity activity;

    public VpnSwitchListener(OpenVPNActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The key is decoded again on every change, and the same key serves both the write and the
        // removal.
        String switchKey = StringDecoder.decode("ScKit-ddf6a9f2d1dc3406ad247bdb0a94b897", "ScKit-4a63b220587e671e");
        SharedPreferences.Editor editor = activity.prefs.edit();
        if (isChecked) {
            editor.putString(switchKey, StringDecoder.decode("ScKit-9f4d29cfe86317f0ad44b89005930c61", "ScKit-4a63b220587e671e"));
        } else {
            editor.remove(switchKey);
        }
        // apply() saves in the background, so the method returns before the value reaches storage.
        editor.apply();
    }
}
