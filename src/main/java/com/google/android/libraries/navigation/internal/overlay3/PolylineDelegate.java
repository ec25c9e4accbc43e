/*
 * Declares operations on a polyline: points, width, color, cap and joint types as ints, dash
 * pattern, z-order, visibility, geodesic and clickable flags, a tag wrapper and a raw list of
 * segments. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface PolylineDelegate {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    /**
     * The pattern is a list of PatternItem values, read back through getPattern.
     */
    void setPattern(List<PatternItem> pattern) throws RemoteException;

    List<PatternItem> getPattern() throws RemoteException;

    /**
     * Points are a list of LatLng; getPointCount at the end of the interface returns their count
     * through a separate call.
     */
    void setPoints(List<LatLng> points) throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    void setWidth(float width) throws RemoteException;

    float getWidth() throws RemoteException;

    /**
     * The color is passed as an int value.
     */
    void setColor(int color) throws RemoteException;

    int getColor() throws RemoteException;

    /**
     * Cap and joint types are plain int codes here, whereas PolylineStyleDelegate uses Cap objects
     * for its start and end caps.
     */
    void setCapType(int capType) throws RemoteException;

    int getCapType() throws RemoteException;

    void setJointType(int jointType) throws RemoteException;

    int getJointType() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    /**
     * The geodesic flag is a boolean with its own getter.
     */
    void setGeodesic(boolean geodesic) throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    /**
     * Compares this polyline with another delegate through its own call, separate from
     * Object.equals.
     */
    boolean isSameAs(PolylineDelegate other) throws RemoteException;

    /**
     * The tag travels as an ObjectWrapper and is read back through getTagWrapper.
     */
    void setTagWrapper(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper tagWrapper) throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getTagWrapper() throws RemoteException;

    /**
     * Segments use a raw List, so the compiler does not check their element type.
     */
    void setSegments(List segs) throws RemoteException;

    List getSegments() throws RemoteException;

    /**
     * Returns the number of points as an int.
     */
    int getPointCount() throws RemoteException;
}
