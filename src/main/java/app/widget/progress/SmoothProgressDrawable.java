/*
 * Draws a bar whose filled width eases between progress values; subclasses supply the colors,
 * corner radii, duration and interpolator. setProgress limits the target, then runs a
 * ValueAnimator that moves fillRect.right and invalidates on each frame. While that animation
 * runs, draw reads fillRect as the animator left it; otherwise draw derives it from the stored
 * progress. Both shapes are painted into one alpha layer so that the fill stays inside the
 * outline.
 */
package app.widget.progress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SmoothProgressDrawable extends Drawable implements Animatable {
    /**
     * Target fraction of the width; it is at most 1, and negative values pass through unchanged.
     */
    private float progress = 0.0f;
    private Path clipPath;
    private Paint paint;
    private Rect bounds;
    private RectF progressRect;
    private RectF fillRect; // 操作填充矩形的大小实现进度变化
    private ValueAnimator animator;
    private PorterDuffXfermode xfermode;
    private boolean running;
    private int alpha = 255;
    public SmoothProgressDrawable() {
        clipPath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        progressRect = new RectF();
        fillRect = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Runs on each animation frame; the animated value is an absolute pixel width, not a fraction.
     */
    private void applyAnimatedValue(ValueAnimator animation) {
        fillRect.right = (float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        bounds = getBounds();
        // The offscreen layer carries the drawable alpha and gives SRC_IN a destination that holds
        // only the shape drawn below.
        int layerId = canvas.saveLayerAlpha(0, 0, bounds.width(), bounds.height(), alpha, Canvas.ALL_SAVE_FLAG);
        progressRect.left = bounds.left;
        progressRect.right = bounds.right;
        progressRect.top = bounds.top;
        progressRect.bottom = bounds.bottom;
        paint.setColor(getProgressColor());
        clipPath.reset();
        float[] cornerRadii = getCornerRadii();
        if (cornerRadii != null) {
            clipPath.addRoundRect(progressRect, cornerRadii, Path.Direction.CW);
        } else {
            clipPath.addRect(progressRect, Path.Direction.CW);
        }
        // The whole shape is painted first, in getProgressColor, and becomes the mask for the
        // fill.
        canvas.drawPath(clipPath, paint);

        fillRect.left = bounds.left;
        fillRect.top = bounds.top;
        fillRect.bottom = bounds.bottom;
        // fillRect.right belongs to the animator while it runs; otherwise, with width 200 and
        // progress 0.3, it is set to 60.
        if (animator == null || !animator.isRunning()) {
            fillRect.right = progressRect.width() * progress;
        }
        paint.setColor(getBackgroundColor());
        // SRC_IN keeps the fill only where the shape was drawn, so the rounded corners clip it;
        // the mode is cleared because the same Paint draws the shape on the next frame.
        paint.setXfermode(xfermode);
        canvas.drawRect(fillRect, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(layerId);
    }

    public void setProgress(float progress) {
        Log.i("SmoothProgress", "setProgress progress:" + progress);
        // Zero stays zero and anything above 1 becomes 1, so 1.7 targets a full bar.
        final float to = progress == 0.0f ? 0 : Math.min(progress, 1.0f);

        // Repeating the current target does nothing and leaves any running animation alone.
        if (this.progress == to) {
            Log.i("SmoothProgress", "setProgress return for progress not change");
            return;
        }

        if (animator != null && animator.isRunning()) {
            // Cancelling fires the old onAnimationEnd, which snaps the fill to the old end; the
            // lines below then start from that same old target.
            animator.cancel();
            animator = null;
        }

        // Both ends are pixel widths from the current bounds: at width 200, moving from 0.2 to 0.5
        // animates 40 to 100.
        final float from = getBounds().width() * this.progress;
        fillRect.right = from;
        final float rightEndValue = getBounds().width() * to;
        // 进度为0直接设置
        if (progress == 0) {
            // The fill is cleared outright, so the bar empties on the next draw without easing.
            fillRect.right = 0f;
            invalidateSelf();
        } else {
            animator = ValueAnimator.ofFloat(from, rightEndValue);
            animator.setDuration(getDuration());
            final TimeInterpolator interpolator = getInterpolator();
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            animator.addUpdateListener(animation -> {
                applyAnimatedValue(animation);
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // This also runs after cancel, so the fill ends on the exact end width rather
                    // than the last frame's value.
                    fillRect.right = rightEndValue;
                    invalidateSelf();
                }
            });
            animator.start();
        }

        // The new target is stored only after the animator starts, so draw uses it once the
        // animator is no longer running.
        this.progress = to;
    }

    /**
     * 进度变化动画时长
     */
    protected abstract long getDuration();

    @Nullable
    protected abstract float[] getCornerRadii();

    protected abstract TimeInterpolator getInterpolator();

    protected abstract int getBackgroundColor();

    protected abstract int getProgressColor();

    @Override
    public void scheduleSelf(@NonNull Runnable what, long when) {
        // running becomes true only here, when a callback is scheduled; start does not set it.
        running = true;
        super.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
        // Applied as the layer alpha in draw, not on the Paint.
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (isRunning()) return;
        // Only requests a redraw; the fill motion itself comes from setProgress.
        invalidateSelf();
    }

    @Override
    public void stop() {
        if (!isRunning()) return;
        running = false;
    }

    @Override
    public boolean isRunning() {
        return running;
    }
}
