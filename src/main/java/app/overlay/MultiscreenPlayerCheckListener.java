/*
 * Binds PlayerChoiceListener to the multiscreen choice. Its preference key comes from
 * StringDecoder.decode, and rb_ms_exo is the button stored as ExoPlayer; any other checked button
 * stores the VLC value.
 */
package app.overlay;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The multiscreen radio group of the player dialog: stores the player chosen for multiscreen.
 */
public final class MultiscreenPlayerCheckListener extends PlayerChoiceListener {

    public MultiscreenPlayerCheckListener(SettingsMenuActivity activity, View dialogView) {
        super(activity, dialogView, StringDecoder.decode("ScKit-bf8ee27147235dfbf2c58b985d16934c", "ScKit-cd00be89dbafe2db"), R.id.rb_ms_exo);
    }
}
