/*
 * Adds a horizontal band below each visible row of a RecyclerView. It reserves dividerHeight
 * pixels under every item, then paints that band and a shadow band that starts at the same row
 * bottom.
 */
package com.didi.safetoolkit.business.safeCenter;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SfTalviViaDivider extends RecyclerView.ItemDecoration {

    private Paint dividerPaint = new Paint();
    private Paint shadowPaint = new Paint();
    private int dividerHeight;
    private int shadowHeight;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only the bottom edge is set, so rows get no extra space above or beside them.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        parent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float top = child.getBottom();
            float bottom = child.getBottom() + dividerHeight;
            // Bands span the list width inside its left and right padding; the shadow is drawn
            // second, so it covers the divider where the two overlap.
            c.drawRect(left, top, right, bottom, dividerPaint);
            c.drawRect(left, top, right, child.getBottom() + shadowHeight, shadowPaint);
        }
    }
}
