/*
 * Exposes a sample's position as a Vec2, together with its speed and heading.
 */
package com.google.android.libraries.navigation.internal.turnfilter;

import com.google.android.libraries.geo.mapcore.api.model.Vec2;

public interface SampledPoint {

    Vec2 getPoint();

    float getSpeed();

    float getHeading();
}
