/*
 * Draws a horizontal divider between list rows. getItemOffsets reserves the drawable's intrinsic
 * height above every row but the first, and onDraw paints the drawable into that gap, just below
 * each visible row except the last one on screen.
 */
package com.didiglobal.driver.main.wallet.withdrawmanage;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class WithdrawMethodListDivider extends RecyclerView.ItemDecoration {

    private Drawable divider;


    public WithdrawMethodListDivider(Drawable drawable) {
        this.divider = drawable;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        // 去除首个分割线
        if (position == 0) {
            return;
        }

        outRect.top = divider.getIntrinsicHeight();
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();

        // 最后一个不画
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The bar starts below the child's bottom margin and spans the parent's width inside
            // its horizontal padding, filling the gap reserved above the next row.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

}
