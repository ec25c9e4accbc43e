/*
 * Adds a bottom divider under list rows in a RecyclerView, starting at the first item whose view
 * type is 0 or 7. getItemOffsets reserves space equal to the divider's intrinsic height below each
 * such row, and onDraw paints the divider into that space. Both read the shared items list on
 * every pass, so they use the same starting position. Until setDrawable is called, rows get no
 * offset and nothing is drawn.
 */
package com.didi.gsui.economy.brarinor.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listitem.ListItem;

public class OrderItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * The constructor stores the caller's list reference, so later changes to that list affect the
     * next layout and draw.
     */
    private List<ListItem> items;
    private Drawable divider;
    private final Rect itemBounds = new Rect();

    public OrderItemDecoration(List<ListItem> items) {
        this.items = items;
    }

    // Position of the first item with view type 0 or 7; items from there on get a bottom offset.
    private int findFirstHeaderPosition() {
        int size = items.size();
        if (size < 1) {
            return 1;
        }
        // If no item matches, the result is 1. For example, types [3, 5, 7] give 2, and [3, 5]
        // give 1, so rows from position 1 on get dividers.
        int firstHeaderPos = 1;
        for (int i = 0; i < size; i++) {
            ListItem item = items.get(i);
            if (item.getViewType() == 0 || item.getViewType() == 7) {
                firstHeaderPos = i;
                break;
            }
        }
        return firstHeaderPos;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // With no divider or no items, every row gets zero insets.
        if (divider == null || items.isEmpty()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Uses the layout position, the same kind of position onDraw compares.
        int pos = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        if (pos >= findFirstHeaderPosition()) {
            outRect.set(0, 0, 0, divider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getLayoutManager() == null || divider == null) {
            return;
        }

        drawVertical(c, parent);
    }

    private void drawVertical(Canvas canvas, RecyclerView parent) {
        canvas.save();
        final int left;
        final int right;
        // When padding clips, the divider is kept inside the padded area; otherwise it spans the
        // full width.
        if (parent.getClipToPadding()) {
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();
        // Only children that were given a bottom inset in getItemOffsets get a divider.
        final int firstHeaderPos = items.isEmpty() ? Integer.MAX_VALUE : findFirstHeaderPosition();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Children before the first matching position were given no inset, so nothing is drawn
            // for them.
            if (parent.getChildLayoutPosition(child) < firstHeaderPos) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, itemBounds);
            // Adding translationY lets the divider follow a row that is being animated. The top
            // sits one divider height above the decorated bottom, inside the reserved inset.
            final int bottom = itemBounds.bottom + Math.round(child.getTranslationY());
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        // No invalidate is requested here; the new drawable applies on the next layout and draw.
        divider = drawable;
    }
}
