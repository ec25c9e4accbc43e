/*
 * Draws thin dividers between RecyclerView rows. getItemOffsets reserves a 1dp gap below every
 * row. onDraw fills that gap with a rectangle across the list's padded width. The first visible
 * child is skipped when it is at adapter position 0.
 */
package com.didi.safetoolkit.business.areaCode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表分割线
 */
public class AreaCodeDividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;
    private int dividerHeight;
    
    public AreaCodeDividerDecoration(Context context) {
        dividerPaint = new Paint();
        dividerPaint.setColor(Color.parseColor("#0B000000"));
        // The cast truncates: 1dp gives 1px at density 1.5 and 3px at density 3.0.
        dividerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every row gets the gap, including position 0, where no divider is drawn.
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildLayoutPosition(child);
            // The skip happens only while position 0 is on screen as the first child; once it
            // scrolls away, the first visible row gets a divider.
            if (i == 0 && position == 0) {
                continue;
            }
            View childView = parent.getChildAt(i);
            // The rectangle fills exactly the gap reserved below the child.
            c.drawRect(left, childView.getBottom(), right,
                    childView.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
