/*
 * Stand-in for the face/OCR collection SDK (one-sdk, not served by any registry): the dimmed
 * layer over the camera with a clear window where the target view stands, so the card's frame
 * shows through.
 */
package com.didi.safety.onesdk.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class HollowEffectView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int[] own = new int[2];
    private final int[] target = new int[2];
    private View targetView;
    private boolean rounded;

    public HollowEffectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.argb(0x99, 0, 0, 0));
    }

    /** The window follows the target view; rounded gives it rounded corners. */
    public void setTargetView(View view, boolean rounded) {
        this.targetView = view;
        this.rounded = rounded;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (targetView != null && targetView.getWidth() > 0) {
            getLocationInWindow(own);
            targetView.getLocationInWindow(target);
            float left = target[0] - own[0];
            float top = target[1] - own[1];
            float radius = rounded ? targetView.getWidth() / 20f : 0f;
            path.addRoundRect(left, top, left + targetView.getWidth(), top + targetView.getHeight(),
                    radius, radius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
