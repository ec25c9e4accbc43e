/*
 * Declares operations on a ground overlay: an image placed by position or bounds, with anchor,
 * bearing, size, transparency, z-order, visibility and clickability. The image is exchanged as an
 * ObjectWrapper, while the geometry uses LatLng and LatLngBounds. Every method declares
 * RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public interface GroundOverlayDelegate {
    void remove() throws RemoteException;

    /**
     * The id here is an int, whereas circles, polygons and polylines return String ids.
     */
    int getId() throws RemoteException;

    /**
     * Sets the image from a wrapper; getImageWrapper reads it back in the same wrapper type.
     */
    void setImage(
            com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper imageWrapper)
            throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getImageWrapper() throws RemoteException;

    void setPosition(LatLng position) throws RemoteException;

    LatLng getPosition() throws RemoteException;

    /**
     * Bounds are read here and can be written through setPositionFromBounds.
     */
    LatLngBounds getBounds() throws RemoteException;

    /**
     * The anchor is given as two floats, u and v.
     */
    void setAnchor(float u, float v) throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    boolean isSameAs(GroundOverlayDelegate other) throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    /**
     * Transparency is a float, read back through getTransparency.
     */
    void setTransparency(float transparency) throws RemoteException;

    float getTransparency() throws RemoteException;

    void setBearing(float bearing) throws RemoteException;

    float getBearing() throws RemoteException;

    /**
     * Width and height are read separately but are set together through setDimensions, which takes
     * a single float.
     */
    float getWidth() throws RemoteException;

    float getHeight() throws RemoteException;

    /**
     * The tag comes back as a String here, not as an ObjectWrapper as in the circle and polyline
     * delegates.
     */
    String getTag() throws RemoteException;

    /**
     * A second image call that takes the same ObjectWrapper type as setImage.
     */
    void assignImage(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper imageWrapper) throws RemoteException;

    /**
     * Places the overlay by LatLngBounds as an alternative to setPosition; the result can be read
     * back through getBounds.
     */
    void setPositionFromBounds(LatLngBounds bounds) throws RemoteException;

    void setDimensions(float dimensions) throws RemoteException;
}
