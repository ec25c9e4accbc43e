/*
 * Image view that clips its drawing to a rectangle with rounded corners. The radii are read from
 * styled attributes once, at construction. onLayout records the view size, and onDraw uses that
 * size to build a path of straight edges joined by quadratic corner curves. It clips the canvas to
 * that path before the image view draws, so the order of layout before draw matters: until the
 * first layout, width and height are zero.
 */
package com.didi.global.globaluikit.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.didiglobal.R;

public class LEGORoundImageView extends AppCompatImageView {
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    private float cornerRadius;

    private float viewWidth;
    private float viewHeight;

    public LEGORoundImageView(Context context) {
        this(context, null);
    }

    public LEGORoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LEGORoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.custom_Round_Image_View);
        // Index 2 holds a single radius; any non-zero value there is applied to all four corners
        // and the per-corner entries are skipped.
        cornerRadius = typedArray.getDimension(2, 0);
        if (cornerRadius != 0) {
            bottomLeftRadius = cornerRadius;
            topLeftRadius = cornerRadius;
            bottomRightRadius = cornerRadius;
            topRightRadius = cornerRadius;
            // The array is recycled on this early-return path as well as at the end.
            typedArray.recycle();
            return;
        }

        // No uniform radius set: read each corner separately
        bottomLeftRadius = typedArray.getDimension(0, 0);
        topLeftRadius = typedArray.getDimension(1, 0);
        topRightRadius = typedArray.getDimension(4, 0);
        bottomRightRadius = typedArray.getDimension(3, 0);
        //回收资源
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size and radii.
        Path path = new Path();
        // 左上角
        path.moveTo(topLeftRadius, 0);
        // 右上角
        path.lineTo(viewWidth - topRightRadius, 0);
        // The control point sits on the corner itself. For a width of 100 and radius 10, the top
        // edge ends at (90,0) and the curve bends to (100,10).
        path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
        // 右下角
        path.lineTo(viewWidth, viewHeight - bottomRightRadius);
        path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
        // 左下角
        path.lineTo(bottomLeftRadius, viewHeight);
        path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
        // 左上角
        path.lineTo(0, topLeftRadius);
        path.quadTo(0, 0, topLeftRadius, 0);

        // Clipping before super.onDraw keeps image pixels outside the rounded outline from being
        // painted.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is cached after layout because onDraw needs the final bounds to place the corners.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
