/*
 * Draws a QR scanning overlay above its inflated layout: a mask around a scan window, an animated
 * scan line inside the window and thick corner brackets just outside it. initViews computes the
 * window rectangle once from the layout params of the qr_code_frame child, and the scanner reads
 * it through getFramingRect. Each onDraw pass paints the mask, draws the line in a layer bounded
 * by the window, adds the corners, then schedules a redraw of only the window area about 10 ms
 * later, which keeps the line moving. In edit mode nothing is inflated and nothing is drawn.
 */
package com.didiglobal.driver.core.sdk.qr.zxing.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.qr.viewfinder.ViewfinderHost;

import app.ui.util.ScreenUtil;
import com.didiglobal.driver.R;

public final class QrCodeFinderView extends RelativeLayout implements ViewfinderHost {
    private Context context;
    private Paint paint;
    private Bitmap scanLineBitmap;
    private Paint cornerPaint;
    private Rect framingRect;
    private RectF resultRect = new RectF();
    PorterDuffXfermode maskXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
    /**
     * Reused on every frame as the scan line's destination, so onDraw allocates no Rect.
     */
    Rect scanLineDestRect = new Rect();
    private int maskColor;
    private int laserColor;
    private int scanSpeed;
    private int cornerThickness;
    private int cornerLength;
    /**
     * Top edge of the scan line in view pixels; it starts at 0 and drawScanLine advances and wraps
     * it on each draw, so it carries the whole animation state.
     */
    private int scanLineY;
    private int frameOffset;
    private int frameColor;
    private final int cornerColor;

    private int resultColor;

    public QrCodeFinderView(Context context) {
        this(context, null);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QrCodeFinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        paint = new Paint();
        cornerPaint = new Paint();
        cornerPaint.setAntiAlias(true);
        cornerPaint.setStrokeWidth(ScreenUtil.dpToPx(2.0F));
        final Resources resources = getResources();
        maskColor = resources.getColor(R.color.qr_code_finder_mask);
        laserColor = resources.getColor(R.color.qr_code_finder_laser);
        frameColor = resources.getColor(R.color.qr_code_finder_frame);
        cornerColor = resources.getColor(R.color.qr_code_finder_corner);
        resultColor = resources.getColor(R.color.qr_code_finder_result);
        scanSpeed = 1;
        // Corner sizes are raw pixels, not dp: bars 8 px thick and 40 px long at every screen
        // density.
        cornerThickness = 8;
        cornerLength = 40;
        frameOffset = 0;
        initViews(context);
    }

    @Override
    public Rect getFramingRect() {
        return framingRect;
    }

    @Override
    public void setupViewFinder() {
        // do nothing
    }

    /**
     * Each corner is two filled bars pushed cornerThickness outside the window, one horizontal
     * (cornerLength by cornerThickness) and one vertical; for a window with left 100 and top 200
     * the top-left horizontal bar spans x 92 to 132 and y 192 to 200.
     */
    private void drawCornerFrame(Canvas canvas, Rect frame) {
        paint.setColor(cornerColor);
        paint.setAlpha(255);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(cornerThickness);
        int x0 = frame.left - cornerThickness;
        int y0 = frame.top - cornerThickness;
        int x1 = frame.right + cornerThickness;
        int y1 = frame.bottom + cornerThickness;
        canvas.drawRect(x0, y0, x0 + cornerLength, y0 + cornerThickness, paint);
        canvas.drawRect(x0, y0, x0 + cornerThickness, y0 + cornerLength, paint);
        canvas.drawRect(x1 - cornerLength, y0, x1, y0 + cornerThickness, paint);
        canvas.drawRect(x1 - cornerThickness, y0, x1, y0 + cornerLength, paint);
        canvas.drawRect(x0, y1 - cornerLength, x0 + cornerThickness, y1, paint);
        canvas.drawRect(x0, y1 - cornerThickness, x0 + cornerLength, y1, paint);
        canvas.drawRect(x1 - cornerLength, y1 - cornerThickness, x1, y1, paint);
        canvas.drawRect(x1 - cornerThickness, y1 - cornerLength, x1, y1, paint);
    }

