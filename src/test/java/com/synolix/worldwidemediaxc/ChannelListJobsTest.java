/*
 * Robolectric tests around the channel list screens. Two start activities and expect them to fail
 * while Methods' static block runs. Three render a row of app.overlay.ChannelAdapter, click it,
 * and inspect the intent the host activity started. The intent checks read extras under keys
 * decoded at run time, so they pass only if the adapter uses the same keys. One test writes a
 * server address into ServiceLocator's store.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.synolix.worldwidemediaxc.encryption.Encrypt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import app.overlay.ChannelAdapter;
import locator.ServiceLocator;
import strings.decoder.StringDecoder;

/** The channel list area's jobs, started where the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListJobsTest {

    /**
     * The hidden date pattern in Methods' static block throws on first use (later uses find the
     * class unusable): the job stops there.
     */
    private static void assertStopsAtMethods(Throwable thrown) {
        // Walking getCause matters because a static-block failure reaches the caller wrapped, for
        // example in an ExceptionInInitializerError. The pattern message is then found on the
        // cause.
        for (Throwable t = thrown; t != null; t = t.getCause()) {
            // String.valueOf turns a null message into "null", so a throwable with no message is
            // skipped rather than throwing.
            String message = String.valueOf(t.getMessage());
            if (message.contains("Illegal pattern character")
                    || t instanceof NoClassDefFoundError && message.contains("Could not initialize class")) {
                return;
            }
        }
        // The caught throwable is attached as the cause, so a failing run reports what actually
        // stopped the job.
        throw new AssertionError("did not stop at Methods' static block", thrown);
    }

    /** The channel list screen, as the home screen opens it: the class's static block loads Methods. */
    @Test
    public void channelListScreenStopsAtMethodsInitialisation() {
        // setup drives create, start and resume in turn, so a failure at any of those steps lands
        // in the catch below.
        Intent intent = new Intent().putExtra(
                StringDecoder.decode("ScKit-9b3972edfa2b2f2dc7256c0482567dc7", "ScKit-d496af8427a35c0d"), "group");
        try {
            Robolectric.buildActivity(ChannelListActivity.class, intent).setup();
            fail("the channel list started");
        } catch (Throwable thrown) {
            // Throwable is caught rather than Exception because NoClassDefFoundError is an Error
            // and would slip past an Exception catch.
            assertStopsAtMethods(thrown);
        }
    }

    /** A tap on a cell of the channel grid opens the channel in the player. */
    @Test
    public void channelTapOpensThePlayerWithTheChannel() {
        // A bare Activity is enough as host, because the shadow records every activity started
        // from it, whatever started it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HashMap<String, String> channel = new HashMap<>();
        channel.put("name", "News One");
        channel.put("stream_id", "42");
        channel.put("direct_source", "http://example.invalid/news.ts");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(channel);

        // The view is built with no convertView and clicked directly, so no grid item listener is
        // involved. The click has to be wired onto the returned view itself.
        new ChannelAdapter(activity, rows).getView(0, null, new GridView(activity)).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayStreamEPGActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("News One", started.getStringExtra(
                StringDecoder.decode("ScKit-d4f64c18de6838ed8fe75d05220abe13", "ScKit-2eb8aa92984e3ec7")));
        assertEquals("http://example.invalid/news.ts", started.getStringExtra(
                StringDecoder.decode("ScKit-db553f5308cd5402a0f7b1c5267f7348", "ScKit-2eb8aa92984e3ec7")));
    }

    /** In the list the radio menu entry opens, a tap plays the channel in the radio player. */
    @Test
    public void radioListTapOpensTheRadioPlayer() {
        // Only the host intent differs from the first tap test: it carries ChannelAdapter.RADIO
        // set to true, and the expected target becomes RadioPlayerActivity.
        Activity activity = Robolectric.buildActivity(Activity.class,
                new Intent().putExtra(ChannelAdapter.RADIO, true)).setup().get();
        HashMap<String, String> channel = new HashMap<>();
        channel.put("name", "Radio One");
        channel.put("direct_source", "http://example.invalid/radio.mp3");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(channel);

        new ChannelAdapter(activity, rows).getView(0, null, new GridView(activity)).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RadioPlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://example.invalid/radio.mp3", started.getStringExtra(
                StringDecoder.decode("ScKit-37815c2e6f64216fe3b9ed9e6d5cbf65", "ScKit-c650948ff80cd1d7")));
        // The second extra must be exactly empty. getStringExtra returns null for a missing extra,
        // so leaving it out also fails.
        assertEquals("", started.getStringExtra(
                StringDecoder.decode("ScKit-45b8eade555802e4648916c5d7142bb8", "ScKit-c650948ff80cd1d7")));
    }

    /** Without its own address the channel is played from the account's server, decrypted. */
    @Test
    public void channelWithoutOwnAddressIsPlayedFromTheAccountsServer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The server address is stored encrypted through Encrypt, and the adapter must turn it
        // back into plain text for the prefix check below to pass.
        ServiceLocator.get().putString(StringDecoder.decode(
                "ScKit-3fb5db48aea95d24b5a318069e8957f423d00c80d5a7fcc4402f8433c80e8f32", "ScKit-a5918190805aebf3"),
                Encrypt.encrypt("http://panel.invalid:8080"));
        HashMap<String, String> channel = new HashMap<>();
        channel.put("name", "Sport");
        channel.put("stream_id", "77");
        // An empty direct_source counts as having no address of its own, so the played address has
        // to be built from the stored server and the stream id.
        channel.put("direct_source", "");
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        rows.add(channel);

        new ChannelAdapter(activity, rows).getView(0, null, new GridView(activity)).performClick();

        String address = shadowOf(activity).getNextStartedActivity().getStringExtra(
                StringDecoder.decode("ScKit-db553f5308cd5402a0f7b1c5267f7348", "ScKit-2eb8aa92984e3ec7"));
        // Only the prefix and the presence of the stream id are checked. Any path format between
        // them passes.
        assertTrue(address, address.startsWith("http://panel.invalid:8080"));
        assertTrue(address, address.contains("77"));
    }

    /** The channel picker, as the records screen opens it: onCreate reaches Methods. */
    @Test
    public void channelPickerStopsAtMethodsInitialisation() {
        try {
            // Started without extras; the test expects failure as soon as onCreate reaches
            // Methods.
            Robolectric.buildActivity(ChannelPickerActivity.class).setup();
            fail("the channel picker started");
        } catch (Throwable thrown) {
            assertStopsAtMethods(thrown);
        }
    }
}
