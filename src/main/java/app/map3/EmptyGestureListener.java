/*
 * Implements GestureListener with every callback doing nothing. Each of the seven gesture methods
 * returns false, and onMapStable is empty. A subclass can therefore override only the gestures it
 * handles and inherit false for the rest.
 */
package app.map3;

import map.listener.GestureListener;

public class EmptyGestureListener implements GestureListener {
    @Override
    public boolean onSingleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onDoubleTap(float x, float y) {
        return false;
    }

    @Override
    public boolean onScroll(float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
    }

    @Override
    public boolean onDown(float x, float y) {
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
