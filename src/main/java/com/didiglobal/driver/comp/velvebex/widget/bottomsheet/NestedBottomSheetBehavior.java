package com.didiglobal.driver.comp.velvebex.widget.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * The behaviour of NestedBottomSheetDialog's sheet: material's bottom sheet dragging, settling
 * and peek height.
 */
public class NestedBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public NestedBottomSheetBehavior() {
        super();
    }

    public NestedBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The behaviour of a sheet that a NestedBottomSheetDialog holds. */
    @SuppressWarnings("unchecked")
    public static <V extends View> NestedBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
            if (behavior instanceof NestedBottomSheetBehavior) {
                return (NestedBottomSheetBehavior<V>) behavior;
            }
        }
        throw new IllegalArgumentException("The view is not associated with NestedBottomSheetBehavior");
    }
}
