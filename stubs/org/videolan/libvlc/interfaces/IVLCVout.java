// Stand-in for LibVLC's video output interface.
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

public interface IVLCVout {

    void setWindowSize(int width, int height);

    void setVideoView(SurfaceView videoView);

    void attachViews();
}
