/*
 * Sets up the player-choice listener for the catch-up group; the constructor only passes a key and
 * the catch-up Exo radio button's id to PlayerChoiceListener.
 */
package app.overlay;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The catch-up radio group of the player dialog: stores the player chosen for catch-up.
 */
public final class CatchupPlayerCheckListener extends PlayerChoiceListener {

    public CatchupPlayerCheckListener(SettingsMenuActivity activity, View dialogView) {
        super(activity, dialogView, StringDecoder.decode("ScKit-5a5f2e0c6f7538e51655e135be722efbe53c80701c091fd9c5e2712836718961", "ScKit-cd00be89dbafe2db"), R.id.rb_catchup_exo);
    }
}
