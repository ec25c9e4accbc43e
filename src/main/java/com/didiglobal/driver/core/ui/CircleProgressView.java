/*
 * Draws a ring split into allProgress equal arcs. The first currentProgress arcs use the highlight
 * color and the rest use the normal color. setAllProgress must be called with a nonzero count
 * before anything is drawn, because it allocates the angle array that onDraw checks. onDraw
 * recomputes the arc rectangle and the angles from the current size, style and layout direction
 * each time, so setter changes appear on the next draw.
 */
package com.didiglobal.driver.core.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.didiglobal.R;

public class CircleProgressView extends View {
    private final static int DEFAULT_NORMAL_COLOR = Color.parseColor("#AAAAAA");
    private final static int DEFAULT_HIGHLIGHT_COLOR = Color.parseColor("#808080");

    private int allProgress;
    private int currentProgress;
    private int circleStyle;
    private float circleWidth;
    private int normalColor;
    private int highlightColor;


    private int[] startAngles;
    private int sweepAngle;
    private Paint paint;
    private RectF arcRect;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Styled attributes are read by index: 0 style, 1 width, 2 highlight color, 3 normal
        // color. Width defaults to 4 px and style to 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);

        this.normalColor = typedArray.getColor(3, DEFAULT_NORMAL_COLOR);
        this.highlightColor = typedArray.getColor(2, DEFAULT_HIGHLIGHT_COLOR);
        this.circleWidth = typedArray.getDimensionPixelSize(1, 4);
        this.circleStyle = typedArray.getInt(0, 0);
        typedArray.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * angle uses integer division, so a count that does not divide 360 leaves a gap at the end (7
     * arcs get 51 degrees each, 357 in all). Style 0 gives touching arcs. Any other style shrinks
     * each arc by 8 degrees and shifts it by 4 to center the gap. For example, 4 arcs in style 1,
     * left to right, start at -86, 4, 94 and 184 and sweep 82 degrees each.
     */
    private void calculateAngles(){
        int angle = 360 / allProgress;
        int padding = 0;
        if (circleStyle == 0){
            this.sweepAngle = angle;
        }  else {
            this.sweepAngle = angle - 8;
            padding = 4;
        }


        // -90 puts the first arc at the top. In right-to-left layouts flag is -1, so the starts
        // and sweep run counterclockwise.
        int flag = (getLayoutDirection() == View.LAYOUT_DIRECTION_LTR) ? 1 : -1;
        this.sweepAngle *= flag;

        for(int i = 0; i < allProgress; i ++){
            this.startAngles[i] = flag * (angle * i) - 90 + (padding * flag);
        }
    }

    private void drawArcs(Canvas canvas, int startIdx, int endIdx){
        for(int i = startIdx; i < endIdx; i ++){
            canvas.drawArc(arcRect, startAngles[i], sweepAngle, false, paint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // allProgress stays 0 and startAngles stays null until setAllProgress gets a nonzero
        // count, so nothing is drawn before then.
        if (allProgress == 0 || startAngles == null) return;

        paint.setStrokeWidth(circleWidth);
        // The arc's centerline is pulled in by half the stroke so the stroke stays inside the
        // view. For a 100x80 view with width 4, radius is 40, innerRadius is 38 and the rect is
        // (2,2,78,78). In a non-square view the ring is drawn against the top-left square.
        int radius = Math.min(getWidth(), getHeight());

        radius /= 2;

        int innerRadius = (int) (radius - (circleWidth / 2.0f));
        if (this.arcRect == null){
            this.arcRect = new RectF();
        }
        this.arcRect.set(radius - innerRadius,
                radius - innerRadius,
                radius + innerRadius,
                radius + innerRadius
        );

        calculateAngles();

        // Normal arcs are drawn from currentProgress to the end, then highlighted arcs from 0.
        paint.setColor(normalColor);
        drawArcs(canvas, currentProgress, startAngles.length);

        paint.setColor(highlightColor);
        drawArcs(canvas, 0, currentProgress);
    }

    /**
     * Each side is 100 px unless its spec is EXACTLY, so wrap_content or an AT_MOST limit still
     * gives 100.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int specWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int specHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

        int w = 100;
        int h = 100;

        if (specWidthMode == MeasureSpec.EXACTLY){
            w = specWidthSize;
        }

        if (specHeightMode == MeasureSpec.EXACTLY){
            h = specHeightSize;
        }

        setMeasuredDimension(w, h);
    }

    public void setAllProgress(int allProgress) {
        // Zero is ignored so calculateAngles never divides by zero. The angle array is reallocated
        // for the new count, and currentProgress is clamped to it.
        if (allProgress == 0) return;

        this.allProgress = allProgress;
        this.startAngles = new int[allProgress];
        if (this.currentProgress > allProgress) {
            this.currentProgress = allProgress;
        }
    }

    public void setCircleStyle(int circleStyle) {
        this.circleStyle = circleStyle;
    }

    public void setCircleWidth(float circleWidth) {
        this.circleWidth = circleWidth;
    }

    public void setCurrentProgress(int currentProgress) {
        // Clamped to allProgress, which is 0 until setAllProgress is called.
        this.currentProgress = currentProgress > allProgress ? allProgress : currentProgress;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }
}
