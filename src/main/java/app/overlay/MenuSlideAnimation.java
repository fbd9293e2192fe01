/*
 * Animates the view's layout width instead of drawing a transform. Each frame sets the
 * interpolated width and requests a new layout.
 */
package app.overlay;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Slides a view's width from what it is when the animation starts to the target width.
 */
public class MenuSlideAnimation extends Animation {

    private final View view;
    private final int targetWidth;
    private int startWidth;

    public MenuSlideAnimation(View view, int targetWidth) {
        this.view = view;
        this.targetWidth = targetWidth;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // Read when the animation starts, not at construction, so a slide started partway through
        // another continues from the current width. The width must be a pixel value, because
        // MATCH_PARENT or WRAP_CONTENT would be interpolated as their negative constants.
        startWidth = view.getLayoutParams().width;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // E.g. start 100, target 400, interpolatedTime 0.5 gives 100 + 300 × 0.5 = 250 pixels; the
        // cast drops any fraction.
        view.getLayoutParams().width = (int) (startWidth + (targetWidth - startWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
