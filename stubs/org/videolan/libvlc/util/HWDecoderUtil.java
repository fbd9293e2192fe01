// Stand-in for LibVLC's hardware decoder helper: this device has no preferred audio output.
package org.videolan.libvlc.util;

public final class HWDecoderUtil {

    private HWDecoderUtil() {
    }

    public enum AudioOutput {
        OPENSLES,
        ALL
    }

    public static AudioOutput getAudioOutputFromDevice() {
        // Fixed here; LibVLC checks the device.
        return AudioOutput.ALL;
    }
}
