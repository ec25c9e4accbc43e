/*
 * A layout that tells a listener each time a touch gesture begins anywhere inside it, including on
 * its children.
 */
package com.didichuxing.security.cardverify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class MoneyEditTextContainer extends LinearLayout {

    private TouchEventListener touchEventListener;

    public MoneyEditTextContainer(Context context) {
        super(context);
    }

    public MoneyEditTextContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyEditTextContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Interception sees events headed for children before they do, so the listener hears the down
     * event even when a child handles it; the result from super is returned.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (touchEventListener != null) {
            int action = event.getAction();
            // Reacting only to ACTION_DOWN calls the listener once per gesture, not on every move.
            if (action == MotionEvent.ACTION_DOWN) {
                touchEventListener.onTouch();
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    public void setTouchEventListener(TouchEventListener touchEventListener) {
        this.touchEventListener = touchEventListener;
    }

    /**
     * Callback with no arguments, set through setTouchEventListener; a null listener turns the
     * notice off.
     */
    public interface TouchEventListener {
        void onTouch();
    }
}
