/*
 * Draws rounded or circular clipping with an optional border for a host view. readAttributes reads
 * the style attributes and creates the paint, path, region and bounds, so it must run first.
 * setSize then stores the size and rebuilds the path inside the view's padding, and drawStroke
 * uses that path and bounds to paint the border and mask the canvas. applyStrokeState resolves the
 * border color from the view's current states when the color list is stateful.
 */
package stroke;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import com.didiglobal.R;

import java.util.ArrayList;
import java.util.List;

public class ClipRoundHelper {

    public Paint paint;
    public int strokeWidth;
    public boolean innerStroke;

    public Path path;

    public boolean circle = false;
    public Region clipRegion;

    public ColorStateList strokeColors;
    public int strokeColor;

    /**
     * Eight values, an x and y radius for each corner in Path.addRoundRect order: top-left,
     * top-right, bottom-right, bottom-left.
     */
    public float[] radii = new float[8];

    public RectF bounds;
    public int defaultStrokeColor;

    /**
     * If strokeColors is stateful, updates the view's stroke color from its current state.
     *
     * @param view the view whose stroke color is updated
     */
    public void applyStrokeState(View view) {
        // Only views that can receive a stroke color are handled; others are skipped before any
        // state is collected.
        if (!(view instanceof StrokeColorTarget)) {
            return;
        }
        List<Integer> drawableStates = new ArrayList<>();
        if (view instanceof Checkable) {
            drawableStates.add(android.R.attr.state_checkable);
            if (((Checkable) view).isChecked()) {
                drawableStates.add(android.R.attr.state_checked);
            }
        }
        if (view.isEnabled()) {
            drawableStates.add(android.R.attr.state_enabled);
        }
        if (view.isFocused()) {
            drawableStates.add(android.R.attr.state_focused);
        }
        if (view.isPressed()) {
            drawableStates.add(android.R.attr.state_pressed);
        }
        if (view.isHovered()) {
            drawableStates.add(android.R.attr.state_hovered);
        }
        if (view.isSelected()) {
            drawableStates.add(android.R.attr.state_selected);
        }
        if (view.isActivated()) {
            drawableStates.add(android.R.attr.state_activated);
        }
        if (view.hasWindowFocus()) {
            drawableStates.add(android.R.attr.state_window_focused);
        }
        // A non-stateful or missing color list leaves the view's color unchanged, even though the
        // states were gathered.
        if (strokeColors != null && strokeColors.isStateful()) {
            int[] states = new int[drawableStates.size()];
            for (int i = 0; i < drawableStates.size(); i++) {
                states[i] = drawableStates.get(i);
            }
            // States matching no entry fall back to the list's default color, captured in
            // readAttributes.
            int color = strokeColors.getColorForState(states, defaultStrokeColor);
            ((StrokeColorTarget) view).setStrokeColor(color);
        }
    }

    public void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        // Attributes are read by index within R.styleable.RCAttrs.
        circle = typedArray.getBoolean(3, false);
        strokeColors = typedArray.getColorStateList(1);
        if (strokeColors != null) {
            strokeColor = strokeColors.getDefaultColor();
            defaultStrokeColor = strokeColors.getDefaultColor();
        } else {
            // Without a color list, the stroke and its default are white.
            strokeColor = Color.WHITE;
            defaultStrokeColor = Color.WHITE;
        }

        strokeWidth = typedArray.getDimensionPixelSize(2, 0);
        innerStroke = typedArray.getBoolean(0, false);

        int radius = typedArray.getDimensionPixelSize(4, 0);

        // Each corner falls back to the general radius; for example, radius 8 with only the
        // top-right set to 12 gives 8, 12, 8 and 8.
        int radiusTopLeft = typedArray.getDimensionPixelSize(7, radius);
        int radiusTopRight = typedArray.getDimensionPixelSize(8, radius);
        int radiusBottomLeft = typedArray.getDimensionPixelSize(5, radius);
        int radiusBottomRight = typedArray.getDimensionPixelSize(6, radius);
        // Recycling here is done only after every value has been copied out of the array.
        typedArray.recycle();

        radii[0] = radii[1] = radiusTopLeft;
        radii[2] = radii[3] = radiusTopRight;
        radii[4] = radii[5] = radiusBottomRight;
        radii[6] = radii[7] = radiusBottomLeft;

        // These objects are created only here, so setSize and drawStroke fail on null if called
        // before readAttributes.
        bounds = new RectF();
        path = new Path();
        clipRegion = new Region();
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
    }

    public void drawStroke(Canvas canvas) {
        // The stroke is drawn twice the width, centred on the path edge. The outer half is later
        // removed by the mask, so strokeWidth 4 leaves a 4px band inside the shape. The first
        // DST_OUT pass erases content under the band before the color is painted over it.
        if (strokeWidth > 0) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            paint.setColor(Color.WHITE);
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);

            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
            paint.setColor(strokeColor);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);
        }
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        // Both branches keep only what lies inside the path. Up to API 27, DST_IN with the path
        // does it; later versions instead erase the bounds rectangle minus the path, using
        // DST_OUT.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            canvas.drawPath(path, paint);
        } else {
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            Path mask = new Path();
            mask.addRect(0, 0, (int) (bounds.width()), (int) bounds.height(), Path.Direction.CW);
            mask.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(mask, paint);
        }
    }

    public void setSize(View view, int w, int h) {
        bounds.set(0, 0, w, h);
        updatePath(view);
    }

    public void updatePath(View view) {
        // Bounds are set only by setSize, so this uses the last size given there.
        int width = (int) bounds.width();
        int height = (int) bounds.height();
        RectF rectF = new RectF();
        rectF.left = view.getPaddingLeft();
        rectF.top = view.getPaddingTop();
        rectF.right = width - view.getPaddingRight();
        rectF.bottom = height - view.getPaddingBottom();
        path.reset();
        if (circle) {
            // The radius is half the smaller padded side; for example, a 100x60 padded area gives
            // 30.
            float radius = (rectF.width() < rectF.height() ? rectF.width() : rectF.height()) / 2;
            // The centre uses the full width and height, not the padded area, with integer
            // division, so a width of 101 gives a centre x of 50.
            PointF center = new PointF(width / 2, height / 2);
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                path.moveTo(0, 0);
                path.moveTo(width, height);
            } else {
                path.moveTo(rectF.left, center.y - radius);
                path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            path.addRoundRect(rectF, radii, Path.Direction.CW);
        }

        Region patClip = new Region((int) rectF.left, (int) rectF.top, (int) rectF.right,
                (int) rectF.bottom);
        // The region is the path limited to the padded rectangle.
        clipRegion.setPath(path, patClip);
    }
}
