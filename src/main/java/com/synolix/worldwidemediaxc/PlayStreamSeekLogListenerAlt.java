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
public final class PlayStreamSeekLogListenerAlt implements SeekBar.OnSeekBarChangeListener {
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// This fires for user drags and programmatic updates alike because fromUser is not
		// checked, and the progress value is not part of the message.
		Log.d(StringDecoder.decode("ScKit-e2e772736c978f9977231f68abf96464", "ScKit-5c926e313959f639"), StringDecoder.decode("ScKit-28c5ed4b5211aefa0da1de4867adeac0ea96bb921c89673c969b8a885ea237bd421515bc337d46188f68a4fa641e6e112c88cdee8e57ff13a21f8058cef1ddff", "ScKit-5c926e313959f639"));
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// This logs under the same tag as progress changes, a tag that differs from
		// PlayStreamSeekLogListener's, so each listener's entries can be filtered apart.
		Log.d(StringDecoder.decode("ScKit-e2e772736c978f9977231f68abf96464", "ScKit-5c926e313959f639"), StringDecoder.decode("ScKit-28c5ed4b5211aefa0da1de4867adeac0ea96bb921c89673c969b8a885ea237bd6be7dac70dac73680b0347dac318461d", "ScKit-5c926e313959f639"));
	}
}
