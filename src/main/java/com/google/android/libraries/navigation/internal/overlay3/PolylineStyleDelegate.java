/*
 * Declares operations on a styled polyline: points, width, fill and stroke colors, start and end
 * Cap objects, pattern, a StyleSpan list, z-order, visibility, geodesic and clickable flags, and a
 * tag wrapper. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.StyleSpan;

import java.util.List;

public interface PolylineStyleDelegate {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    /**
     * Points are a list of LatLng, replaced as a whole and read back through getPoints.
     */
    void setPoints(List<LatLng> points) throws RemoteException;

    List<LatLng> getPoints() throws RemoteException;

    void setWidth(float width) throws RemoteException;

    float getWidth() throws RemoteException;

    /**
     * Two colors are kept apart: getColor with setColor, and getStrokeColor with setStrokeColor,
     * both as int values.
     */
    int getStrokeColor() throws RemoteException;

    int getColor() throws RemoteException;

    void setColor(int color) throws RemoteException;

    void setStrokeColor(int color) throws RemoteException;

    /**
     * The start and end caps are Cap objects, each set and read independently.
     */
    void setStartCap(Cap startCap) throws RemoteException;

    Cap getStartCap() throws RemoteException;

    void setEndCap(Cap endCap) throws RemoteException;

    Cap getEndCap() throws RemoteException;

    /**
     * The joint type is an int and can only be read in this interface; no setter is declared.
     */
    int getJointType() throws RemoteException;

    /**
     * Takes the z-index as a float, read back through getZIndex.
     */
    void setZIndex(float v) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setGeodesic(boolean geodesic) throws RemoteException;

    boolean isGeodesic() throws RemoteException;

    /**
     * Clickability is read here and written through setClickable just below.
     */
    boolean isClickable() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    /**
     * Compares this polyline with another delegate through its own call, separate from
     * Object.equals.
     */
    boolean isSameAs(PolylineStyleDelegate v) throws RemoteException;

    /**
     * The tag travels as an ObjectWrapper and is read back through getTagWrapper.
     */
    void setTagWrapper(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper tagWrapper)
            throws RemoteException;

    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getTagWrapper() throws RemoteException;

    /**
     * The pattern is a list of PatternItem values.
     */
    void setPattern(List<PatternItem> pattern) throws RemoteException;

    List<PatternItem> getPattern() throws RemoteException;

    /**
     * A list of StyleSpan values lets styling vary along the line, alongside the single color
     * settings above.
     */
    void setStyleSpans(List<StyleSpan> styleSpans) throws RemoteException;

    List<StyleSpan> getStyleSpans() throws RemoteException;
}
