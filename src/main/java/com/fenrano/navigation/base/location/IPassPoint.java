package com.fenrano.navigation.base.location;

import com.didi.common.map.model.LatLng;

/**
 * A pass point on a route: its position, its index among the pass points and the index of the
 * route coordinate it falls on.
 */
public interface IPassPoint {

    int getCoorIndex();

    LatLng getLatLng();

    int getPointIndex();
}
