/*
 * Draws three dots in a row and animates them by redrawing every 300 ms, with a different dot
 * shrunk to the small radius on each frame. The constructors share init, which reads the paint
 * color and the radii, spacing and vertical center from resources. onDraw paints the frame for the
 * current phase, advances the phase and posts frameRunnable, whose invalidate call triggers the
 * next onDraw, so the cycle keeps itself going once the view is first drawn.
 */
package com.didi.gsui.orderflow.rating.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RatingProgressView extends View {

    private int smallDotRadius;
    private int largeDotRadius;
    private int dotSpacing;
    private int dotCenterY;
    private Paint paint;
    private int phase = 0;

    public RatingProgressView(Context context) {
        super(context);
        init(context);
    }

    public RatingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RatingProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        paint = new Paint();
        paint.setColor(context.getResources().getColor(2131101501));
        paint.setAntiAlias(true);
        smallDotRadius = context.getResources().getDimensionPixelSize(2131166824);
        largeDotRadius = context.getResources().getDimensionPixelSize(2131166825);
        dotSpacing = context.getResources().getDimensionPixelSize(2131166822);
        dotCenterY = context.getResources().getDimensionPixelSize(2131166823);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Despite its name this holds the full width, and each x uses half of it; the outer dots
        // sit two small radii plus the spacing from the middle, e.g. width 300, spacing 10 and
        // small radius 6 give x of 128, 150 and 172.
        int centerX = getMeasuredWidth();
        if (phase == 0) {
            canvas.drawCircle(centerX / 2 - dotSpacing - smallDotRadius * 2, dotCenterY, smallDotRadius, paint);
            canvas.drawCircle(centerX / 2, dotCenterY, largeDotRadius, paint);
            canvas.drawCircle(centerX / 2 + dotSpacing + smallDotRadius * 2, dotCenterY, largeDotRadius, paint);
        } else if (phase == 1) {
            canvas.drawCircle(centerX / 2 - dotSpacing - smallDotRadius * 2, dotCenterY, largeDotRadius, paint);
            canvas.drawCircle(centerX / 2, dotCenterY, smallDotRadius, paint);
            canvas.drawCircle(centerX / 2 + dotSpacing + smallDotRadius * 2, dotCenterY, largeDotRadius, paint);
        } else if (phase == 2) {
            canvas.drawCircle(centerX / 2 - dotSpacing - smallDotRadius * 2, dotCenterY, largeDotRadius, paint);
            canvas.drawCircle(centerX / 2, dotCenterY, largeDotRadius, paint);
            canvas.drawCircle(centerX / 2 + dotSpacing + smallDotRadius * 2, dotCenterY, smallDotRadius, paint);
        }
        // Phase runs 0, 1, 2 and wraps: from 2 the increment gives 3 and 3 % 3 is 0, so the small
        // dot moves left, middle, right.
        phase = ++phase % 3;
        postDelayed(frameRunnable, 300);
    }

    private Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            invalidate();
        }
    };


}
