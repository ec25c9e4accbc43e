package drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * A bitmap scaled to its bounds with the given corners rounded, and a border drawn inside them
 * when the border width is above 0.
 */
public class RoundedBitmapDrawable extends Drawable {
    private final Bitmap bitmap;
    private final CornerStyle corner;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float borderWidth;

    private RoundedBitmapDrawable(Bitmap bitmap, CornerStyle corner) {
        this.bitmap = bitmap;
        this.corner = corner;
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public static RoundedBitmapDrawable create(Bitmap bitmap, CornerStyle corner) {
        return new RoundedBitmapDrawable(bitmap, corner);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidateSelf();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        borderPaint.setStrokeWidth(width);
        invalidateSelf();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(bounds),
                Matrix.ScaleToFit.FILL);
        paint.getShader().setLocalMatrix(matrix);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF rect = new RectF(getBounds());
        Path path = new Path();
        path.addRoundRect(rect, corner.toRadii(), Path.Direction.CW);
        canvas.drawPath(path, paint);
        if (borderWidth > 0) {
            // The stroke is centred on its path, so the path is inset by half the width.
            rect.inset(borderWidth / 2, borderWidth / 2);
            Path border = new Path();
            border.addRoundRect(rect, corner.toRadii(), Path.Direction.CW);
            canvas.drawPath(border, borderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return bitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return bitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        borderPaint.setAlpha(alpha);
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