    private void drawScanLine(Canvas canvas, Rect frame) {
        // The step is about 4/3 dp, truncated twice: at density 3 stepInPixel is 6 and step is 4;
        // at density 1 it is 2 and 1.
        int stepInPixel = (int) (2 * getResources().getDisplayMetrics().density);
        int step = stepInPixel * 2 / 3;
        // Without a bitmap the line restarts at frame.top, since there is no height to offset by.
        if (scanLineY > frame.bottom) {
            scanLineY = frame.top - (scanLineBitmap != null ? scanLineBitmap.getHeight() : 0);
        }
        // The position also advances when there is no bitmap, even though nothing is drawn.
        scanLineY += step;
        if (scanLineBitmap != null) {
            Rect scanDest = scanLineDestRect;
            scanDest.left = frame.left;
            scanDest.right = frame.right;
            // Parts of the line above the window are clipped by the saveLayer bounds in onDraw, so
            // after a reset the line slides in from the top edge.
            scanDest.top = scanLineY;
            scanDest.bottom = scanLineY + scanLineBitmap.getHeight();
            canvas.drawBitmap(scanLineBitmap, null, scanDest, paint);
        }
    }

    private void initViews(Context context) {
        if (this.isInEditMode()) {
            return;
        }

        // A ViewGroup skips onDraw by default; clearing this flag lets the mask, line and corners
        // be drawn.
        setWillNotDraw(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout contentView = (RelativeLayout) inflater.inflate(R.layout.qr_code_finder_view, this);
        FrameLayout frameView = (FrameLayout) contentView.findViewById(R.id.qr_code_frame);

        // the scan window is centred horizontally on the screen, placed by the layout's top margin
        framingRect = new Rect();
        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) frameView.getLayoutParams();
        // The layout's width and height are used directly as pixels, so the frame needs exact
        // sizes; with a 1080 px screen and a 720 px frame, left is 180 and right 900, and the same
        // numbers serve as view coordinates in onDraw.
        framingRect.left = (ScreenUtil.getScreenWidth() - rlp.width) / 2;
        framingRect.top = rlp.topMargin;
        framingRect.right = framingRect.left + rlp.width;
        framingRect.bottom = framingRect.top + rlp.height;
        Drawable scanLineDrawable = getResources().getDrawable(R.drawable.qr_code_scan_line);
        // For any other drawable type scanLineBitmap stays null and drawScanLine draws nothing.
        if (scanLineDrawable instanceof BitmapDrawable) {
            scanLineBitmap = ((BitmapDrawable) scanLineDrawable).getBitmap();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (this.isInEditMode()) {
            return;
        }
        Rect frame = framingRect;
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        paint.setColor(maskColor);
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The side and bottom bands start one pixel past frame.right and frame.bottom, so that
        // column and row stay unmasked.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
        canvas.drawRect(0, frame.bottom + 1, width, height, paint);

        paint.setColor(Color.WHITE);
        // Everything drawn until restoreToCount lands in an offscreen layer clipped to the window,
        // which keeps the scan line from showing outside it.
        int sc = canvas.saveLayer(frame.left, frame.top, frame.right, frame.bottom,
                paint, Canvas.ALL_SAVE_FLAG);


        drawScanLine(canvas, frame);

        // With the paint's opaque white, DST_IN keeps the layer's pixels where the rect covers
        // them, so the line survives inside the window; the xfermode is cleared at once so the
        // shared paint draws the corners normally.
        paint.setXfermode(maskXfermode);
        canvas.drawRect(frame, paint);
        paint.setXfermode(null);
        canvas.restoreToCount(sc);

        drawCornerFrame(canvas,frame);
        // Only the window is invalidated, so the mask outside it is repainted only on full
        // redraws.
        postInvalidateDelayed(10L, frame.left, frame.top, frame.right, frame.bottom);
    }
}
