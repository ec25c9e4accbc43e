/*
 * Contract for a map camera. It covers zoom, mode, position and centre reads and writes, style,
 * enabled, locked and tilt switches, and a containment test for an IntPoint3. It also registers
 * and removes CameraListener instances and drives a lifecycle through start, stop, pause, resume,
 * reset and release.
 */
package com.google.android.libraries.navigation.internal.mapview;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.mapstate.CameraPosition;
import com.google.android.libraries.navigation.internal.style.ViewStyle;

public interface MapCamera {
    float getZoom();

    void setZoom(float zoom);

    void setMode(int mode);

    void addListener(CameraListener listener);

    void setPosition(CameraPosition position);

    void applyStyle(ViewStyle style, Resources resources);

    void setEnabled(boolean enabled);

    boolean contains(IntPoint3 point);

    int getMode();

    void removeListener(CameraListener listener);

    void setLocked(boolean locked);

    CameraPosition getPosition();

    void setTiltEnabled(boolean enabled);

    IntPoint3 getCenter();

    void reset();

    void stop();

    void start();

    void pause();

    void resume();

    void release();
}
