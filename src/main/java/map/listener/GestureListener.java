/*
 * Receives map gestures as coordinates, distances or velocities, plus a notice when the map
 * settles; boolean results report handling.
 */
package map.listener;

public interface GestureListener {
    boolean onDoubleTap(float x, float y);

    boolean onDown(float x, float y);

    boolean onFling(float velocityX, float velocityY);

    boolean onLongPress(float x, float y);

    void onMapStable();

    boolean onScroll(float distanceX, float distanceY);

    boolean onSingleTap(float x, float y);

    boolean onUp(float x, float y);
}
