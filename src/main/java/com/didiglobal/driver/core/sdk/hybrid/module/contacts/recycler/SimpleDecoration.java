/*
 * Draws thin dividers between RecyclerView rows. getItemOffsets reserves a gap of dividerHeight
 * under every item, and onDraw paints a rectangle of that height into the gap below each attached
 * child except the last. Each rectangle spans the parent's width minus its horizontal padding.
 */
package com.didiglobal.driver.core.sdk.hybrid.module.contacts.recycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleDecoration extends RecyclerView.ItemDecoration {
    private final int dividerHeight;
    private final Paint paint;

    public SimpleDecoration(Context context) {
        paint = new Paint();
        paint.setColor(Color.parseColor("#0B000000"));
        // Converts 1 dp to pixels and truncates to int, so density 2.625 gives 2 px. Both the
        // reserved gap and the painted height use this one value.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childSize = parent.getChildCount();

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // Stops at childSize - 1, so nothing is painted under the last attached child, although
        // its gap is still reserved.
        for (int i = 0; i < childSize - 1; i++) {
            final View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, paint);
        }
    }
}
