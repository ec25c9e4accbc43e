/*
 * Receives fling, scale-end, single-tap and double-tap notifications from ViewGestureHandler.
 */
package app.gesture;

public interface ViewGestureCallback {

    void onFling();

    void onScaleEnd();

    void onSingleTapConfirmed();

    void onDoubleTap();
}
