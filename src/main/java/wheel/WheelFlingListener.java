/*
 * Turns a fling into a WheelView scroll using only the vertical velocity, and always consumes the
 * fling.
 */
package wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.contrarywind.view.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    private final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Horizontal velocity and both motion events are ignored.
        this.wheelView.scrollBy(velocityY);
        return true;
    }
}
