/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree ticks. A linear, endlessly
 * repeating animator counts from 30 to 3600 over ten seconds. Each update snaps the value to a
 * multiple of 30 and redraws. draw() stamps one cached capsule-shaped path twelve times around the
 * centre, each spoke brighter than the one before. start() attaches the update listener and stop()
 * removes every listener before cancelling, so the two can be called in turn.
 */
package ui.spinner;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

import androidx.annotation.NonNull;

public class SpinnerDrawable extends BasePaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected int lastWidth = 0;
    protected int lastHeight = 0;
    
    protected ValueAnimator animator;
    protected int rotation = 0;
    
    /**
     * One spoke, built in draw() and reused until the bounds change size.
     */
    protected Path spokePath = new Path();
    
    public SpinnerDrawable() {
        super();
        
        animator = ValueAnimator.ofInt(30, 3600);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }
    
    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        // The spoke thickness is set by the width, with a floor of one pixel. Example: a width of
        // 44 gives a radius of 2, so the spoke runs from x 34 to 42 at mid-height.
        float radius = Math.max(1.0F, width / 22.0F);
        
        if (lastWidth != width || lastHeight != height) {
            spokePath.reset();
            spokePath.addCircle(width-radius, height / 2.0F, radius, Path.Direction.CW);
            spokePath.addRect(width-5*radius, height / 2.0F - radius, width-radius, height / 2.0F + radius, Path.Direction.CW);
            spokePath.addCircle(width-5*radius, height / 2.0F, radius, Path.Direction.CW);
            
            lastWidth = width;
            lastHeight = height;
        }

        // Saving and restoring the canvas keeps the spinner's rotations from affecting anything
        // drawn after it.
        canvas.save();
        canvas.rotate(rotation, width / 2.0F, height / 2.0F);

        for (int i=0; i<12; i++) {
            // Alpha goes 68 to 255 in steps of 17, so spoke 12 is the brightest and drawing stays
            // within 255.
            paint.setAlpha((i + 4) * 17);
            // Rotations add up. Twelve turns of 30 degrees each place the spokes around the full
            // circle.
            canvas.rotate(30, width / 2.0F, height / 2.0F);
            canvas.drawPath(spokePath, paint);
        }

        canvas.restore();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // snap the rotation to whole 30-degree steps
        int value = (int)animation.getAnimatedValue() / 30;
        rotation = value * 30;

        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isRunning()) {
            // The update listener is added on each start because stop() removes it.
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
