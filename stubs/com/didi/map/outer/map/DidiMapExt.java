/*
 * Stand-in for the DiDi map vendor's extended map (the renderer is not rebuilt): the car's
 * location marker it draws, none here.
 */
package com.didi.map.outer.map;

import com.didi.common.map.model.Marker;

public class DidiMapExt extends DidiMap {

    /** The marker of the car's location; the stand-in draws none. */
    public Marker getMyLocation() {
        return null;
    }
}
