/*
 * Base Drawable that shares one Paint with subclasses, set up for fill with anti-aliasing and
 * opaque grey. Color, alpha and color filter changes all go to that Paint, and the drawable always
 * reports itself as translucent.
 */
package ui.spinner;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class BasePaintDrawable extends Drawable {
    protected Paint paint;
    
    protected BasePaintDrawable() {
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(0xffaaaaaa);
    }
    
    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
