package app.overlay;

import android.view.SurfaceHolder;

/**
 * The players' surface callback: the video engine draws on the surface by itself, so nothing is
 * done when it is made, changed or destroyed.
 */
public class SurfaceCallback implements SurfaceHolder.Callback {

    public SurfaceCallback() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
