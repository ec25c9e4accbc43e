/*
 * Draws a drawable above each row of a ReportDetailAdapter, chosen by the row's view type, after
 * first reserving room for it. getItemOffsets runs during layout: it sets the row's top offset to
 * the drawable's intrinsic height and stores the drawable in the row view's tag. onDraw then reads
 * that tag from each visible child and paints into the reserved strip. Set the drawables before
 * layout, because a null drawable gives no offset and nothing is drawn.
 */
package com.didi.map.sdk.trafficreport.view.secondary.recycler;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.map.feedback.MapUiUtils;

public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable type2Drawable, type3Drawable, type7Drawable;
    private Drawable headerDrawable;
    private boolean drawFirst = true;
    private final Rect bounds = new Rect();
    /**
     * Stays null unless the constructor receives a ReportDetailAdapter. In that case no row ever
     * gets a drawable.
     */
    private RecyclerView.Adapter adapter;

    public GroupItemDecoration(RecyclerView.Adapter adapter) {
        if (adapter instanceof ReportDetailAdapter) {
            this.adapter = (ReportDetailAdapter) adapter;
        }
    }

    /**
     * View type 1 maps to headerDrawable, 2 to type2Drawable, 3 and 4 both to type3Drawable, and 7
     * to type7Drawable. Any other type gets null, including -1 for positions outside the list.
     */
    private Drawable getDrawableForViewType(int position) {
        if (adapter instanceof ReportDetailAdapter) {
            int viewType = ((ReportDetailAdapter) adapter).getItemViewType(position);
            if (viewType == 1) {
                return headerDrawable;
            } else if (viewType == 2) {
                return type2Drawable;
            } else if (viewType == 3 || viewType == 4) {
                return type3Drawable;
            } else if (viewType == 7) {
                return type7Drawable;
            }
        }
        return null;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int adapterPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();

        // With drawFirst false, the row at position 0 gets no offset, and its tag is cleared.
        if (!drawFirst && adapterPosition == 0) {
            view.setTag(R.id.id_drawable_with_viewholders, null);
            return;
        }
        Drawable headerDrawable = getDrawableForPosition(adapterPosition);
        if (headerDrawable != null) {
            outRect.top = headerDrawable.getIntrinsicHeight();
        }
        // The tag is written even when it is null, so a recycled view drops the drawable from its
        // previous position.
        view.setTag(R.id.id_drawable_with_viewholders, headerDrawable);
    }

    @Override
    public void onDraw(@NonNull Canvas c, RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getLayoutManager() == null) {
            return;
        }
        // The save and restore around the loop keep the clip below from affecting later drawing on
        // the same canvas.
        c.save();
        int left;
        int right;
        // Example: at density 3 the 16 dp inset is 48 px. With clipping, a width of 1080 and zero
        // padding, the strip spans 48 to 1032, so the drawable is inset 16 dp on both sides.
        left = MapUiUtils.dpToPx(parent.getContext(), 16.0F);
        if (parent.getClipToPadding()) {
            right = parent.getWidth() - parent.getPaddingRight() - left;
            left = left + parent.getPaddingLeft();
            c.clipRect(left, parent.getPaddingTop(), right,
                    parent.getHeight() - parent.getPaddingBottom());
        } else {
            right = parent.getWidth() - left;
        }
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            parent.getDecoratedBoundsWithMargins(child, bounds);
            Object object = child.getTag(R.id.id_drawable_with_viewholders);
            if (object instanceof Drawable) {
                Drawable drawable = (Drawable) object;

                // Adding translationY keeps the drawable attached to its row while an animation
                // moves the row.
                int top = bounds.top + Math.round(child.getTranslationY());
                drawable.setBounds(left, top,
                        right, (top + drawable.getIntrinsicHeight()));
                drawable.draw(c);
            }
        }
        c.restore();
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
    }

    @Nullable
    private Drawable getDrawableForPosition(int viewPosition) {
        return getDrawableForViewType(viewPosition);
    }

    public void setType3Drawable(Drawable type3Drawable) {
        this.type3Drawable = type3Drawable;
    }

    public void setDrawFirst(boolean drawFirst) {
        this.drawFirst = drawFirst;
    }

    public void setHeaderDrawable(Drawable headerDrawable) {
        this.headerDrawable = headerDrawable;
    }

    public void setType7Drawable(Drawable type7Drawable) {
        this.type7Drawable = type7Drawable;
    }
}
