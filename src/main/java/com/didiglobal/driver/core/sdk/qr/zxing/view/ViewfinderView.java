/*
 * Draws a scanner overlay whose window comes from ScanFrameProvider on every pass rather than
 * being kept by the view. Around the window it paints a mask; inside it draws either resultBitmap
 * or, while that is null, inset corner marks, a scan line one dp tall that moves down and a hint
 * text above the window. In the second case it schedules a redraw of the window area about 10 ms
 * later, which drives the animation, while drawViewfinder clears the result and invalidates the
 * whole view. setScanMsg replaces the hint; when the hint is empty at draw time a string resource
 * fills it.
 */
package com.didiglobal.driver.core.sdk.qr.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;

import scanframe.ScanFrameProvider;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {
    private Context context;
    private Paint paint;
    Bitmap scanLineBitmap;
    Rect scanLineRect = new Rect();
    private String scanMsg;
    private int scanLineY;
    private int scanBottom;
    private boolean isInitialized;

    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultMaskColor;
    private final int frameColor;
    private final Collection<ResultPoint> resultPoints;
    private int cornerLength;
    private int cornerInset;

    /**
     * Static, so it is shared by all instances and each constructor overwrites it with its own
     * context's density.
     */
    private static float density;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        density = context.getResources().getDisplayMetrics().density;
        // At density 3 corners are 36 px long and inset 24 px inside the window.
        cornerLength = (int) (12.0F * density);
        cornerInset = (int) (8.0F * density);
        paint = new Paint();
        Resources resources = getResources();
        maskColor = resources.getColor(2131100241);
        resultMaskColor = resources.getColor(2131100242);
        frameColor = resources.getColor(2131099711);
        resultPoints = new HashSet<>(5);
        // The cast requires this drawable to be a BitmapDrawable, otherwise construction throws
        // ClassCastException.
        scanLineBitmap = ((BitmapDrawable) getResources().getDrawable(2131231960)).getBitmap();
    }

    public void drawViewfinder() {
        resultBitmap = null;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Read on every draw; a null window means nothing is drawn and no redraw is scheduled.
        Rect frame = ScanFrameProvider.getInstance().getFramingRect();
        if (frame == null) {
            return;
        }
        // Runs once per view, placing the line at the window top on the first draw that has a
        // window.
        if (!isInitialized) {
            isInitialized = true;
            scanLineY =frame.top;
            scanBottom = frame.bottom;
        }

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The mask switches color while a result bitmap is shown.
        paint.setColor(resultBitmap != null ? resultMaskColor : maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            paint.setAlpha(255);
            canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
        } else {
            paint.setColor(context.getResources().getColor(android.R.color.white));

            // corners are drawn on a temporarily inset frame, then the frame is restored
            Rect rect = frame;
            float left = frame.left;
            float top = frame.top;
            float right = frame.right;
            float bottom = frame.bottom;
            rect.left += cornerInset;
            rect.top += cornerInset;
            rect.right -= cornerInset;
            rect.bottom -= cornerInset;
            // Bars are 4 px thick regardless of density and cornerLength long, drawn on the inset
            // rectangle.
            canvas.drawRect(rect.left, rect.top, (float)rect.left + cornerLength, (float)rect.top + 4, paint);
            canvas.drawRect(rect.left, rect.top, (float)rect.left + 4, (float)rect.top + cornerLength, paint);
            canvas.drawRect(rect.right - cornerLength, rect.top, rect.right, (float)rect.top + 4, paint);
            canvas.drawRect(rect.right - 4, rect.top, rect.right, (float)rect.top + cornerLength, paint);
            canvas.drawRect(rect.left, rect.bottom - 4, (float)rect.left + cornerLength, rect.bottom, paint);
            canvas.drawRect(rect.left, rect.bottom - cornerLength, (float)rect.left + 4, rect.bottom, paint);
            canvas.drawRect(rect.right - cornerLength, rect.bottom - 4, rect.right, rect.bottom, paint);
            canvas.drawRect(rect.right - 4, rect.bottom - cornerLength, rect.right, rect.bottom, paint);
            // rect is the provider's own object, not a copy; without restoring it, every draw
            // would shrink the shared window by twice cornerInset on each axis.
            rect.left = (int) left;
            rect.top = (int) top;
            rect.right = (int) right;
            rect.bottom = (int) bottom;

            // At density 3 the line moves 9 px per frame and jumps back to the top once it reaches
            // the bottom, so a 600 px window takes about 67 frames per sweep.
            scanLineY += (int) (3.0F * density);
            if (scanLineY >= frame.bottom) {
                scanLineY = frame.top;
            }

            scanLineRect.left = frame.left;
            scanLineRect.right = frame.right;
            scanLineRect.top = scanLineY;
            // The line is stretched to the window width and 1 dp tall; at density 3 that is 3 px.
            scanLineRect.bottom = scanLineY + (int) (1.0F * density);
            canvas.drawBitmap(scanLineBitmap, null, scanLineRect, paint);

            paint.setColor(getResources().getColor(android.R.color.white));
            paint.setTextSize(14.0F * density);
            paint.setAlpha(128);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.create("System", Typeface.BOLD));
            // The loaded default is stored in scanMsg, so later draws reuse it until setScanMsg
            // changes it.
            if (TextUtils.isEmpty(scanMsg)) {
                scanMsg = getResources().getString(2131823535);
            }
            float textWidth = paint.measureText(scanMsg);
            // Centred horizontally on the canvas, with its baseline 15 dp above the window top.
            canvas.drawText(scanMsg, (width - textWidth) / 2, frame.top - 15.0F * density, paint);

            paint.setAlpha(64);

            // Invalidating only the window leaves the hint text and mask as drawn until a full
            // redraw.
            postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    public void addResultPoint(ResultPoint point) {
        resultPoints.add(point);
    }

    public void setScanMsg(String scanMsg) {
        this.scanMsg = scanMsg;
    }
}
