/*
 * Implements every SurfaceHolder callback as an empty method. Registering it on a holder reacts to
 * no creation, size change or destruction of the surface.
 */
package app.overlay;

import android.view.SurfaceHolder;

/**
 * The surface a player draws on: the player attaches to the view itself, so nothing is done here.
 */
public class SurfaceCallback implements SurfaceHolder.Callback {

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
