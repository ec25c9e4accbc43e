package com.google.android.libraries.navigation.internal.touch;

import android.view.View;
import android.view.ViewGroup;

public final class ViewTouch {
    // A point hits if the view has a background or if it lies inside a visible child that is hit in turn.
    public static boolean isTouchHit(View view, float f, float f2) {
        // A background counts as a hit at any point, even before the bounds of children are
        // checked.
        if (view.getBackground() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                // 0 is View.VISIBLE; invisible and gone children are skipped.
                if (childAt.getVisibility() == 0) {
                    // Maps the point into the child's local space: add the parent's scroll, then
                    // subtract the child's offset and translation. Example: scrollX 10, f 5, left
                    // 12, translationX 0 gives 3.
                    float scrollX = ((view.getScrollX() + f) - childAt.getLeft()) - childAt.getTranslationX();
                    float scrollY = ((view.getScrollY() + f2) - childAt.getTop()) - childAt.getTranslationY();
                    // Bounds are inclusive on both edges, so a point exactly at width or height
                    // still counts as inside.
                    if (scrollX >= 0.0f && scrollX <= childAt.getWidth() && scrollY >= 0.0f && scrollY <= childAt.getHeight() && isTouchHit(childAt, scrollX, scrollY)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
