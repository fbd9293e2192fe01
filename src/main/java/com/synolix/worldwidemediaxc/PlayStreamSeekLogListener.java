/*
 * Only logs: every message and the tag are fixed decoded strings, and no callback reads the seek
 * bar, progress or fromUser, so neither playback nor the bar's state is changed.
 */
package com.synolix.worldwidemediaxc;

import android.util.Log;
import android.widget.SeekBar;

import strings.decoder.StringDecoder;

/**
 * Seek bar listener that writes debug log entries on progress changes and when tracking stops.
 */
public final class PlayStreamSeekLogListener implements SeekBar.OnSeekBarChangeListener {
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// This fires for user drags and programmatic updates alike because fromUser is not
		// checked, and the progress value is not part of the message.
		Log.d(StringDecoder.decode("ScKit-5331d736bcec5b7450307fa7d15b32e8", "ScKit-bbcf214213f4b225"), StringDecoder.decode("ScKit-c05e2c271a76d9d009e4c79d08899483b71db0820a4cca35096bc5e1bc4e2cab84fe726dcf1d2fa8d22c796550492d7ad7f166862472d4b95d50a293ef6cb54f", "ScKit-bbcf214213f4b225"));
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// This logs under the same tag as progress changes, so the two kinds of entry can be
		// filtered together.
		Log.d(StringDecoder.decode("ScKit-5331d736bcec5b7450307fa7d15b32e8", "ScKit-bbcf214213f4b225"), StringDecoder.decode("ScKit-c05e2c271a76d9d009e4c79d08899483b71db0820a4cca35096bc5e1bc4e2cabe5035889baa186663bc0d4b39fef4fe8", "ScKit-bbcf214213f4b225"));
	}
}
