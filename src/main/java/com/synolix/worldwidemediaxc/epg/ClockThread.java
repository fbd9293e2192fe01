/*
 * Shows the current time in the EPG screen's left date label and refreshes it about once a second,
 * using one of two date patterns chosen by a stored setting. The loop only sleeps on its own
 * thread. The label write is posted through runOnUiThread because Android views must be changed on
 * the main thread. Interrupting the thread ends the loop, either through the isInterrupted check
 * or through the InterruptedException thrown by sleep.
 */
package com.synolix.worldwidemediaxc.epg;

import android.content.SharedPreferences;
import android.widget.TextView;

import settings.SettingsStore;
import locator.ServiceLocator;

import com.synolix.worldwidemediaxc.util.Methods;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.decoder.StringDecoder;

public final class ClockThread extends Thread {
    public final EPGActivityXMLTV epgActivity;

    public ClockThread(EPGActivityXMLTV epgActivity) {
        this.epgActivity = epgActivity;
    }

    @Override
    public final void run() {
        try {
            while (!isInterrupted()) {
                // The first update comes one second after start, so the label keeps its old text
                // until then.
                Thread.sleep(1000);
                this.epgActivity.runOnUiThread(new Runnable() {
                    @Override // java.lang.Runnable
                    public final void run() {
                        TextView leftDateText = ClockThread.this.epgActivity.Text_Left_Date;
                        SharedPreferences sharedPreferences = Methods.appPreferences;
                        // The setting is read again on every tick, so a change of pattern shows up
                        // within a second.
                        leftDateText.setText((((SettingsStore) ServiceLocator.getSettings()).getString(StringDecoder.decode("ScKit-a3cadeea76c4f26929092b710198aeb2", "ScKit-90dfc1347f663968"), StringDecoder.decode("ScKit-a7162c991a4cb777d9ff2d4946ca80ec", "ScKit-90dfc1347f663968")).equals(StringDecoder.decode("ScKit-a80e1f23f938c7cf29c69ee33a55f52e", "ScKit-90dfc1347f663968")) ? new SimpleDateFormat(StringDecoder.decode("ScKit-8238aa53a24900167e7902b188e30522", "ScKit-90dfc1347f663968")) : new SimpleDateFormat(StringDecoder.decode("ScKit-0b4a040449157171cd2159595fa97544", "ScKit-90dfc1347f663968"))).format(new Date()));
                    }
                });
            }
        } catch (InterruptedException unused) {
        }
    }
}
