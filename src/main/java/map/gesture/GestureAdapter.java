/*
 * Implements GestureListener with do-nothing methods. Every gesture handler here returns false and
 * onMapStable is empty, so a subclass overrides only the gestures it needs.
 */
package map.gesture;

import map.listener.GestureListener;

public class GestureAdapter implements GestureListener {

    @Override
    public boolean onDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onScroll(float x, float y) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
    }

    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling(float x, float y) {
        return false;
    }

    @Override
    public boolean onLongPress(float x, float y) {
        return false;
    }

    @Override
    public void onMapStable() {
    }

}
