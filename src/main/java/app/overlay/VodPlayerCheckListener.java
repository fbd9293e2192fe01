/*
 * Configures PlayerChoiceListener for movies. It passes a preference key from StringDecoder.decode
 * and the id of the movie group's exo radio button, and adds no behaviour of its own.
 */
package app.overlay;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The movies radio group of the player dialog: stores the player chosen for movies.
 */
public final class VodPlayerCheckListener extends PlayerChoiceListener {

    public VodPlayerCheckListener(SettingsMenuActivity activity, View dialogView) {
        super(activity, dialogView, StringDecoder.decode("ScKit-ad8661c6d8d4825c9c0a28f2379bd25b", "ScKit-a3e3d07c50f41666"), R.id.rb_vod_exo);
    }
}
