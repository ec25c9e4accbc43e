/*
 * Turns raw touches on one view into gesture callbacks. The constructor only stores the view and
 * the callback; nothing is wired until attach is called. attach creates a scale detector and a
 * gesture detector with a double-tap listener, then installs a touch listener that feeds every
 * MotionEvent to both detectors. Each recognised gesture is logged, and it is forwarded to the
 * callback when the callback is not null.
 */
package app.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.overlay.FloatCardLogger;

public class ViewGestureHandler<T extends View> {

    private T view;

    private GestureDetector gestureDetector;
    private ScaleGestureDetector scaleDetector;
    /**
     * May be null. Every forwarding site checks for null, and the gesture is then only logged.
     */
    private ViewGestureCallback callback;

    /**
     * @param callback 处理事件后调用
     */
    public ViewGestureHandler(T view, ViewGestureCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * 设置view的手势响应
     */
    public void attach() {

        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                FloatCardLogger.logDebug("ViewGestureListener", "zoom");

                return super.onScale(detector);
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {

                FloatCardLogger.logDebug("ViewGestureListener", "onScaleBegin");

                return super.onScaleBegin(detector);
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                FloatCardLogger.logDebug("ViewGestureListener", "onScaleEnd");

                // Only the end of a pinch is forwarded. Scale begin and scale steps are just
                // logged.
                if (callback != null) {
                    callback.onScaleEnd();
                }

                super.onScaleEnd(detector);
            }
        });

        gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                FloatCardLogger.logDebug("ViewGestureListener", "onFling");

                if (callback != null) {
                    callback.onFling();
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                FloatCardLogger.logDebug("ViewGestureListener", "onSingleTapConfirmed");

                if (callback != null) {
                    callback.onSingleTapConfirmed();
                }

                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                FloatCardLogger.logDebug("ViewGestureListener", "onDoubleTap");

                if (callback != null) {
                    callback.onDoubleTap();
                }

                return false;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });

        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The gesture detector sees each event before the scale detector does, and both
                // receive every event, including those that belong to a pinch.
                gestureDetector.onTouchEvent(event);
                scaleDetector.onTouchEvent(event);

                // Returning true consumes every touch, so the view's own onTouchEvent handling,
                // such as click listeners, does not run while attached.
                return true;
            }
        });
    }
}
