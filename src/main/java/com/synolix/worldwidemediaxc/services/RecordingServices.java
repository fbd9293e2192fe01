/*
 * Each start command scans the store's scheduled entries and opens a LibVLC recorder for every due
 * entry that is not already running. Each recorder's player, its LibVLC and its file go into three
 * maps keyed by entry id. A main-looper callback, posted for each recording, ends it after the
 * entry's minutes, refiles the entry and rescans, and that rescan stops the service once no
 * recorder is left. onDestroy cancels pending callbacks and ends whatever is still running. The
 * three maps are filled together in startRecording and emptied together in endRecording.
 */
package com.synolix.worldwidemediaxc.services;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.synolix.worldwidemediaxc.util.Config;
import com.synolix.worldwidemediaxc.util.Methods;

import java.util.ArrayList;
import java.util.HashMap;

import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.MediaPlayer;

import data.PlayerController;
import model.RecordEntry;
import strings.decoder.StringDecoder;

/**
 * Records the scheduled entries that are due. Methods starts it when one is due and stops it
 * when none is.
 *
 * A scheduled entry carries the stream in url, the channel in name, the start in date (the form
 * of Methods.getCurrentDateTime) and the minutes to record in status. While it records, the entry
 * keeps its scheduled type, so Methods keeps the service running, and its status and path show
 * the recording and its file; when the minutes are over it becomes a recording made, of the type
 * the records screen lists under my recordings. The service stops itself when nothing is left to
 * record.
 */
public class RecordingServices extends Service {

    /**
     * Opened in onCreate and closed in onDestroy.
     */
    public PlayerController recordStore;
    /** The status of an entry while it records: the player's recording status. */
    private static final String RECORDING = StringDecoder.decode("ScKit-86c4051aaeca843017b820d8f258381c", "ScKit-a3de077b75ed275d");

