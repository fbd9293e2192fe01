package com.synolix.worldwidemediaxc.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Records the scheduled entries that are due. Methods starts it when one is due and stops it
 * when none is.
 */
public class RecordingServices extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
