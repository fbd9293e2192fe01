/*
 * Starts the radio player, the records screen and the two background services the way the app
 * would, and checks each up to where it fails. Where RecordsActivity cannot be created, tests take
 * the uncreated instance from get(), set its store, list or rows by hand, and call its listeners
 * directly. assertStopsAtMethods here checks the Methods failure by type: a NoClassDefFoundError
 * naming util.Methods, or an ExceptionInInitializerError whose cause chain, flattened by chain,
 * holds the pattern error. The OTR test swaps the default uncaught-exception handler to catch its
 * worker thread's failure and restores it in finally.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.synolix.worldwidemediaxc.services.OTRServices;
import com.synolix.worldwidemediaxc.services.RecordingServices;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.overlay.RecordItemClickListener;
import data.PlayerController;
import handlers.AddScheduleClickListener;
import handlers.RecordingsClickListener;
import handlers.ScheduleClickListener;

/**
 * The radio player, the records screen and the two background services, each started where the
 * app starts it and followed as far as it goes.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayersRecordsJobsTest {

    /** The scheduled type Methods.ensureRecordingService lists, and the screen's opening filter. */
    static final String SCHEDULED = "ScKit-f44469332f89cc13147f2c0c75edf41e";
    /**
     * The type of finished entries; the Recordings button and row-click tests rely on it differing
     * from SCHEDULED.
     */
    static final String RECORDED = "ScKit-36349567122812b315d647c6c2ef9ed2";

    /**
     * Methods' static block throws on its hidden date pattern: at the first use, whose cause is that
     * pattern, or at any later one, which finds the class failed.
     */
    static void assertStopsAtMethods(Throwable t) {
        // A later use finds Methods already failed, so only the class name in the message is
        // checked.
        if (t instanceof NoClassDefFoundError) {
            assertTrue(t.getMessage(), t.getMessage().contains("util.Methods"));
        } else {
            // The flattened chain is both the failure message and the text searched, so a mismatch
            // shows every cause.
            assertTrue(chain(t), t instanceof ExceptionInInitializerError && chain(t).contains("Illegal pattern character"));
        }
    }

    static String chain(Throwable t) {
        StringBuilder text = new StringBuilder();
        // Goes from the outermost throwable to the root, appending each toString with " / "; a
        // null throwable gives an empty string.
        for (Throwable c = t; c != null; c = c.getCause()) {
            text.append(c).append(" / ");
        }
        return text.toString();
    }

    @Test
    public void radioPlayerStopsAtMethodsBeforeTitleAndLogo() {
        Intent intent = new Intent();
        intent.putExtra("ScKit-37815c2e6f64216fe3b9ed9e6d5cbf65", "http://127.0.0.1/radio");
        intent.putExtra("ScKit-9f5d5830291a20c7ecbba5d83afb5560", "Radio One");
        intent.putExtra("ScKit-45b8eade555802e4648916c5d7142bb8", "");
        try {
            Robolectric.buildActivity(RadioPlayerActivity.class, intent).create();
            fail("onCreate went past Methods.useShadowBackground");
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
    }

    @Test
    public void recordsScreenStopsAtMethodsInOnCreate() {
        try {
            Robolectric.buildActivity(RecordsActivity.class).create();
            fail("onCreate went past Methods.useShadowBackground");
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
    }

    /** The screen's buttons as loadRecords and onCreate would have them, on a screen not created. */
    @Test
    public void recordsButtonsListByTypeAndAddScheduleOpensThePicker() {
        // get() without create() leaves onCreate unrun, so the fields it would set are filled in
        // here.
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).get();
        records.recordStore = new PlayerController(records);
        RecordsActivity.recordsList = new ListView(records);
        // One scheduled and one recorded entry, so each filter button should list exactly one.
        records.recordStore.saveEntry("", "News at ten", "http://127.0.0.1/1.ts", SCHEDULED, "30", "d1");
        records.recordStore.saveEntry("/tmp/a.ts", "Film", "http://127.0.0.1/2.ts", RECORDED, "done", "d0");

        new ScheduleClickListener(records, 2).onClick(null);
        // The Schedule button keeps only the scheduled entry, whose title is "News at ten".
        assertEquals(1, RecordsActivity.recordsList.getAdapter().getCount());
        assertEquals("News at ten", records.recordMaps.get(0).get("ScKit-9badec16c14983f9357609c8e48c0e52"));

        new RecordingsClickListener(records, 3).onClick(null);
        // The Recordings button then keeps only the recorded entry, whose path is "/tmp/a.ts".
        assertEquals(1, RecordsActivity.recordsList.getAdapter().getCount());
        assertEquals("/tmp/a.ts", records.recordMaps.get(0).get("ScKit-f31badde604a64a0445ecfd3ee4abefb"));

        new AddScheduleClickListener(records, 4).onClick(null);
        Intent next = shadowOf(records).getNextStartedActivity();
        assertEquals(ChannelPickerActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A row click keeps the entry and opens its dialog, which stops at its hidden colour. */
    @Test
    public void recordRowClickStopsAtTheDialogColour() {
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).get();
        // One row with the id, path and type the click reads, so row 0 is the recorded file.
        records.recordMaps = new ArrayList<>();
        HashMap<String, String> row = new HashMap<>();
        row.put("ScKit-7c75bd0a4f36e1688b4ef25570d8e260", "7");
        row.put("ScKit-f31badde604a64a0445ecfd3ee4abefb", "/tmp/a.ts");
        row.put("ScKit-71ce4bf411f87fbb5d7796ed13aa9199", RECORDED);
        records.recordMaps.add(row);
        try {
            new RecordItemClickListener(records, 1).onItemClick(null, null, 0, 0);
            fail("the dialog opened");
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Unknown color"));
        }
        // The id and path are kept on the screen before the dialog is built, so they survive its
        // colour error.
        assertEquals("7", records.pendingId);
        assertEquals("/tmp/a.ts", records.pendingPath);
    }

    @Test
    public void otrPollRunsEveryTwentySecondsAndStopsAtItsDatePattern() throws Exception {
        AtomicReference<Throwable> uncaught = new AtomicReference<>();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // The poll fails on its own thread, where JUnit cannot see it, so the default handler
        // records the throwable instead.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> uncaught.set(e));
        try {
            OTRServices service = Robolectric.buildService(OTRServices.class).create().get();
            assertNotNull(service.prefs);
            assertEquals(Service.START_STICKY, service.onStartCommand(new Intent(), 0, 1));

            // No worker exists after 19 seconds; the 20th second creates one, so the first poll
            // waits 20 seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
            assertNull(service.worker);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertNotNull(service.worker);
            // The join is bounded so a worker that hangs cannot stall the test.
            service.worker.join(5000);

            assertTrue(String.valueOf(uncaught.get()), uncaught.get() instanceof IllegalArgumentException);
            assertTrue(uncaught.get().getMessage().contains("Illegal pattern character"));
            // the tick is posted again for the next poll
            Thread first = service.worker;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertTrue(first != service.worker);
            service.worker.join(5000);
            // Destroying the service ends the repeating poll before the handler is restored.
            service.onDestroy();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous);
        }
    }

    @Test
    public void recordingServiceStopsAtMethodsWhenAScheduleWaits() {
        PlayerController store = new PlayerController(org.robolectric.RuntimeEnvironment.getApplication());
        // The scheduled entry is saved before the service starts, so its due check finds something
        // waiting and reaches Methods.
        store.saveEntry("", "News at ten", "http://127.0.0.1/1.ts", SCHEDULED, "30", "d1");
        try {
            Robolectric.buildService(RecordingServices.class).create().startCommand(0, 1);
            fail("the due check went past Methods");
        } catch (Throwable t) {
            assertStopsAtMethods(t);
        }
    }

    @Test
    public void recordingServiceStopsItselfWhenNothingIsScheduled() {
        // With nothing stored, startCommand makes the service stop itself.
        RecordingServices service = Robolectric.buildService(RecordingServices.class).create().startCommand(0, 1).get();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
