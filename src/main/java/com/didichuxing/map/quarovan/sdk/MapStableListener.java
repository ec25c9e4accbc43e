/*
 * A GestureListener that does nothing: onMapStable has an empty body and every touch callback
 * returns false. A subclass can override only the callbacks it needs.
 */
package com.didichuxing.map.quarovan.sdk;

import map.listener.GestureListener;

public class MapStableListener implements GestureListener {
    @Override
    public void onMapStable() {
    }

    @Override
    public boolean onDown(float x, float y) {
        return false;
    }

    @Override
    public boolean onUp(float x, float y) {
        return false;
    }

    @Override
    public boolean onScroll(float x, float y) {
        return false;
    }

    @Override
    public boolean onFling(float x, float y) {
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
    public boolean onLongPress(float x, float y) {
        return false;
    }
}
