/*
 * Paints a horizontal progress bar in three passes: a full-size background, a track rectangle up
 * to the progress point, and a thin overlay strip along the top tenth of the track. Subclasses
 * supply the colours, gradients, corner radii, duration and interpolator. setProgress clamps the
 * target and usually animates the track's right edge with a ValueAnimator. The animator's update
 * and end callbacks write progressRect.right and call invalidateSelf, so draw repaints with the
 * new edge. While that animator runs, draw leaves the edge alone. The Animatable methods use a
 * separate flag that has no link to the progress animator.
 */
package com.didichuxing.map.quarovan.sdk.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class GradientProgressDrawable extends Drawable implements Animatable {
    /**
     * Last target fraction. It is written only at the end of setProgress, after any animator for
     * it has started.
     */
    private float progress = 0f; // 进度(0~1)
    private final Path progressPath; // 进度Path
    private final Paint paint; // 画笔

    /**
     * Set by scheduleSelf and cleared by stop; isRunning reports this flag, not the state of
     * progressAnimator.
     */
    private boolean isAnimating;

    /**
     * Used as the alpha of the whole offscreen layer in draw, so background, track and overlay
     * fade together; 255 leaves them opaque.
     */
    private int alpha = 255;

    private final RectF fullRect; // 进度条大尺寸
    private final RectF progressRect; // 进度条小尺寸
    private final RectF headRect; // 遮罩

    protected abstract long getDuration(); // 动画时长

    protected abstract TimeInterpolator getInterpolator(); // 插值器

    protected abstract int getBackgroundColor();

    protected abstract int getTrackColor();

    protected abstract int getOverlayColor();

    protected abstract LinearGradient getGradient();

    protected abstract LinearGradient getTrackGradient();

    /**
     * Return null for square corners. The radii shape only the background path, because the track
     * and the overlay are drawn as plain rectangles.
     */
    @Nullable
    protected abstract float[] getCornerRadii(); // 圆角矩形，8个浮点构成4个圆

    /**
     * Null until the first animated setProgress; each animated change replaces it with a new
     * animator.
     */
    private ValueAnimator progressAnimator;

    public GradientProgressDrawable() {
        progressPath = new Path();
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        fullRect = new RectF();
        progressRect = new RectF();
        headRect = new RectF();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Everything drawn until restoreToCount(idx) goes into this offscreen layer, which is
        // blended back using the current alpha.
        int idx = canvas.saveLayerAlpha(0, 0, bounds.width(), bounds.height(), alpha, Canvas.ALL_SAVE_FLAG); // save 时save layer，这个属性的save是save图层
        fullRect.left = bounds.left;
        fullRect.right = bounds.right;
        fullRect.top = bounds.top;
        fullRect.bottom = bounds.bottom;
        // The overlay pass at the end of draw clears the shader, so when the gradient is null the
        // paint carries no shader from the previous frame and the solid background colour applies.
        LinearGradient gradient = getGradient();
        if (gradient != null) {
            paint.setShader(gradient);
        } else {
            paint.setColor(getBackgroundColor());
        }

        progressPath.reset();
        float[] radius = getCornerRadii();
        if (radius != null) {
            progressPath.addRoundRect(fullRect, radius, Path.Direction.CW);
        } else {
            progressPath.addRect(fullRect, Path.Direction.CW);
        }

        canvas.drawPath(progressPath, paint);

        progressRect.left = bounds.left;
        progressRect.top = bounds.top;
        progressRect.bottom = bounds.bottom;
        // While an animator runs, its update listener owns progressRect.right. Otherwise the edge
        // is derived from the stored fraction: width 200 and progress 0.4 give a right edge of 80.
        if (progressAnimator == null || !progressAnimator.isRunning()) {
            progressRect.right = fullRect.width() * progress;
        }

        LinearGradient trackGradient = getTrackGradient();
        if (trackGradient != null) {
            paint.setShader(trackGradient);
        } else {
            paint.setShader(null);
            paint.setColor(getTrackColor());
        }

        canvas.drawRect(progressRect, paint);
        headRect.left = bounds.left;
        headRect.top = bounds.top;
        // The overlay covers the top tenth of the height, from the left edge to the track edge;
        // with height 40 it is 4 pixels tall.
        headRect.bottom = headRect.top + bounds.height() * 0.1f;
        headRect.right = progressRect.right;
        paint.setShader(null);
        paint.setColor(getOverlayColor());
        canvas.drawRect(headRect, paint);

        canvas.restoreToCount(idx);

    }

    /**
     * Runs on every animator frame: it copies the animated float into the track edge and requests
     * a redraw through the drawable callback.
     */
    private void updateRight(ValueAnimator animation) {
        progressRect.right = (float) animation.getAnimatedValue();
        invalidateSelf(); // invalidate callback
    }


    /**
     * Values are clamped to 0..1 and a repeated value is ignored. Example with width 200: moving
     * from 0.25 to 0.75 animates the edge from 50 to 150. If a change to 1 arrives while the edge
     * is at 100, the running animator is cancelled without its end listener and a new one runs
     * from 100 to 200.
     */
    public void setProgress(float progress) {
        if (progress < 0) progress = 0;
        if (progress > 1) progress = 1;
        if (this.progress == progress) return;

        float oldRight = fullRect.width() * this.progress; // right = rect_left.width * progress
        if (progressAnimator != null && progressAnimator.isRunning()) {
            // Continue from the current position; listeners are removed so cancel does not snap.
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
            oldRight = progressRect.right;
        }
        progressRect.right = oldRight;

        float newRight = fullRect.width() * progress;

        // A zero duration or a target of 0 skips the animator and moves the edge at once.
        if (getDuration() == 0) {
            progressRect.right = newRight;
            invalidateSelf();
        } else if (progress == 0) {
            progressRect.right = 0;
            invalidateSelf();
        } else {
            if (progressAnimator != null && progressAnimator.isRunning()) {
                // Any running animator was already cancelled above. The new animator then starts
                // from oldRight.
                progressAnimator.cancel();
                progressAnimator = null;
            }

            progressAnimator = ValueAnimator.ofFloat(oldRight, newRight);
            progressAnimator.setDuration(getDuration());

            TimeInterpolator interpolator = getInterpolator();
            if(interpolator != null){
                progressAnimator.setInterpolator(interpolator);
            }

            progressAnimator.addUpdateListener(animation -> updateRight(animation));
            // On end the edge is set to exactly newRight, whatever value the interpolator's last
            // frame produced.
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    progressRect.right = newRight;
                    invalidateSelf();
                }
            });

            progressAnimator.start();

        }

        // Stored last, so the next call computes oldRight from this target unless an animator is
        // still moving the edge.
        this.progress = progress;
    }

    @Override
    public void scheduleSelf(@NonNull Runnable what, long when) {
        // Any scheduled runnable marks the drawable as running; only stop clears the flag again.
        isAnimating = true;
        super.scheduleSelf(what, when);
    }

    @Override
    public void setAlpha(int alpha) {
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
        return PixelFormat.TRANSLUCENT; //半透明
    }

    @Override
    public boolean isRunning() {
        return isAnimating;
    }

    /**
     * Does nothing when already flagged; otherwise it only asks for a redraw and does not set the
     * flag itself.
     */
    @Override
    public void start() {
        if (isRunning()) return;
        invalidateSelf();
    }

    @Override
    public void stop() {
        if(!isRunning()) return;
        isAnimating = false;
    }


}
