package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * The junction enlargement's background: a rounded rectangle in the base colour, filled from the
 * left in the progress colour up to the progress (0 to 1) that the enlargement's animation sets.
 */
public class RoundedBackgroundDrawable extends Drawable {

    private final float radius;
    private final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;

    public RoundedBackgroundDrawable(float radius, int baseColor, int progressColor) {
        this.radius = radius;
        basePaint.setColor(baseColor);
        progressPaint.setColor(progressColor);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, basePaint);
        if (progress > 0f) {
            canvas.save();
            canvas.clipRect(rect.left, rect.top, rect.left + rect.width() * progress, rect.bottom);
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        basePaint.setAlpha(alpha);
        progressPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        basePaint.setColorFilter(colorFilter);
        progressPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
