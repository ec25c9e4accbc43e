/*
 * Stand-in for the DiDi map renderer's scale listener (the renderer is not rebuilt).
 */
package com.didi.map.core.base;

public interface OnMapScaleChangedListener {

    /** Whether the scale changed within a level or moved to another level. */
    enum ScaleChangedType {
        SCALE_CHANGED,
        SCALE_LEVEL_CHANGED
    }

    void onScaleChanged(ScaleChangedType type);
}
