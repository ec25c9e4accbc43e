/*
 * Declares the operations on one circle overlay: removal, identity, center and radius, stroke and
 * fill styling, z-order, visibility, clickability and an attached tag. Most properties have a
 * separate getter and setter. Every method declares RemoteException.
 */
package com.google.android.libraries.navigation.internal.overlay3;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.List;

public interface CircleDelegate {
    void remove() throws RemoteException;

    String getId() throws RemoteException;

    void setCenter(LatLng center) throws RemoteException;

    /**
     * The tag travels as an ObjectWrapper; it is read here and written through setTagWrapper at
     * the end of the interface.
     */
    com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper getTagWrapper() throws RemoteException;

    LatLng getCenter() throws RemoteException;

    /**
     * The radius is a double, unlike the float widths and z-index.
     */
    void setRadius(double radius) throws RemoteException;

    double getRadius() throws RemoteException;

    void setStrokeWidth(float strokeWidth) throws RemoteException;

    float getStrokeWidth() throws RemoteException;

    /**
     * Stroke and fill colors are passed as int values.
     */
    void setStrokeColor(int strokeColor) throws RemoteException;

    int getStrokeColor() throws RemoteException;

    /**
     * The stroke joint type has only this getter; no setter for it is declared here.
     */
    int getStrokeJointType() throws RemoteException;

    /**
     * The stroke pattern is a list of PatternItem values, read back through getStrokePattern.
     */
    void setStrokePattern(List<PatternItem> pattern) throws RemoteException;

    List<PatternItem> getStrokePattern() throws RemoteException;

    void setFillColor(int fillColor) throws RemoteException;

    int getFillColor() throws RemoteException;

    void setZIndex(float zIndex) throws RemoteException;

    float getZIndex() throws RemoteException;

    void setVisible(boolean visible) throws RemoteException;

    boolean isVisible() throws RemoteException;

    void setClickable(boolean clickable) throws RemoteException;

    boolean isClickable() throws RemoteException;

    /**
     * Compares this circle with another delegate through its own call, separate from
     * Object.equals.
     */
    boolean isSameAs(CircleDelegate other) throws RemoteException;

    void setTagWrapper(com.google.android.libraries.navigation.internal.lifecycle.ObjectWrapper tagWrapper) throws RemoteException;
}
