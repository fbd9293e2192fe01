/*
 * Configures the shared behaviour of PlayerChoiceListener for series. It passes the preference key
 * from StringDecoder.decode and the id of the series group's exo radio button. The class adds no
 * code of its own.
 */
package app.overlay;

import android.view.View;

import com.boxbr.orplayer731S8TD.R;
import com.synolix.worldwidemediaxc.SettingsMenuActivity;

import strings.decoder.StringDecoder;

/**
 * The series radio group of the player dialog: stores the player chosen for series.
 */
public final class SeriesPlayerCheckListener extends PlayerChoiceListener {

    public SeriesPlayerCheckListener(SettingsMenuActivity activity, View dialogView) {
        super(activity, dialogView, StringDecoder.decode("ScKit-6b3c18f18171676834922907468812c9a9a02bf106547fc0b4880bbdc3ab25cf", "ScKit-a3e3d07c50f41666"), R.id.rb_series_exo);
    }
}
