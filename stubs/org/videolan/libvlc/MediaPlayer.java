// Stand-in for LibVLC's media player: keeps state, decodes nothing.
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;

import org.videolan.libvlc.interfaces.IVLCVout;

/**
 * Keeps what the app reads back (media, volume, time, playing, aspect, scale) and answers its
 * event listener on the main looper: play() sends Opening then Playing, pause() sends Paused.
 * The time runs on the clock while playing; the length of a stream is unknown (0, -1 with no
 * media). release() drops the listener and sends nothing.
 */
public class MediaPlayer {

    public static class Event {

        public static final int Opening = 0x104;
        public static final int Playing = 0x105;
        public static final int Paused = 0x106;
        public static final int Stopped = 0x107;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;

        public final int type;

        Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Vout vout = new Vout();
    private Media media;
    private EventListener listener;
    private boolean playing;
    private boolean released;
    private int volume = 100;
    private long timeMs;
    private long clockStartMs = -1;
    private String aspectRatio;
    private float scale;
    private boolean digitalOutput;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setMedia(Media media) {
        this.media = media;
        timeMs = 0;
        clockStartMs = playing ? SystemClock.uptimeMillis() : -1;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public void play() {
        if (released || media == null || playing) {
            return;
        }
        playing = true;
        clockStartMs = SystemClock.uptimeMillis();
        send(Event.Opening);
        send(Event.Playing);
    }

    public void pause() {
        if (released || !playing) {
            return;
        }
        timeMs = getTime();
        clockStartMs = -1;
        playing = false;
        send(Event.Paused);
    }

    /** Stops and lets go of everything; a second call does nothing. */
    public void release() {
        if (released) {
            return;
        }
        if (playing) {
            timeMs = getTime();
        }
        clockStartMs = -1;
        playing = false;
        released = true;
        listener = null;
        main.removeCallbacksAndMessages(null);
    }

    public boolean isPlaying() {
        return playing;
    }

    public int getVolume() {
        return volume;
    }

    /** Returns 0 when set, -1 for a negative volume. */
    public int setVolume(int volume) {
        if (volume < 0) {
            return -1;
        }
        this.volume = volume;
        return 0;
    }

    public long getTime() {
        if (media == null) {
            return -1;
        }
        return clockStartMs < 0 ? timeMs : timeMs + SystemClock.uptimeMillis() - clockStartMs;
    }

    public void setTime(long time) {
        timeMs = Math.max(0, time);
        clockStartMs = playing ? SystemClock.uptimeMillis() : -1;
    }

    public long getLength() {
        return media == null ? -1 : 0;
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean setAudioDigitalOutputEnabled(boolean enabled) {
        digitalOutput = enabled;
        return true;
    }

    private void send(final int type) {
        main.post(() -> {
            EventListener current = listener;
            if (current != null) {
                current.onEvent(new Event(type));
            }
        });
    }

    /** The video output: keeps the view and window size it is given. */
    private static final class Vout implements IVLCVout {

        private SurfaceView videoView;
        private int width;
        private int height;
        private boolean attached;

        @Override
        public void setWindowSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        public void setVideoView(SurfaceView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void attachViews() {
            attached = videoView != null;
        }
    }
}
