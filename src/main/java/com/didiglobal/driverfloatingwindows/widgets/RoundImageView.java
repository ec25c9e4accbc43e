/*
 * Image view that shows a stored bitmap clipped to a circle and re-applies the clip on every
 * layout pass. setRoundBitmap stores the source and requests layout so that onLayout picks it up.
 */
package com.didiglobal.driverfloatingwindows.widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundImageView extends AppCompatImageView {
    private boolean roundEnabled = true;
    private Bitmap bitmap;
    private Context context;

    public RoundImageView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 将一个Bitmap转换为圆形Bitmap
     *
     * @param bitmap 需要转换的Bitmap
     * @return 转换成功的圆形Bitmap
     */
    public Bitmap toRoundBitmap(Bitmap bitmap) {
        // A null bitmap yields null, so onLayout clears the image until a bitmap is set.
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int min;
        if (width > height) {
            min = height;
        } else {
            min = width;
        }
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        Paint paint = new Paint();
        paint.setAntiAlias(true);// 设置画笔无锯齿
        // Crops the centred square of side min and maps it onto the top-left min x min area of an
        // output the size of the input. A round rect with radius min/2 is a circle, and SRC_IN
        // keeps bitmap pixels only where that circle was drawn. Example: a 200x100 input gives min
        // 100 and source rect (50, 0, 150, 100), producing a 100 px circle at the left of a
        // 200x100 output with the rest transparent.
        final RectF rectF = new RectF(0, 0, min, min);
        float roundPx = min / 2;
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, new Rect((width - min) / 2, (height - min) / 2,
                (width - min) / 2 + min, (height - min) / 2 + min), rectF, paint);
        return output;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (roundEnabled) {
            setImageBitmap(toRoundBitmap(bitmap));
        } else {
            setImageBitmap(bitmap);
        }
    }

    public void setRoundBitmap(int bmpId) {
        this.bitmap = BitmapFactory.decodeResource(context.getResources(), bmpId);
        this.requestLayout();
    }

    public void setRoundBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.requestLayout();
    }
}