    public SharedPreferences prefs;
    /**
     * Main looper, so timed endings run on the same thread as start commands and the maps are only
     * touched from one thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /** The recorders running now, by entry id. */
    public HashMap<String, MediaPlayer> recorders = new HashMap<>();
    /** The LibVLC instance of each running recorder, released with it. */
    public HashMap<String, LibVLC> libraries = new HashMap<>();
    /** The file each running recorder writes, by entry id. */
    public HashMap<String, String> files = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        recordStore = new PlayerController(this);
        prefs = getSharedPreferences(Config.BUNDLE_ID, 0);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        recordDueEntries();
        // Not sticky: the system does not restart the service by itself after its process is
        // killed.
        return START_NOT_STICKY;
    }

    /**
     * Starts a recorder for every scheduled entry that is due and not yet recording (the test
     * Methods.ensureRecordingService makes), then stops the service if none is running.
     */
    public void recordDueEntries() {
        ArrayList<RecordEntry> scheduled = recordStore.getRecords(StringDecoder.decode("ScKit-f44469332f89cc13147f2c0c75edf41e", "ScKit-dd34876cd9c88147"));
        for (RecordEntry entry : scheduled) {
            // A running recorder or a RECORDING status means the entry is already taken, so
            // repeated start commands never open a second recorder for it.
            if (recorders.containsKey(entry.id) || RECORDING.equals(entry.status)) {
                continue;
            }
            // Read again for each entry, so each entry is compared with the time at which it is
            // checked.
            String now = Methods.getCurrentDateTime();
            if (now.equals(entry.date) || Methods.compareDatesWithPattern(now, entry.date).equals(StringDecoder.decode("ScKit-ea44b0190f095b167e60553fe011f1ab", "ScKit-dd34876cd9c88147"))) {
                startRecording(entry);
            }
        }
        // Also reached from every timed ending, so the last recording to finish stops the service.
        if (recorders.isEmpty()) {
            stopSelf();
        }
    }

    /**
     * Records the entry's stream into a file named as the player's recorder names its files, and
     * ends the recording after the entry's minutes.
     */
    public void startRecording(final RecordEntry entry) {
        final int minutes;
        try {
            // status must hold whole minutes. A missing or non-numeric status skips the entry,
            // which stays scheduled and is tried again on the next scan.
            minutes = Integer.parseInt(entry.status.trim());
        } catch (NumberFormatException | NullPointerException e) {
            Log.d(getClass().getSimpleName(), "no minutes to record for " + entry.name);
            return;
        }

        // Text that matches the pattern is removed from the channel name before the name goes into
        // the file name.
        String cleanTitle = entry.name.replaceAll(StringDecoder.decode("ScKit-e2884345f0a6b690ea0c820212e553af", "ScKit-27e9d631c86b06be"), "");
        // Built from a stored preference, the cleaned channel name and today's date, with fixed
        // parts between them.
        final String fileName = prefs.getString(StringDecoder.decode("ScKit-8a9d00a2b3f1cbb55bd406337e3e37ed", "ScKit-27e9d631c86b06be"), null)
                + StringDecoder.decode("ScKit-0c6976e4fa186c3315694fe5b614b1fa", "ScKit-27e9d631c86b06be") + cleanTitle + Methods.getCurrentDate()
                + StringDecoder.decode("ScKit-4b6cb5528138139c724863e9018ea379", "ScKit-27e9d631c86b06be");

        // One LibVLC per recording, so each can be released on its own.
        LibVLC vlc = new LibVLC(this, new ArrayList<String>());
        vlc.setUserAgent(Config.USER_AGENT, Config.USER_AGENT);
        MediaPlayer recorder = new MediaPlayer(vlc);
        Media media = new Media(vlc, Uri.parse(entry.url));
        // The media option carries the file name, and that is how the recording gets its
        // destination.
        media.addOption(StringDecoder.decode("ScKit-faec3c85af081766492d55ce1cf652b8fccbad23b674a86e1d397a60ddf3e52ae11f61b43eeb4d077c5e84072781bc925ed0c4c65ac7befb748bbe863aee0fc7e487b4a36b1c4f0613c82be9780f1678", "ScKit-a3de077b75ed275d") + fileName + StringDecoder.decode("ScKit-6633ca87198b18d78c28c93d9a24a6fc", "ScKit-a3de077b75ed275d"));
        recorder.setMedia(media);
        // Registered before the status update and play, so any rescan after this point sees the
        // entry as running.
        recorders.put(entry.id, recorder);
        libraries.put(entry.id, vlc);
        files.put(entry.id, fileName);

        // Still scheduled while it records: the status says so and the path names the file.
        recordStore.updateEntry(entry.id, fileName, entry.type, RECORDING);
        recorder.play();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                endRecording(entry.id);
                recordDueEntries();
            }
        }, minutes * 60000L);
    }

    /** Stops one recorder and files its entry as a recording made. */
    public void endRecording(String id) {
        // remove returns null for an id with no recorder, so the release below is skipped for it.
        MediaPlayer recorder = recorders.remove(id);
        if (recorder != null) {
            // The player is released before the LibVLC it was created from.
            recorder.release();
        }
        LibVLC library = libraries.remove(id);
        if (library != null) {
            library.release();
        }
        // The path comes back out of files. The type changes to that of a recording made, while
        // the status stays as it was set during recording.
        recordStore.updateEntry(id, files.remove(id), StringDecoder.decode("ScKit-36349567122812b315d647c6c2ef9ed2", "ScKit-824c154951a9b97e"),
                RECORDING);
    }

    /** A stop from outside ends the running recordings with what they have written so far. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending timed endings are dropped first, so none runs after the store is closed.
        handler.removeCallbacksAndMessages(null);
        // Copied, because endRecording removes keys from the map being iterated.
        for (String id : new ArrayList<>(recorders.keySet())) {
            endRecording(id);
        }
        recordStore.close();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }
}
