/*
 * Turns a fling gesture into wheel scrolling. Each fling passes only its vertical velocity to
 * WheelView.scrollBy, so horizontal velocity is ignored.
 */
package ui.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.didi.dimina.container.ui.wheelview.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        this.wheelView.scrollBy(velocityY);
        // Returning true tells GestureDetector that the fling was consumed.
        return true;
    }
}
