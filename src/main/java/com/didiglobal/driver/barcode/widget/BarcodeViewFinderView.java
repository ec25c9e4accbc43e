/*
 * Draws the scan overlay: a full-width horizontal band centered slightly above mid-screen, with
 * darkened areas above and below it, a pulsing laser line through its middle, and an optional hint
 * text underneath. updateFramingRect fixes the band geometry and the center point, and the draw
 * methods read both. drawLaser schedules its own redraw every 80 ms over the band area only, which
 * drives the pulse animation. No border is drawn.
 */
package com.didiglobal.driver.barcode.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.didiglobal.driver.barcode.R;

import me.dm7.barcodescanner.core.ViewFinderView;

public class BarcodeViewFinderView extends ViewFinderView {

    /**
     * Alpha values stepped through once per laser draw; at the 80 ms redraw interval the eight
     * steps give one full fade cycle about every 640 ms.
     */
    private static final int[] laserAlphas = {0, 64, 128, 192, 255, 192, 128, 64};
    private int laserAlphaIndex;

    private String scanTips = "";
    private Paint tipsPaint;
    private Paint maskPaint;
    private int tipsOffsetY;
    private boolean scanTipsVisible;

    private int centerX;
    private int centerY;

    public BarcodeViewFinderView(Context context) {
        super(context);
        init();
    }

    public BarcodeViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Rounds to the nearest pixel; for example, 25 dp at density 2.75 gives 68.75 + 0.5 = 69.25,
     * which truncates to 69.
     */
    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density +0.5f);
    }

    /**
     * Returns 0 when the platform has no "status_bar_height" dimen, in which case the band is
     * centered on the full view height.
     */
    private int getStatusBarHeight() {
        int height = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    private void init() {
        tipsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A 16 sp text size, centered horizontally, so drawText at centerX puts the hint in the
        // middle of the screen.
        tipsPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        tipsPaint.setColor(Color.WHITE);
        tipsPaint.setTextAlign(Paint.Align.CENTER);
        tipsOffsetY = dpToPx(getContext(), 25);
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(getResources().getColor(R.color.driver_base_scan_view_finder_mask_color));
    }

    public void setScanTips(String tips) {
        scanTips = tips;
    }

    public void setScanTipsVisible(boolean visible) {
        scanTipsVisible = visible;
    }

    @Override
    public void drawLaser(Canvas canvas) {
        // The color is set again on every draw, and setColor resets the alpha, so the alpha step
        // has to come after it.
        mLaserPaint.setColor(getResources().getColor(R.color.driver_base_scan_view_finder_laser_color));

        Rect framingRect = getFramingRect();
        mLaserPaint.setAlpha(laserAlphas[laserAlphaIndex]);
        laserAlphaIndex = (laserAlphaIndex + 1) % laserAlphas.length;
        // The laser is a 10 px tall bar centered on centerY, which is also the middle of the band
        // as set in updateFramingRect.
        canvas.drawRect(framingRect.left + 2, centerY - 5, framingRect.right - 1, centerY + 5, mLaserPaint);

        //draw tips
        if (!TextUtils.isEmpty(scanTips) && scanTipsVisible) {
            // The hint is drawn only when the text is non-empty and the scan view has marked it
            // visible, 25 dp below the center line.
            canvas.drawText(scanTips, centerX, centerY + tipsOffsetY, tipsPaint);
        }
        // Request another update at the animation interval, but don't repaint the entire viewfinder mask.
        postInvalidateDelayed(80L, framingRect.left - 10, framingRect.top - 10, framingRect.right + 10, framingRect.bottom + 10);
    }

    @Override
    public void drawViewFinderBorder(Canvas canvas) {
        //leave it empty
    }

    @Override
    public void drawViewFinderMask(Canvas canvas) {
        // Because the band spans the full width, darkening the areas above and below it is enough
        // to cover everything outside it; bottom + 1 keeps the last band row undimmed.
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Rect framingRect = getFramingRect();

        // Draw the exterior (i.e. outside the framing rect) darkened
        canvas.drawRect(0, 0, width, framingRect.top, maskPaint);
        canvas.drawRect(0, framingRect.bottom + 1, width, height, maskPaint);
    }

    @Override
    public synchronized void updateFramingRect() {
        super.updateFramingRect();

        // Centering works on the height minus the status bar; for example, with height 2000 and
        // status bar 100, centerY = 950, frameHeight = 400, and the band runs from 750 to 1150.
        centerX = getWidth() / 2;
        centerY = (getHeight() - getStatusBarHeight()) / 2;
        int frameHeight = getHeight() / 5;

        Rect framingRect = getFramingRect();
        framingRect.left = 0;
        framingRect.right = getWidth();
        framingRect.top = centerY - (frameHeight / 2);
        framingRect.bottom = centerY + (frameHeight / 2);
    }
}
