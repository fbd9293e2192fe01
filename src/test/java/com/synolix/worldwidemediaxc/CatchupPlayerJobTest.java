/*
 * Robolectric tests of the catch-up player activity. One builds it with five string extras and
 * expects onCreate to throw an IllegalArgumentException about an illegal pattern character. The
 * other checks that left and right key releases are consumed when no ExoPlayer exists. stackHas
 * scans a throwable's frames to confirm where the exception came from.
 */
package com.synolix.worldwidemediaxc;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The catch-up player, started with the extras it reads. */
@RunWith(RobolectricTestRunner.class)
public class CatchupPlayerJobTest {

    @Test
    public void catchupPlayerStopsAtItsDatePatternBeforeAnyViewIsBound() throws Exception {
        Intent intent = new Intent();
        intent.putExtra("ScKit-67859b3e7a66bae96ef181ee40a3311e", "12");
        intent.putExtra("ScKit-0fcd87331a967b8d0d00085dff86d488", "12.ts");
        intent.putExtra("ScKit-5c944159d91ab79b551d58606ea2336c", "90");
        intent.putExtra("ScKit-a14c5c0ea7c98a202ff713632f1483a8", "2024-01-01 20:00:00");
        intent.putExtra("ScKit-2bc33d62fc9618275f725ff15a223ed9", "Film");
        try {
            // create runs onCreate. Reaching the next line means no exception was thrown, and fail
            // turns that into a failed test.
            Robolectric.buildActivity(CatchupPlayerActivity.class, intent).create();
            fail("onCreate went past its date pattern");
        } catch (IllegalArgumentException e) {
            // Both the message check and the frame check must hold. The same exception type with
            // another message, or thrown from another method, fails the test.
            assertTrue(e.getMessage(), e.getMessage().contains("Illegal pattern character"));
            assertTrue(e.getStackTrace()[0].toString(), stackHas(e, "CatchupPlayerActivity", "onCreate"));
        }
    }

    /** With the VLC player there is no ExoPlayer, so left and right with the controls hidden change nothing. */
    @Test
    public void vlcPlayerTakesLeftAndRightWithoutAnExoPlayer() {
        // get without create returns the activity without running onCreate. So the controls layout
        // is set by hand and hidden before the keys are sent.
        CatchupPlayerActivity player = Robolectric.buildActivity(CatchupPlayerActivity.class).get();
        player.controlsLayout = new FrameLayout(player);
        player.controlsLayout.setVisibility(View.GONE);
        assertTrue(player.onKeyUp(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_LEFT)));
        assertTrue(player.onKeyUp(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT)));
    }

    static boolean stackHas(Throwable t, String cls, String method) {
        for (StackTraceElement frame : t.getStackTrace()) {
            // Class names match by suffix and method names by substring. So a lambda frame inside
            // onCreate, whose method name contains onCreate, also counts. The first match returns
            // true.
            if (frame.getClassName().endsWith(cls) && frame.getMethodName().contains(method)) {
                return true;
            }
        }
        return false;
    }
}
