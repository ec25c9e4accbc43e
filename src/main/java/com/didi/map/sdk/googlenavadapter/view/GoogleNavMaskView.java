/*
 * A FrameLayout overlay that tells a listener each time a touch gesture starts on it, then
 * dispatches the event as usual so its children still receive it.
 */
package com.didi.map.sdk.googlenavadapter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Google 导航皮肤蒙版视图
 */
public class GoogleNavMaskView extends FrameLayout {

    /**
     * Called once per gesture, on its first finger down.
     */
    public interface OnNavMaskDraggedListener {
        void onMaskTouched();
    }

    private OnNavMaskDraggedListener dragListener;

    public GoogleNavMaskView(@NonNull Context context) {
        this(context, null);
    }

    public GoogleNavMaskView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoogleNavMaskView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnNavMaskDraggedListener(OnNavMaskDraggedListener dragListener) {
        this.dragListener = dragListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Later fingers arrive as ACTION_POINTER_DOWN with pointer-index bits, which never equal
        // ACTION_DOWN, so only the first finger notifies.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && dragListener != null) {
            dragListener.onMaskTouched();
        }
        // The listener runs before normal dispatch, even if no child consumes the event, and the
        // return value is left unchanged.
        return super.dispatchTouchEvent(ev);
    }
}
