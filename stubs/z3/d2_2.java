// Stand-in for ExoPlayer's player implementation (minified name): keeps state, decodes nothing.
package z3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import d5.v_2;

/**
 * Keeps what the app reads back (volume, play-when-ready, state, position, repeat mode, media,
 * listeners) and answers the listeners as an engine would, on the main looper: prepare() with media
 * goes buffering (2) then ready (3); with no media it ends (4). The position runs on the clock
 * while ready and playing. The duration is unknown (TIME_UNSET), as for a live stream.
 */
public class d2_2 implements q_2 {

    private static final int STATE_IDLE = 1;
    private static final int STATE_BUFFERING = 2;
    private static final int STATE_READY = 3;
    private static final int STATE_ENDED = 4;
    private static final long TIME_UNSET = Long.MIN_VALUE + 1;

    /** The volume (0..1). */
    public float A = 1f;
    /** The same volume under its descriptive name; both are kept equal. */
    public float volume = 1f;
    /** The internal player: its renderers (d) and its looper (p). */
    public final Impl d;

    /**
     * Listener calls always go to the main looper in this stub; ExoPlayer calls listeners on the
     * looper the player was built on.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<u1_2.d_2> listeners = new CopyOnWriteArrayList<>();
    private final List<e1_2> mediaItems = new ArrayList<>();
    private v_2 mediaSource;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private int repeatMode;
    private long positionMs;
    private long clockStartMs = -1;
    private int generation;
    private boolean released;

    d2_2(Context context) {
        Looper looper = Looper.myLooper();
        d = new Impl(looper != null ? looper : Looper.getMainLooper());
    }

    /** Sets play-when-ready. */
    public void q(final boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) {
            return;
        }
        stopClock();
        this.playWhenReady = playWhenReady;
        startClockIfPlaying();
        final int state = playbackState;
        dispatch(listener -> {
            listener.X(playWhenReady, 1);
            listener.L(playWhenReady, state);
        });
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        q(playWhenReady);
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /** Sets the volume, kept within 0..1. */
    public void j0(float newVolume) {
        final float value = Math.max(0f, Math.min(1f, newVolume));
        if (value == A) {
            return;
        }
        A = value;
        volume = value;
        dispatch(listener -> listener.A(value));
    }

    public void setVolume(float newVolume) {
        j0(newVolume);
    }

    /** Checks the calling thread; the stand-in accepts any. */
    public void m0() {
    }

    public void prepare() {
        if (released || playbackState != STATE_IDLE) {
            return;
        }
        load();
    }

    /** Sets the media source (replacing the current media). */
    public void g0(v_2 source) {
        mediaSource = source;
        mediaItems.clear();
        mediaChanged();
    }

    public void setMediaSource(v_2 source) {
        g0(source);
    }

    @Override
    public void N(List<e1_2> items) {
        mediaSource = null;
        mediaItems.clear();
        mediaItems.addAll(items);
        mediaChanged();
    }

    /** Stop: back to idle, media kept. */
    public void k0() {
        if (released) {
            return;
        }
        generation++;
        setState(STATE_IDLE);
    }

    public void stop() {
        k0();
    }

    /** Release: no more callbacks. */
    public void d0() {
        if (released) {
            return;
        }
        stopClock();
        generation++;
        released = true;
        playbackState = STATE_IDLE;
        listeners.clear();
        main.removeCallbacksAndMessages(null);
    }

    public void release() {
        d0();
    }

    public void setRepeatMode(final int repeatMode) {
        if (released || this.repeatMode == repeatMode) {
            return;
        }
        this.repeatMode = repeatMode;
        dispatch(listener -> listener.onRepeatModeChanged(repeatMode));
    }

    /** Adds a listener. */
    public void v(u1_2.d_2 listener) {
        if (listener != null && !released) {
            listeners.add(listener);
        }
    }

    public void addListener(u1_2.d_2 listener) {
        v(listener);
    }

    public long getCurrentPosition() {
        return clockStartMs < 0 ? positionMs : positionMs + SystemClock.uptimeMillis() - clockStartMs;
    }

    public long getDuration() {
        // Fixed in this stub; ExoPlayer returns the current item's duration once its timeline
        // knows it.
        return TIME_UNSET;
    }

    /** Seeks to the position in milliseconds. */
    public void W(long positionMs) {
        // Only the position moves in this stub, with no state change or listener call; ExoPlayer
        // reports a position discontinuity for a seek and may go back to buffering.
        boolean running = clockStartMs >= 0;
        this.positionMs = Math.max(0, positionMs);
        clockStartMs = running ? SystemClock.uptimeMillis() : -1;
    }

    public void seekTo(long positionMs) {
        W(positionMs);
    }

    private boolean hasMedia() {
        return mediaSource != null || !mediaItems.isEmpty();
    }

    private void mediaChanged() {
        stopClock();
        positionMs = 0;
        startClockIfPlaying();
        if (!released && playbackState != STATE_IDLE) {
            load();
        }
    }

    /** Buffering, then ready on the next turn of the main looper; ended when there is no media. */
    private void load() {
        final int loadGeneration = ++generation;
        if (!hasMedia()) {
            setState(STATE_ENDED);
            return;
        }
        setState(STATE_BUFFERING);
        main.post(() -> {
            if (loadGeneration == generation && !released) {
                setState(STATE_READY);
            }
        });
    }

    private void setState(final int state) {
        if (playbackState == state) {
            return;
        }
        stopClock();
        playbackState = state;
        startClockIfPlaying();
        final boolean ready = playWhenReady;
        dispatch(listener -> {
            listener.B(state);
            listener.L(ready, state);
        });
    }

    private void stopClock() {
        positionMs = getCurrentPosition();
        clockStartMs = -1;
    }

    private void startClockIfPlaying() {
        if (playWhenReady && playbackState == STATE_READY) {
            clockStartMs = SystemClock.uptimeMillis();
        }
    }

    private interface Call {
        void on(u1_2.d_2 listener);
    }

    private void dispatch(final Call call) {
        main.post(() -> {
            for (u1_2.d_2 listener : listeners) {
                call.on(listener);
            }
        });
    }

    /** The internal player: its renderers and the looper it runs on. */
    public static final class Impl {

        public final Renderer[] d;
        public final Looper p;

        Impl(Looper looper) {
            p = looper;
            // video, audio, text, metadata, camera motion
            d = new Renderer[] {new Renderer(2), new Renderer(1), new Renderer(3), new Renderer(5), new Renderer(6)};
        }
    }

    /** A renderer: x() is its track type. */
    public static final class Renderer {

        private final int trackType;

        Renderer(int trackType) {
            this.trackType = trackType;
        }

        public int x() {
            return trackType;
        }
    }
}
