/*
 * Background thread that, once a second until interrupted, posts a task to the UI thread of a
 * ChannelListActivity that writes the current date into dateText and the current time into
 * timeText. The time pattern is chosen on each tick from activity.savedCategory: one pattern when
 * it equals a decoded value, another otherwise.
 */
package com.synolix.worldwidemediaxc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import strings.decoder.StringDecoder;

/* This thread will wait 1 second until updating clock and start new execution */
public final class ClockThread extends Thread {
	/**
	 * Activity whose text views are updated and whose savedCategory selects the time pattern.
	 */
	public final ChannelListActivity activity;

	@Override
	public void run() {
		try {
			// An interrupt ends the loop either at this check or through the InterruptedException
			// thrown by sleep, which is caught below and lets run return.
			while (!isInterrupted()) {
				Thread.sleep(1000);
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// New formatters are built on each tick, so a change to savedCategory
						// shows up within one second.
						DateFormat dfDate = new SimpleDateFormat(StringDecoder.decode("ScKit-5f4616e1d1009dd8611d5d1eb2c0d0a4beeb6512306dc3199129a4fc164c514a", "ScKit-65f2d53a23b285d0"));
						DateFormat dfTime = activity.savedCategory.equals(StringDecoder.decode("ScKit-3b5cd3369588d8e10158695f2c92cc14", "ScKit-65f2d53a23b285d0")) ? new SimpleDateFormat(StringDecoder.decode("ScKit-4103c2c33f9c5a678085ebe817a4b063", "ScKit-65f2d53a23b285d0")) : new SimpleDateFormat(StringDecoder.decode("ScKit-d7ba920ffe7aa2e9de65b0c4e8d9f0dd", "ScKit-65f2d53a23b285d0"));
						activity.dateText.setText(dfDate.format(new Date()));
						activity.timeText.setText(dfTime.format(new Date()));
					}
				});
			}
		} catch (InterruptedException ignored) {
		}
	}

	public ClockThread(ChannelListActivity activity) {
		this.activity = activity;
	}
}
