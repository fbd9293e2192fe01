/*
 * Configures PlayerChoiceListener for live TV. It passes a preference key from
 * StringDecoder.decode and the id of the TV group's exo radio button, and adds no behaviour of its
 * own.
 */
package app.overlay;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The live TV radio group of the player dialog: stores the player chosen for live TV.
 */
public final class TvPlayerCheckListener extends PlayerChoiceListener {

    public TvPlayerCheckListener(SettingsMenuActivity activity, View dialogView) {
        super(activity, dialogView, StringDecoder.decode("ScKit-22596b8ea90ca19204743b748a34638b", "ScKit-9eaef4466bcf3c43"), R.id.rb_tv_exo);
    }
}
