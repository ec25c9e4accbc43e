package drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A solid colour filling its bounds with the given corners rounded.
 */
public class RoundedColorDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final CornerStyle corner;

    public RoundedColorDrawable(int color, CornerStyle corner) {
        this.corner = corner;
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        Path path = new Path();
        path.addRoundRect(new RectF(getBounds()), corner.toRadii(), Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
