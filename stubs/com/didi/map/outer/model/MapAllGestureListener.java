/*
 * Stand-in for the DiDi map renderer's gesture listener (the renderer is not rebuilt): the
 * gestures it reports; each returns whether it consumed the gesture.
 */
package com.didi.map.outer.model;

import android.graphics.PointF;

public interface MapAllGestureListener {
    void onMapStable();

    boolean onUp(float x, float y);

    boolean onDown(float x, float y);

    boolean onSingleTap(float x, float y);

    boolean onDoubleTap(float x, float y);

    boolean onScroll(float x, float y);

    boolean onZoom(float distance);

    boolean onLongPress(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onTwoFingerMove(float ratio, float centerX);

    boolean onMove(float x, float y);

    boolean onTwoFingerUp();

    boolean onTwoFingerDrag(float ratio, float centerX);

    boolean onTwoFingerTilt(float beginRatio, float endRatio);

    boolean onTwoFingerDown(float degree, float centerX);

    boolean onRotate(PointF beginPoint, PointF endPoint, double x, double y);

    boolean onScale(PointF beginPoint, PointF endPoint, float distance);

    boolean onTwoFingerSingleTap();
}
