/*
 * Fixed style for SmoothProgressDrawable: colors and a top-corner radius chosen by the caller,
 * with a one-second linear animation.
 */
package app.widget.progress;

import android.animation.TimeInterpolator;
import android.view.animation.LinearInterpolator;

public class SmoothProgressStyle extends SmoothProgressDrawable {
    private float cornerRadius;
    private int progressColor;
    private int backgroundColor;

    public SmoothProgressStyle(float cornerRadius, int progressColor, int backgroundColor) {
        this.cornerRadius = cornerRadius;
        this.progressColor = progressColor;
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected long getDuration() {
        return 1000L;
    }

    @Override
    protected int getProgressColor() {
        return progressColor;
    }

    @Override
    protected int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    protected TimeInterpolator getInterpolator() {
        return new LinearInterpolator();
    }

    @Override
    protected float[] getCornerRadii() {
        // addRoundRect reads x,y pairs for top-left, top-right, bottom-right and bottom-left, so a
        // radius of 8 rounds only the two top corners.
        return new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0f, 0f, 0f, 0f};
    }
}
