// Stand-in for ExoPlayer's player interface (minified name) with its listener d_2, whose methods
// are all no-op defaults so that a subclass overrides only the ones it needs.
package z3;

import java.util.List;

public interface u1_2 {

    /** Sets the media items (replacing the current ones). */
    void N(List<e1_2> mediaItems);

    /** Position info (a listener parameter type). */
    final class e {
    }

    /** Events (a listener parameter type). */
    final class c_2 {
    }

    /** Available commands (a listener parameter type). */
    final class a_2 {
    }

    /**
     * The player listener. The stand-in player calls: B(state) on each playback state change
     * (1 idle, 2 buffering, 3 ready, 4 ended); X(playWhenReady, 1) and L(playWhenReady, state) when
     * play-when-ready changes; A(volume) when the volume changes; onRepeatModeChanged(mode). It
     * never reports an error (q, H), as it decodes nothing.
     */
    interface d_2 {

        default void A(float volume) {
        }

        default void B(int playbackState) {
        }

        default void C(o_2 deviceInfo) {
        }

        default void D(j2_2 tracks) {
        }

        default void E(boolean value) {
        }

        default void G(e1_2 mediaItem, int reason) {
        }

        default void H(r1_2 error) {
        }

        default void J(int value, boolean flag) {
        }

        default void L(boolean playWhenReady, int playbackState) {
        }

        default void M(g1_2 mediaMetadata) {
        }

        default void O(d5.v0 trackGroups, y5.k_2 trackSelections) {
        }

        default void Q(i2_2 timeline, int reason) {
        }

        default void T(e oldPosition, e newPosition, int reason) {
        }

        default void X(boolean playWhenReady, int reason) {
        }

        default void a(boolean value) {
        }

        default void b() {
        }

        default void c0(t1_2 playbackParameters) {
        }

        default void d(d6.t_2 videoSize) {
        }

        default void d0(int width, int height) {
        }

        default void e(u4.a_2 metadata) {
        }

        default void e0(y5.m_2 parameters) {
        }

        default void f() {
        }

        @SuppressWarnings("rawtypes")
        default void g(List cues) {
        }

        default void j0(c_2 events) {
        }

        default void k(int value) {
        }

        default void l0(boolean value) {
        }

        default void m(boolean value) {
        }

        default void onRepeatModeChanged(int repeatMode) {
        }

        default void p(int value) {
        }

        default void q(r1_2 error) {
        }

        default void y(boolean value) {
        }

        default void z(a_2 availableCommands) {
        }
    }
}
