package com.fenrano.navigation.base.location;

import com.didi.common.map.model.LatLng;

/**
 * A coordinate as the navigation engine hands it around.
 */
public interface INaviLatLng {

    double getLat();

    double getLng();

    LatLng getLatLng();
}
